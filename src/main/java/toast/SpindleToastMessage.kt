package toast

import com.taldaro.component.toast.ToastMarker

/**
 * A toast to display: its type, text and duration.
 */
data class SpindleToastMessage(
    @ToastMarker
    val type: Int,
    val message: String,
    val duration: Long = DEFAULT_DURATION
) {

    companion object {
        /**
         * Default used when no duration is given.
         */
        const val DEFAULT_DURATION = 3500L
    }
}
