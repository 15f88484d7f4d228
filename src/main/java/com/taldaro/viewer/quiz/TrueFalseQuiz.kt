/*
 * Presents a single checkbox whose checked state is the answer, stored as the string "true" or
 * "false". Every toggle saves the answer and posts QuizLinkState on EventBus. Restoring a stored
 * answer goes through the same listener when it changes the box. setQuiz reads the expected value,
 * and isCorrect compares it with the box.
 */
package com.taldaro.viewer.quiz

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.taldaro.viewer.R as IpfR
import com.fenvezo.wrapper.EventBus
import com.taldaro.viewer.R
import app.viewer.state.QuizStates
import com.taldaro.viewer.layer.LayerItem
import lib.xmlparser.LObject

@SuppressLint("ViewConstructor")
class TrueFalseQuiz(context: Context?, answerMode: Int) : BaseQuizView(context, answerMode),
    CompoundButton.OnCheckedChangeListener {

    companion object {
        const val TYPE = "Rect"
    }

    private val checkBox: CheckBox
    private var expectedValue: Boolean

    init {
        // The checkbox fills the view and reports its own changes back to onCheckedChanged.
        checkBox = CheckBox(context).also {
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            it.layoutParams = params
            it.setBackgroundResource(R.drawable.checkbox_background)
            it.setButtonDrawable(IpfR.drawable.checkState)
            it.setOnCheckedChangeListener(this)
            addView(it)
        }
        expectedValue = false
    }

    override fun setQuiz(quiz: LObject, options: LayerItem.LayerOptions) {
        super.setQuiz(quiz, options)
        parseAnswer()
    }

    override fun applyLayout(mode: Int, width: Int, height: Int) {}

    fun disableInput() {
        checkBox.isEnabled = false
    }

    override fun getAnswer() = if (checkBox.isChecked) "true" else "false"

    override fun getQuizType() = ""

    fun enableInput() {
        checkBox.isEnabled = true
    }

    /**
     * Always answered, because an unchecked box counts as "false".
     */
    override fun isAnswered() = true

    fun hasExpectedAnswers() = true

    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        saveAnswer(if (isChecked) "true" else "false")
        EventBus.post(QuizStates.QuizLinkState(this))
    }

    /**
     * Since isAnswered is always true, this equals isRequired.
     */
    fun isCheckable(): Boolean {
        return isRequired() && isAnswered()
    }

    override fun isCorrect(): Boolean {
        return expectedValue == checkBox.isChecked
    }

    override fun overlaps(rect: RectF) =
        rect.contains(x, y, x + width.toFloat(), y + height.toFloat())

    override fun setStoredAnswer(answer: String) {
        // Changing isChecked here fires onCheckedChanged, which saves the answer and posts
        // QuizLinkState again; an unchanged value fires nothing.
        checkBox.isChecked = answer == "true"
    }

    override fun showAnswer() {}

    override fun setEditable(showFeedback: Boolean) {}

    override fun resetAnswer() {}

    fun parseAnswer() {
        // The key is read only for required quizzes. Otherwise expectedValue stays false, so only
        // an unchecked box counts as correct.
        if (isCheckable()) {
            expectedValue = "true" == quizData.getValue("Answer")
        }
    }

    override fun isInteractable(): Boolean = isEnabled

    override fun isSubmittable(): Boolean = isCheckable()

    override fun refreshView() {
        invalidate()
    }

    /**
     * Re-enables the view itself; the checkbox keeps whatever enabled state disableInput or
     * enableInput last set.
     */
    override fun onPageDetached() {
        isEnabled = true
    }
}
