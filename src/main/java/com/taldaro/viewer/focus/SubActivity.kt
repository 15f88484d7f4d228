/*
 * Shared base of the activities that show a part of a page. Subclasses say how the page's answers
 * are cleared, and requestReset calls that only after the user confirms. The media and quiz
 * handlers do nothing here, so a subclass overrides just the events it handles.
 */
package com.taldaro.viewer.focus

import androidx.appcompat.app.AppCompatActivity
import app.viewer.state.MediaStates
import app.viewer.state.QuizStates
import dialogs.ConfirmDialog
import oxford.learners.bookshelf.R

/**
 * Base of the screens opened over a part of a page (focus and exercise): media requested from the
 * page's links, a confirmed reset of the page's answers and closing the screen.
 */
abstract class SubActivity : AppCompatActivity() {

    /** Clears the answers of the page shown. */
    abstract fun resetPageState()

    /** Asks before clearing the answers of the page shown. */
    protected fun requestReset() {
        // Declared before it is set so the click handler can dismiss the very dialog it belongs
        // to.
        lateinit var dialog: ConfirmDialog
        dialog = ConfirmDialog(this) { view ->
            dialog.dismiss()
            // Any button closes the dialog; only the primary button clears the answers.
            if (view.id == R.id.confirm_primary_button) {
                resetPageState()
            }
        }
        dialog.show()
    }

    protected fun exitFocus() {
        finish()
    }

    open fun onAudioPlayRequested(event: MediaStates.MediaSourceState) {}

    open fun onFlyinCloseRequested(event: MediaStates.EmptyImageState) {}

    open fun onFlyinRequested(event: MediaStates.ImageState) {}

    open fun onFlyinVideoCloseRequested(event: MediaStates.AnimateState) {}

    open fun onQuizAnswering(event: QuizStates.QuizAnswering) {}

    open fun onVideoPlayRequested(event: MediaStates.VideoState) {}
}
