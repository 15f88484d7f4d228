/*
 * Carries four feature flags for a library book as a parcelable value, so it can be passed between
 * Android components.
 */
package com.cyvenex.data.library.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LibraryBookType(
    val readers: Boolean,
    val gradebook: Boolean,
    val gradebookAnswerRevealable: Boolean,
    val classroomPresentation: Boolean,
) : Parcelable
