/*
 * Shows a multiple-choice question as a tappable view: the user picks answers in a popup of check
 * boxes, and a text line sums up the picks. setQuiz sizes three parallel per-option arrays from
 * the quiz data's "custom" children, and loadChoices fills in the choice texts and correct flags.
 * A click opens the popup through onDone, and each check box change writes userAnswers.
 * checkAnswer then closes the popup, saves the encoded selection and posts state events. The
 * answerRevealed and isSelected flags decide whether a click opens the popup or turns the revealed
 * correct answers into the user's own.
 */
package com.taldaro.viewer.quiz

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import app.viewer.ViewerTheme
import app.viewer.state.QuizStates
import com.fenvezo.wrapper.EventBus
import com.taldaro.viewer.R
import com.taldaro.viewer.layer.LayerItem
import com.taldaro.viewer.quiz.util.AnswerSerializer
import com.taldaro.viewer.quiz.util.QuizStateCleaner
import lib.xmlparser.LObject

@SuppressLint("ViewConstructor")
class MultipleChoiceQuizView(
    context: Context,
    qIndex: Int,
    width: Int,
    height: Int
) : BaseQuizView(context, qIndex),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener,
    BaseQuizView.Listener {
    /**
     * Number of options; setQuiz sizes every per-option array to it, and reset and single-answer
     * selection reallocate userAnswers to this length.
     */
    private var optionCount = 0

    private val answerText: TextView

    /**
     * Choice labels, indexed the same way as correctAnswers and userAnswers; answerString joins
     * the selected ones for display.
     */
    private var choiceTexts: Array<String>

    private var correctAnswers: BooleanArray

    /**
     * Current selection per option; reset, single-answer checks and setEditable replace it
     * wholesale, while setStoredAnswer only sets entries to true.
     */
    private var userAnswers: BooleanArray

    // true if there is only one correct answer
    private var singleAnswer = false

    // show to user that quiz is correct or wrong answer
    private var answerRevealed = false

    // use alternate drawable if true
    private val useAltCheckDrawable: Boolean = context.resources.getBoolean(R.bool.use_alt_check_drawable)

    init {
        answerText = QuizStateCleaner.getAnswerView(context, QUIZ_TYPE, width, height)
        // Empty arrays keep the view usable before setQuiz: with optionCount 0, isCorrect returns
        // true and answerString is empty.
        choiceTexts = arrayOf()
        correctAnswers = BooleanArray(0)
        userAnswers = BooleanArray(0)
        addView(answerText)
        setOnClickListener(this)
        setBackgroundResource(ViewerTheme.currentResId)
    }

    override fun setQuiz(
        qSection: LObject,
        options: LayerItem.LayerOptions
    ) {
        super.setQuiz(qSection, options)
        try {
            // Only the number of "custom" children is read here; when they are missing, the arrays
            // keep their previous sizes.
            val stringAnswers = quizData.getChildArray("custom")
            stringAnswers?.let {
                optionCount = it.size
                userAnswers = BooleanArray(it.size)
                correctAnswers = BooleanArray(it.size)
                choiceTexts = Array(optionCount) { "" }
            }
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }

        // Must run after the arrays are sized above, since loadChoices writes into them by index.
        loadChoices()
    }

    override fun onDone() {
        // set choices
        @SuppressLint("InflateParams")
        val popup = View.inflate(context, ViewerTheme.labelHeight, null)
        val optionView = popup.findViewById<View>(R.id.options) as LinearLayout?

        popup.tag = quizIndex
        // For this package name the done button is hidden, so the popup closes only through the
        // touch area or a single-answer check.
        if (context.packageName.contains("oxford.learners.bookshelf")) {
            popup.findViewById<View>(R.id.done).visibility = View.GONE
        } else {
            popup.findViewById<View>(R.id.done)?.setOnClickListener {
                checkAnswer()
            }
        }
        // Returning false leaves the touch unconsumed while still grading the selection.
        popup.findViewById<View>(R.id.touch_area).setOnTouchListener { _, _ ->
            checkAnswer()
            false
        }
        // Requires the inflated layout to contain R.id.options; the boxes take their initial state
        // from userAnswers at this moment.
        addChoiceCheckBoxes(optionView!!)

        setBackgroundResource(ViewerTheme.currentResId)

        getCheckView().setImageResource(R.drawable.check_box)

        addToLayer(popup)
    }

    override fun markChecked() {
        super.markChecked()
        when (isCorrect()) {
            true -> setBackgroundResource(ViewerTheme.primaryResId)
            else -> setBackgroundResource(ViewerTheme.secondaryResId)
        }
    }

    override fun reset() {
        super.reset()
        setBackgroundResource(ViewerTheme.currentResId)
        // A fresh array of optionCount clears every selection, while correctAnswers and
        // choiceTexts are kept.
        userAnswers = BooleanArray(optionCount)
        answerText.text = ""
    }

    override fun uncheck() {
        super.uncheck()
        setBackgroundResource(ViewerTheme.currentResId)
    }

    override fun getQuizType(): String {
        return QUIZ_TYPE.uppercase()
    }

    fun enable() {
        isEnabled = true
    }

    fun disable() {
        isEnabled = false
    }

    override fun isAnswered(): Boolean {
        return getAnswer().isNotEmpty()
    }

    override fun isSubmittable(): Boolean {
        // When answers are required, an unchecked quiz is submittable only once selection text is
        // shown, and a checked one only if it is both wrong and non-empty; otherwise a checked
        // quiz is submittable only when wrong, and an unchecked one always is.
        if (QuizStateCleaner.answerRequired) {
            val isEmptyAnswer = TextUtils.isEmpty(answerText.text)
            val hasValidAnswer = isEmptyAnswer.not()
            return if (isChecked) {
                !isCorrect() && !isEmptyAnswer
            } else {
                hasValidAnswer
            }
        }
        return if (isChecked) {
            !isCorrect()
        } else {
            true
        }
    }

    override fun applyLayout(
        mode: Int,
        width: Int,
        height: Int
    ) {
        // Only mode 1 rescales the text and limits the check icon to the check diameter.
        if (1 == mode) {
            val textSize = QuizStateCleaner.scaledTextSize(context, height, 25)
            answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
            getCheckView().apply {
                maxWidth = QuizStateCleaner.checkRadius * 2
                maxHeight = QuizStateCleaner.checkRadius * 2
            }
        }
    }

    override fun getAnswer(): String {
        return AnswerSerializer.encodeSelected(userAnswers)
    }

    val isSolved: Boolean
        get() = isChecked

    override fun isCorrect(): Boolean {
        // Exact match on every option: with correct [true, false, true], the selections [true,
        // false, false] and [true, true, true] both return false.
        for (i in 0 until optionCount) {
            if (correctAnswers[i] != userAnswers[i]) {
                return false
            }
        }
        return true
    }

    override fun overlaps(bounds: RectF): Boolean {
        // True only when the whole view rectangle from (x, y) to (x + width, y + height) lies
        // inside bounds, not on partial overlap.
        return bounds.contains(x, y, x + width, y + height)
    }

    fun checkAnswer() {
        // The popup is removed first, whether the done button, the touch area or a single-answer
        // check triggered grading.
        removeFromLayer()
        // send event only if answer changed
        val linkClueCheckNeeded = AnswerSerializer.encodeSelected(userAnswers).equals(answerText.text.toString())
        // An empty encoding clears the stored answer instead of saving an empty one.
        when {
            AnswerSerializer.encodeSelected(userAnswers).isNullOrEmpty() -> clearStoredAnswer()
            else -> saveAnswer(AnswerSerializer.encodeSelected(userAnswers))
        }

        // Set only after the comparison above, which needs the text shown before this check.
        answerText.text = answerString

        if (isSubmittable()) EventBus.post(QuizStates.QuizSubmittable())
        if (linkClueCheckNeeded.not()) EventBus.post(QuizStates.QuizLinkState(this))
    }

    override fun setStoredAnswer(storeAnswer: String) {
        try {
            // Stored answers are comma-separated 1-based option numbers: "2,,4" skips the empty
            // piece and marks indices 1 and 3. Numbers beyond the option count are dropped, and
            // existing true entries are kept.
            SEPARATOR.split(storeAnswer, 0)
                .filterNot { it.isEmpty() }
                .map { it.toInt() - 1 }
                .filter { it < userAnswers.size }
                .forEach { userAnswers[it] = true }
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }

        answerText.text = answerString
    }

    override fun showAnswer() {
        // A checked, correct quiz is left as it is. Otherwise the check mark is cleared, and a
        // wrong selection switches to the answer-shown icon with isSelected set, which setEditable
        // later reads.
        if (isChecked.not() || !isCorrect()) {
            uncheck()
            if (isCorrect().not()) {
                isSelected = true
                getCheckView().setImageResource(R.drawable.check_answer_shown)
                setBackgroundResource(ViewerTheme.currentResId)
            }
        }
        // Set in every case, so the next click goes to setEditable instead of reopening the popup.
        answerRevealed = true
    }

    private fun addChoiceCheckBoxes(optionView: LinearLayout) {
        val inflater = LayoutInflater.from(context)

        for (index in 0 until optionCount) {
            val button =
                inflater.inflate(ViewerTheme.labelGap, optionView, false) as CheckBox
            button.run {
                // The tag carries the option index that onCheckedChanged uses to find its
                // userAnswers slot.
                tag = index
                text = choiceTexts[index]
                setOnCheckedChangeListener(this@MultipleChoiceQuizView)
                isChecked = userAnswers[index]
                if (useAltCheckDrawable) {
                    setButtonDrawable(R.drawable.check_box)
                }
            }

            optionView.addView(button)
        }
    }

    override fun onClick(v: View) {
        when (answerRevealed) {
            true -> setEditable(true)
            else -> onDone()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val index = buttonView.tag as Int
        userAnswers[index] = isChecked
        // In single-answer mode a check replaces the whole selection and grades at once; with 3
        // options, checking index 1 gives [false, true, false]. Unchecking only records false.
        when (singleAnswer and isChecked) {
            true -> {
                userAnswers = BooleanArray(optionCount)
                userAnswers[index] = true
                checkAnswer()
            }
            else -> Unit
        }
    }

    override fun setEditable(sendEvent: Boolean) {
        // Acts only after showAnswer has marked the quiz selected; the revealed correct answers
        // then become the saved user answer.
        if (isSelected) {
            isSelected = false
            // A copy is assigned, so later writes to userAnswers leave correctAnswers intact.
            userAnswers = correctAnswers.copyOf()
            answerText.text = answerString
            saveAnswer(AnswerSerializer.encodeSelected(userAnswers))
            getCheckView().setImageResource(R.drawable.check_box)
            if (sendEvent) EventBus.post(QuizStates.AnswerHidden())
        }
    }

    override fun resetAnswer() {
        isSelected = false
        // The check icon is restored only when unchecked, and clearing answerRevealed lets the
        // next click open the popup again.
        if (isChecked.not()) {
            getCheckView().setImageResource(R.drawable.check_box)
        }
        answerRevealed = false
    }

    fun loadChoices() {
        // Each "custom" child whose "answer" value is "Y" is marked correct, and its value becomes
        // that option's label.
        try {
            // load correct answers and choice texts
            val correctCount = quizData.getChildArray("custom")?.mapIndexed { index, lObject ->
                val answer = lObject.getValue("answer") == "Y"
                correctAnswers[index] = answer
                choiceTexts[index] = lObject.value
                if (answer) return@mapIndexed 1
                else return@mapIndexed 0
            }?.sum() ?: 0
            // Exactly one correct child switches on single-answer mode; zero or several keep
            // multi-select, and a missing list counts as zero.
            singleAnswer = correctCount == 1
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }
    }

    private val answerString: String
        get() {
            val sb = StringBuilder()
            // Selected labels in option order, joined with ", ": choices [Red, Green, Blue] with
            // selection [true, false, true] give "Red, Blue".
            val answers = choiceTexts.filterIndexed { index, _ -> userAnswers[index] }
            answers.forEachIndexed { index, s ->
                sb.append(s)
                if (index != answers.size - 1) sb.append(", ")
            }
            return sb.toString()
        }

    override fun isInteractable(): Boolean = isEnabled

    override fun refreshView() {
        answerText.text = answerString
    }

    override fun onPageDetached() {
        removeFromLayer()
    }

    companion object {
        /**
         * Passed to the answer view factory and returned upper-cased by getQuizType.
         */
        const val QUIZ_TYPE = "mcq"
        /**
         * Splits stored answers in setStoredAnswer; limit 0 keeps every piece, including the empty
         * ones that are filtered out there.
         */
        private val SEPARATOR = Regex(",")
    }
}
