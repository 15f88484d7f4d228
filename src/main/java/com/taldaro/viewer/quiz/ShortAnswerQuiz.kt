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
import com.taldaro.viewer.layer.LayerItem
import com.taldaro.viewer.quiz.util.AnswerDialog
import com.taldaro.viewer.quiz.util.AnswerSerializer
import com.taldaro.viewer.quiz.util.QuizLayout
import app.viewer.state.QuizStates
import lib.xmlparser.LObject
import app.viewer.ViewerTheme

@SuppressLint("ViewConstructor")
class ShortAnswerQuiz(
    context: Context,
    answerMode: Int,
    answerWidth: Int,
    answerHeight: Int
) : BaseQuizView(context, answerMode), View.OnClickListener, BaseQuizView.Listener {

    companion object {
        const val EMPTY = ""
        private const val SEMICOLON = ";"
        private const val COLON = ":"
        const val NEWLINE = "\n"

        private val toColonRegex = "".toRegex()
        private val toSemicolonRegex = "".toRegex()
        private fun normalizeSeparators(answer: String) =
            answer.replace(toColonRegex, COLON).replace(toSemicolonRegex, SEMICOLON)

        private fun normalizeQuotes(answer: String): String {
            return answer.replace("".toRegex(), "'")
                .replace("".toRegex(), "'")
                .replace("".toRegex(), "'")
                .replace("".toRegex(), "\"")
                .replace("".toRegex(), "\"")
        }
    }

    private val answerView: TextView
    private val correctParts: MutableList<String>
    private val expectedAnswers: MutableList<String>
    private var answerParts: MutableList<String>
    private var checking: Boolean

    private var caseSensitive = false

    private fun containsAnswer(list: List<String>, element: String) = list.any { it.contains(element, !caseSensitive) }

    private fun isChangedAnswer(answer: String?) = answer != null && answer != getAnswer()

    private fun submitAnswer(answer: String) {
        if (isChangedAnswer(answer)) {
            setAnswer(answer)
            if (isCheckable()) {
                EventBus.post(QuizStates.CheckReady())
            }
            EventBus.post(QuizStates.QuizLinkState(this))
        }
    }

    private fun getCorrectAnswer(): String {
        return if (expectedAnswers.size == correctParts.size) {
            correctParts.joinToString(NEWLINE)
        } else {
            correctParts.first()
        }
    }

    init {
        correctParts = mutableListOf()
        expectedAnswers = mutableListOf()
        answerParts = mutableListOf()
        checking = false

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
                    QuizLayout.scaledSize(this@ShortAnswerQuiz.context, scale, 25).toFloat()
                )
            }
            getCheckView().apply {
                maxWidth = QuizLayout.iconSize * 2
                maxHeight = QuizLayout.iconSize * 2
            }
        }
    }

    override fun bindQuiz(quiz: LObject, base: LayerItem.LayerOptions) {
        super.bindQuiz(quiz, base)
        parseAnswer()
        caseSensitive = "true" == quiz.getValue("CaseSensitive")
    }

    override fun setAnswer(answer: String) {
        super.setAnswer(answer)
        answerParts = mutableListOf()
        setStoredAnswer(answer)
        setBackgroundResource(ViewerTheme.getCurrentResId())
    }

    override fun openEditor() {
        AnswerDialog.show(context, AnswerSerializer.serialize(answerParts), y + height, object : AnswerDialog.Callback {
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

        setBackgroundResource(ViewerTheme.getCurrentResId())
        getCheckView().setImageResource(IpfR.drawable.checkState)
        isActivated = true
    }

    override fun showResult() {
        super.showResult()
        if (isCorrect()) {
            setBackgroundResource(ViewerTheme.getPrimaryResId())
        } else {
            setBackgroundResource(ViewerTheme.getSecondaryResId())
        }
    }

    override fun resetQuiz() {
        super.resetQuiz()
        setBackgroundResource(ViewerTheme.getCurrentResId())

        answerParts.clear()
        answerParts = mutableListOf()
        answerView.text = EMPTY
    }

    override fun clearHighlight() {
        super.clearHighlight()
        setBackgroundResource(ViewerTheme.getCurrentResId())
    }

    override fun disableInput() {
        isEnabled = false
    }

    override fun getAnswer() = answerView.text.toString()

    override fun getQuizType() = EMPTY.uppercase()

    override fun enableInput() {
        isEnabled = true
    }

    override fun hasAnswer() = getAnswer().isNotEmpty()

    override fun hasExpectedAnswers() = expectedAnswers.isNotEmpty()

    override fun onClick(view: View) {
        when {
            checking -> showCorrectAnswer(true)
            view.id == R.id.check_view -> onCheckClick()
            else -> openEditor()
        }
    }

    override fun isCheckable(): Boolean {
        return when {
            QuizLayout.checkEnabled -> {
                val answer = answerView.text
                val hasAnswer = answer.isNotEmpty()

                when (isRequired()) {
                    false -> hasAnswer
                    else -> when (isAnswered()) {
                        false -> false
                        else -> when (hasAnswer) {
                            false -> false
                            else -> true
                        }
                    }
                }
            }

            else -> {
                when (isRequired()) {
                    false -> true
                    else -> isAnswered()
                }
            }
        }
    }

    override fun isCorrect(): Boolean {
        if (answerParts.size != expectedAnswers.size) return false

        return answerParts.all { containsAnswer(correctParts, normalizeQuotes(it)) }
    }

    override fun isInside(rect: RectF) =
        rect.contains(x, y, x + width.toFloat(), y + height.toFloat())

    override fun setStoredAnswer(answer: String) {
        // One answer part per line, trailing empty lines dropped
        answer.split(NEWLINE.toRegex())
            .dropLastWhile { it.isEmpty() }
            .also { answerParts.addAll(it.map { part -> part.trim { c -> c <= ' ' } }) }

        answerView.text = answer
    }

    override fun onEnterChecking() {
        if (!isRequired() || isAnswered()) {
            clearHighlight()
            if (!isCorrect()) {
                isSelected = true
                getCheckView().setImageResource(R.drawable.quiz_incorrect)
            }
        }

        checking = true
    }

    override fun showCorrectAnswer(showFeedback: Boolean) {
        if (isSelected) {
            isSelected = false
            setAnswer(getCorrectAnswer())
            if (showFeedback) {
                EventBus.post(QuizStates.AnswerRevealed())
            }
        }
    }

    override fun onExitChecking() {
        isSelected = false
        if (!isShowingAnswer()) {
            getCheckView().setImageResource(IpfR.drawable.checkState)
        }
        checking = false
    }

    override fun parseAnswer() {
        quizData.getValue("Answer")
            ?.let { value ->
                value.split(COLON.toRegex())
                    .filter { it.isNotEmpty() }
                    .forEach { section ->
                        section.split(SEMICOLON.toRegex())
                            .filter { it.isNotEmpty() }
                            .map { normalizeSeparators(it) }
                            .also { correctParts.addAll(it) }

                        expectedAnswers.add(normalizeSeparators(section))
                    }
            }
    }
}
