package com.cyvenex.data.library.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both fields are var, so instances can change after being created.
 */
@Parcelize
data class AlbeVio(
        var progress: Int, var complete: Boolean
): Parcelable
