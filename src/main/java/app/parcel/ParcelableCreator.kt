/*
 * Reads a Parcelable type's static CREATOR field by reflection. A field missing from T itself
 * throws NoSuchFieldException, and a null or non-Creator value throws IllegalArgumentException.
 */
package app.parcel

import android.os.Parcelable

@Throws(IllegalAccessException::class, NoSuchFieldException::class)
inline fun <reified T : Parcelable> getParcelableCreator(): Parcelable.Creator<T> {
    val field = T::class.java.getDeclaredField("CREATOR")
    return field.get(null) as? Parcelable.Creator<T>
        ?: throw IllegalArgumentException("Could not access CREATOR field in class ${T::class.qualifiedName}")
}
