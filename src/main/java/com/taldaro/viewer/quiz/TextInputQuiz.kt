/*
 * Collects free text through a QuizPopup and has no answer key, so it is never checkable or
 * correct. The text lives in answer and is mirrored into answerView. setAnswer also persists it,
 * while setStoredAnswer only restores it for display. Each changed entry posts QuizLinkState on
 * EventBus, and showAnswer and resetAnswer only toggle a checking flag that makes taps do nothing.
 */
package com.taldaro.viewer.quiz

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.taldaro.viewer.R as IpfR
import com.fenvezo.wrapper.EventBus
import com.taldaro.viewer.R
import com.taldaro.viewer.quiz.util.QuizPopup
import com.taldaro.viewer.quiz.util.QuizStateCleaner
import app.viewer.state.QuizStates
import app.viewer.ViewerTheme

@SuppressLint("ViewConstructor")
class TextInputQuiz(
    private val context: Context,
    answerMode: Int,
    answerWidth: Int,
    answerHeight: Int
) : BaseQuizView(context, answerMode), View.OnClickListener, BaseQuizView.Listener {

    companion object {
        const val EMPTY = ""
    }

    private val answerView: TextView
    private var checking: Boolean
    private var answer: String

    private fun isChangedAnswer(answer: String?): Boolean = answer != null && answer != getAnswer()

    /**
     * Unlike the short-answer quiz, no QuizSubmittable event is posted, since isCheckable is
     * always false.
     */
    private fun enterAnswer(answer: String) {
        if (isChangedAnswer(answer)) {
            setAnswer(answer)
            EventBus.post(QuizStates.QuizLinkState(this))
        }
    }

    init {
        checking = false
        answer = EMPTY

        answerView = QuizStateCleaner.getAnswerView(context, EMPTY, answerWidth, answerHeight)
        addView(answerView)
        setOnClickListener(this)
        setBackgroundResource(ViewerTheme.currentResId)
    }

    override fun applyLayout(mode: Int, width: Int, height: Int) {
        // Only mode 1 rescales the text size from the view height.
        if (1 == mode) {
            answerView.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    QuizStateCleaner.scaledTextSize(this@TextInputQuiz.context, height, 25).toFloat()
                )
            }
        }
    }

    override fun setAnswer(answer: String) {
        this.answer = answer
        answerView.text = answer
        // Empty text clears the stored answer instead of saving an empty string.
        when {
            answer.isNotEmpty() -> saveAnswer(answer)
            else -> clearStoredAnswer()
        }

        getCheckView().setImageResource(IpfR.drawable.checkState)
    }

    override fun onDone() {
        // The popup opens just below this view with the current text. Submitting or saving ends
        // activation, while each change is only recorded.
        QuizPopup.show(context, answer, y + height, object : QuizPopup.OnAnswerListener {
            override fun onAnswerSubmitted(answered: String) {
                enterAnswer(answered)
                isActivated = false
            }

            override fun onAnswerChanged(answered: String) = enterAnswer(answered)
            override fun onAnswerSaved(answered: String) {
                enterAnswer(answered)
                isActivated = false
            }
        })

        getCheckView().setImageResource(IpfR.drawable.checkState)
        isActivated = true
    }

    override fun reset() {
        super.reset()
        answer = EMPTY
        answerView.text = EMPTY
    }

    fun disableInput() {
        isEnabled = false
    }

    override fun getAnswer(): String = answer

    override fun getQuizType() = EMPTY.uppercase()

    fun enableInput() {
        isEnabled = true
    }

    override fun isAnswered() = getAnswer().isNotEmpty()

    fun hasExpectedAnswers() = false

    override fun onClick(view: View) {
        when {
            // Taps are ignored while checking, so the popup cannot be opened during answer review.
            checking -> return
            view.id == R.id.check_view -> markChecked()
            else -> onDone()
        }
    }

    fun isCheckable(): Boolean = false

    override fun isCorrect(): Boolean = false

    override fun overlaps(rect: RectF) =
        rect.contains(x, y, x + width.toFloat(), y + height.toFloat())

    /**
     * Restores text for display without calling saveAnswer or resetting the check icon.
     */
    override fun setStoredAnswer(answer: String) {
        this.answer = answer
        answerView.text = answer
    }

    override fun showAnswer() {
        checking = true
    }

    override fun setEditable(showFeedback: Boolean) {}

    override fun resetAnswer() {
        checking = false
    }

    fun parseAnswer() {}

    override fun isInteractable(): Boolean = isEnabled

    /**
     * Always false, because isCheckable is always false.
     */
    override fun isSubmittable(): Boolean = isCheckable()

    override fun refreshView() {
        invalidate()
    }

    /**
     * Closes any open popup when the page goes away.
     */
    override fun onPageDetached() {
        QuizPopup.hide(context)
    }
}
