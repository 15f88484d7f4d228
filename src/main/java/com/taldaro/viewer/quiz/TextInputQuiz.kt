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
import com.taldaro.viewer.quiz.util.AnswerDialog
import com.taldaro.viewer.quiz.util.QuizLayout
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

    private fun submitAnswer(answer: String) {
        if (isChangedAnswer(answer)) {
            setAnswer(answer)
            EventBus.post(QuizStates.QuizLinkState(this))
        }
    }

    init {
        checking = false
        answer = EMPTY

        answerView = QuizLayout.createAnswerView(context, EMPTY, answerWidth, answerHeight)
        addView(answerView)
        setOnClickListener(this)
        setBackgroundResource(ViewerTheme.getCurrentResId())
    }

    override fun applyScale(mode: Int, screenWidth: Int, scale: Int) {
        if (1 == mode) {
            answerView.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    QuizLayout.scaledSize(this@TextInputQuiz.context, scale, 25).toFloat()
                )
            }
        }
    }

    override fun setAnswer(answer: String) {
        this.answer = answer
        answerView.text = answer
        when {
            answer.isNotEmpty() -> storeAnswer(answer)
            else -> resetCheck()
        }

        getCheckView().setImageResource(IpfR.drawable.checkState)
    }

    override fun openEditor() {
        AnswerDialog.show(context, answer, y + height, object : AnswerDialog.Callback {
            override fun onSubmitAndClose(answered: String) {
                submitAnswer(answered)
                isActivated = false
            }

            override fun onChanged(answered: String) = submitAnswer(answered)
            override fun onConfirm(answered: String) {
                submitAnswer(answered)
                isActivated = false
            }
        })

        getCheckView().setImageResource(IpfR.drawable.checkState)
        isActivated = true
    }

    override fun resetQuiz() {
        super.resetQuiz()
        answer = EMPTY
        answerView.text = EMPTY
    }

    override fun disableInput() {
        isEnabled = false
    }

    override fun getAnswer(): String = answer

    override fun getQuizType() = EMPTY.uppercase()

    override fun enableInput() {
        isEnabled = true
    }

    override fun hasAnswer() = getAnswer().isNotEmpty()

    override fun hasExpectedAnswers() = false

    override fun onClick(view: View) {
        when {
            checking -> return
            view.id == R.id.check_view -> onCheckClick()
            else -> openEditor()
        }
    }

    override fun isCheckable(): Boolean = false

    override fun isCorrect(): Boolean = false

    override fun isInside(rect: RectF) =
        rect.contains(x, y, x + width.toFloat(), y + height.toFloat())

    override fun setStoredAnswer(answer: String) {
        this.answer = answer
        answerView.text = answer
    }

    override fun onEnterChecking() {
        checking = true
    }

    override fun showCorrectAnswer(showFeedback: Boolean) {}

    override fun onExitChecking() {
        checking = false
    }

    override fun parseAnswer() {}
}
