/*
 * Shows a short-answer quiz as a tappable text field whose answer is typed in a QuizPopup and
 * stored one part per line. parseAnswer turns the quiz's Answer value into expected sections and a
 * pool of correct alternatives. setAnswer and setStoredAnswer split the typed text into
 * answerParts, and isCorrect matches those parts against the pool. Clicks open the popup or call
 * markChecked; once showAnswer has set checking, they call setEditable instead, which swaps in the
 * correct answer. Answer changes are posted on EventBus so linked quiz state can update.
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
import com.taldaro.viewer.layer.LayerItem
import com.taldaro.viewer.quiz.util.QuizPopup
import com.taldaro.viewer.quiz.util.AnswerSerializer
import com.taldaro.viewer.quiz.util.QuizStateCleaner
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

        /**
         * Maps the two escaped separator characters onto the ASCII colon and semicolon, so answer
         * keys written with either form split the same way.
         */
        private val toColonRegex = "\uFF1A".toRegex()
        private val toSemicolonRegex = "\uFF1B".toRegex()
        private fun normalizeSeparators(answer: String) =
            answer.replace(toColonRegex, COLON).replace(toSemicolonRegex, SEMICOLON)

        /**
         * Straightens typographic single and double quotes and the acute accent, so typed
         * apostrophes compare equal to plain ones. In isCorrect only the typed parts pass through
         * it, not the stored alternatives.
         */
        private fun normalizeQuotes(answer: String): String {
            return answer.replace("\u2018".toRegex(), "'")
                .replace("\u2019".toRegex(), "'")
                .replace("\u00B4".toRegex(), "'")
                .replace("\u201C".toRegex(), "\"")
                .replace("\u201D".toRegex(), "\"")
        }
    }

    private val answerView: TextView
    private val correctParts: MutableList<String>
    private val expectedAnswers: MutableList<String>
    private var answerParts: MutableList<String>
    private var checking: Boolean

    private var caseSensitive = false

    /**
     * Case is ignored unless the quiz set CaseSensitive to "true".
     */
    private fun containsAnswer(list: List<String>, element: String) = list.any { it.equals(element, !caseSensitive) }

    /**
     * A null or unchanged answer is ignored, so repeated popup callbacks with the same text post
     * no events.
     */
    private fun isChangedAnswer(answer: String?) = answer != null && answer != getAnswer()

    private fun enterAnswer(answer: String) {
        if (isChangedAnswer(answer)) {
            setAnswer(answer)
            // QuizSubmittable is posted only when the new text makes the quiz checkable, while
            // QuizLinkState is posted for every change.
            if (isCheckable()) {
                EventBus.post(QuizStates.QuizSubmittable())
            }
            EventBus.post(QuizStates.QuizLinkState(this))
        }
    }

    /**
     * When the sizes match, every part is returned on its own line; otherwise only the first
     * alternative is returned. For Answer "a:b" both lists hold two entries and the result is
     * "a\nb". For "a;b" there is one section but two parts, so the result is "a".
     */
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

        answerView = QuizStateCleaner.getAnswerView(context, EMPTY, answerWidth, answerHeight)
        addView(answerView)
        setOnClickListener(this)
        setBackgroundResource(ViewerTheme.currentResId)
    }

    override fun applyLayout(mode: Int, width: Int, height: Int) {
        // Only mode 1 rescales the text from the view height and caps the check icon at twice
        // CHECK_SIZE.
        if (1 == mode) {
            answerView.apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    QuizStateCleaner.scaledTextSize(this@ShortAnswerQuiz.context, height, 25).toFloat()
                )
            }
            getCheckView().apply {
                maxWidth = QuizStateCleaner.CHECK_SIZE * 2
                maxHeight = QuizStateCleaner.CHECK_SIZE * 2
            }
        }
    }

    override fun setQuiz(quiz: LObject, base: LayerItem.LayerOptions) {
        super.setQuiz(quiz, base)
        // parseAnswer reads quizData, so it runs after the base call.
        parseAnswer()
        caseSensitive = "true" == quiz.getValue("CaseSensitive")
    }

    override fun setAnswer(answer: String) {
        super.setAnswer(answer)
        // A fresh list is needed because setStoredAnswer appends to answerParts rather than
        // replacing it.
        answerParts = mutableListOf()
        setStoredAnswer(answer)
        setBackgroundResource(ViewerTheme.currentResId)
    }

    override fun onDone() {
        // The popup opens just below this view, prefilled with the current parts. Submitting or
        // saving ends activation, while each change is only recorded.
        QuizPopup.show(context, AnswerSerializer.joinLines(answerParts), y + height, object : QuizPopup.OnAnswerListener {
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

        setBackgroundResource(ViewerTheme.currentResId)
        getCheckView().setImageResource(IpfR.drawable.checkState)
        isActivated = true
    }

    override fun markChecked() {
        super.markChecked()
        // The background shows the primary resource for a correct answer and the secondary one
        // otherwise.
        if (isCorrect()) {
            setBackgroundResource(ViewerTheme.primaryResId)
        } else {
            setBackgroundResource(ViewerTheme.secondaryResId)
        }
    }

    override fun reset() {
        super.reset()
        setBackgroundResource(ViewerTheme.currentResId)

        answerParts.clear()
        answerParts = mutableListOf()
        answerView.text = EMPTY
    }

    override fun uncheck() {
        super.uncheck()
        setBackgroundResource(ViewerTheme.currentResId)
    }

    fun disableInput() {
        isEnabled = false
    }

    override fun getAnswer() = answerView.text.toString()

    override fun getQuizType() = EMPTY.uppercase()

    fun enableInput() {
        isEnabled = true
    }

    override fun isAnswered() = getAnswer().isNotEmpty()

    fun hasExpectedAnswers() = expectedAnswers.isNotEmpty()

    override fun onClick(view: View) {
        // While checking, a tap reveals the correct answer instead of reopening the popup.
        when {
            checking -> setEditable(true)
            view.id == R.id.check_view -> markChecked()
            else -> onDone()
        }
    }

    fun isCheckable(): Boolean {
        // With answerRequired set, both branches reduce to whether the field text is non-empty,
        // since isAnswered reads the same text. Otherwise an optional quiz is always checkable and
        // a required one needs an answer.
        return when {
            QuizStateCleaner.answerRequired -> {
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
        // Each expected section needs exactly one typed line, and each line may match any
        // alternative from any section. With Answer "cat;kitten:dog", the input "Kitten\ndog" has
        // two lines for two sections, and ignoring case both lines are in the pool, so it is
        // correct.
        if (answerParts.size != expectedAnswers.size) return false

        return answerParts.all { containsAnswer(correctParts, normalizeQuotes(it)) }
    }

    /**
     * True when this view's bounds lie entirely inside rect.
     */
    override fun overlaps(rect: RectF) =
        rect.contains(x, y, x + width.toFloat(), y + height.toFloat())

    override fun setStoredAnswer(answer: String) {
        // One answer part per line, trailing empty lines dropped
        answer.split(NEWLINE.toRegex())
            .dropLastWhile { it.isEmpty() }
            .also { answerParts.addAll(it.map { part -> part.trim { c -> c <= ' ' } }) }

        // The field shows the raw text, while answerParts holds the trimmed lines.
        answerView.text = answer
    }

    override fun showAnswer() {
        // Only an incorrect answer is flagged: isSelected marks it and the check view shows the
        // incorrect icon. checking is set either way, so the next click goes to setEditable.
        if (!isRequired() || isAnswered()) {
            uncheck()
            if (!isCorrect()) {
                isSelected = true
                getCheckView().setImageResource(R.drawable.quiz_incorrect)
            }
        }

        checking = true
    }

    override fun setEditable(showFeedback: Boolean) {
        // isSelected is set only by showAnswer for a wrong answer, so correct answers are left
        // untouched.
        if (isSelected) {
            isSelected = false
            setAnswer(getCorrectAnswer())
            if (showFeedback) {
                EventBus.post(QuizStates.AnswerShown())
            }
        }
    }

    override fun resetAnswer() {
        isSelected = false
        // A checked quiz keeps its icon; only an unchecked one returns to the neutral state.
        if (!isChecked) {
            getCheckView().setImageResource(IpfR.drawable.checkState)
        }
        checking = false
    }

    fun parseAnswer() {
        // Colons split the key into sections and semicolons split each section into alternatives,
        // and empty pieces are dropped. For "a; b:c", correctParts becomes [a, b, c] and
        // expectedAnswers becomes ["a; b", "c"]. A missing Answer leaves both lists empty.
        quizData.getValue("Answer")
            ?.let { value ->
                normalizeSeparators(value).split(COLON.toRegex())
                    .filter { it.isNotEmpty() }
                    .forEach { section ->
                        section.split(SEMICOLON.toRegex())
                            .filter { it.isNotEmpty() }
                            .map { normalizeSeparators(it).trim() }
                            .also { correctParts.addAll(it) }

                        expectedAnswers.add(normalizeSeparators(section))
                    }
            }
    }

    override fun isInteractable(): Boolean = isEnabled

    override fun isSubmittable(): Boolean = isCheckable()

    override fun refreshView() {
        invalidate()
    }

    /**
     * Closes any popup left open when the page goes away.
     */
    override fun onPageDetached() {
        QuizPopup.hide(context)
    }
}
