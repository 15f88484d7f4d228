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

@SuppressLint("ViewConstructor")
class TrueFalseQuiz(context: Context?, answerMode: Int) : BaseQuizView(context, answerMode),
    CompoundButton.OnCheckedChangeListener {

    companion object {
        const val TYPE = "Rect"
    }

    private val checkBox: CheckBox
    private var expectedValue: Boolean

    init {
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

    override fun applyScale(mode: Int, screenWidth: Int, scale: Int) {}

    override fun disableInput() {
        checkBox.isEnabled = false
    }

    override fun getAnswer() = if (checkBox.isChecked) "true" else "false"

    override fun getQuizType() = ""

    override fun enableInput() {
        checkBox.isEnabled = true
    }

    override fun hasAnswer() = true

    override fun hasExpectedAnswers() = true

    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        storeAnswer(if (isChecked) "true" else "false")
        EventBus.post(QuizStates.QuizLinkState(this))
    }

    override fun isCheckable(): Boolean {
        return isRequired() && isAnswered()
    }

    override fun isCorrect(): Boolean {
        return expectedValue == checkBox.isChecked
    }

    override fun isInside(rect: RectF) =
        rect.contains(x, y, x + width.toFloat(), y + height.toFloat())

    override fun setStoredAnswer(answer: String) {
        checkBox.isChecked = answer == "true"
    }

    override fun onEnterChecking() {}

    override fun showCorrectAnswer(showFeedback: Boolean) {}

    override fun onExitChecking() {}

    override fun parseAnswer() {
        if (isCheckable()) {
            expectedValue = "true" == quizData.getValue("Answer")
        }
    }
}
