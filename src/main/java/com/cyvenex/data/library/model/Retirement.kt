/*
 * Carries a book's retirement and redemption state and converts it to and from a Parcel. Booleans
 * are written as 1 or 0 and read back as true for any non-zero value. createFromParcel must read
 * the fields in the same order writeToParcel writes them, or the values shift into the wrong
 * fields.
 */
package com.cyvenex.data.library.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ClassAnnotation

@ClassAnnotation data class Retirement(
    val retired: Boolean,
    val retireDate: String?,
    val redeemable: Boolean,
    val redeemEndDate: String?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(if (retired) 1 else 0)
        writeString(retireDate)
        writeInt(if (redeemable) 1 else 0)
        writeString(redeemEndDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Retirement> {
            override fun createFromParcel(parcel: Parcel) = Retirement(
                retired = parcel.readInt() != 0,
                retireDate = parcel.readString(),
                redeemable = parcel.readInt() != 0,
                redeemEndDate = parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<Retirement>(size)
        }
    }
}
