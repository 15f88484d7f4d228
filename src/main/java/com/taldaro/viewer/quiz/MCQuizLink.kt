/*
 * A multiple-choice quiz view shows the chosen answers as text and, when tapped, opens an overlay
 * of toggle buttons on a layer. setQuiz reads the choice count and type and sizes the selected and
 * correct arrays, then refreshView marks the correct slots from the 1-based "Answer" list and
 * decides single-choice mode. Toggles write into selectedAnswers, and dismiss removes the overlay,
 * saves or clears the encoded answer, updates the text and posts bus events. showAnswer,
 * setEditable and onClick share showingAnswer and isSelected, so a tap while the answer is shown
 * copies the correct answers into the selection instead of opening the overlay.
 */
package com.taldaro.viewer.quiz

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import com.fenvezo.widget.inflateView
import com.fenvezo.widget.inflateViewWithParent
import com.fenvezo.wrapper.EventBus
import com.taldaro.util.DrawableLoader
import com.taldaro.viewer.R
import com.taldaro.viewer.layer.LayerItem
import com.taldaro.viewer.quiz.util.AnswerSerializer
import com.taldaro.viewer.quiz.util.QuizStateCleaner
import com.taldaro.viewer.util.AppConstants
import app.viewer.state.QuizStates
import java.util.ArrayList
import java.util.Locale
import lib.xmlparser.LObject
import app.viewer.ViewerTheme
import resources2.DensityConverter

/**
 * Multiple-choice quiz link view.
 */
@SuppressLint("ViewConstructor")
internal class MCQuizLink(context: Context, style: Int, width: Int, height: Int) :
    BaseQuizView(context, style), View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    BaseQuizView.Listener {
    /**
     * Sizes both answer arrays and bounds every loop over them; stays 0 when ChoiceNum is missing
     * or empty.
     */
    private var choiceCount = 0
    private var choiceType: String? = null // *valid only when ChoiceType is defined
    private val answerView: TextView
    /**
     * Filled only by refreshView, which skips every index unless setQuiz has already sized this
     * array.
     */
    private var correctAnswers = booleanArrayOf()
    private var selectedAnswers = booleanArrayOf()
    /**
     * True when exactly one valid correct index exists, or, with no Answer, when scorable but not
     * scored true; in this mode checking a toggle closes the overlay at once and no done button is
     * added.
     */
    private var singleChoice = false
    /**
     * Set by showAnswer and cleared by resetAnswer; onClick uses it to choose between revealing
     * the answer and opening the choices.
     */
    private var showingAnswer = false

    init {
        answerView = QuizStateCleaner.getAnswerView(context, QUIZ_TYPE, width, height)
        addView(answerView)
        setOnClickListener(this)
        setBackgroundResource(ViewerTheme.currentResId)
    }

    private fun addChoices(layout: LinearLayout) {
        val dp65: Int = DensityConverter.dpToPx(context, 65)
        // The dpToPx result for 65 is capped, so 195 becomes 150 while 130 stays 130.
        val size = dp65.coerceAtMost(MAX_CHOICE_SIZE)
        val params = LinearLayout.LayoutParams(size, size)
        // LayoutParams margins are in pixels, so this spacing does not scale with density.
        params.setMargins(5, 5, 5, 5)

        // add choices
        for (i in 0 until choiceCount) {
            // Both toggle kinds need choiceType, which the !! requires setQuiz to have set.
            if (ViewerTheme.enabled) {
                layout.addView(createImageToggle(choiceType!!, i), params)
            } else {
                layout.addView(createLabelToggle(choiceType!!, i), params)
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun addActionButton(layout: LinearLayout) {
        // Inflated against the layout for its layout params but not attached, then added
        // explicitly; tapping it closes the overlay.
        val button = context.inflateViewWithParent(ViewerTheme.labelWidth, layout, false)
        button.setOnClickListener { dismiss() }
        layout.addView(button)
    }

    private fun createLabelToggle(choiceType: String, index: Int): View {
        val button = context.inflateView(ViewerTheme.markerWidth) as ToggleButton
        // onCheckedChanged reads this tag back as an Int to know which slot to update.
        button.tag = index
        button.text = AnswerSerializer.getChoiceLabels(choiceType)[index]
        // With textOn and textOff null, toggling leaves the choice label in place instead of
        // replacing it with on/off text.
        button.textOff = null
        button.textOn = null
        // Set before the listener is attached, so restoring earlier picks does not fire
        // onCheckedChanged.
        button.isChecked = selectedAnswers[index]
        button.setOnCheckedChangeListener(this)
        return button
    }

    private fun createImageToggle(choiceType: String, index: Int): View {
        val m = ToggleButton(context)
        m.tag = index
        m.text = null
        m.textOff = null
        m.textOn = null
        m.isChecked = selectedAnswers[index]
        // The background is chosen by prefix, choiceType and choice index.
        val drawable = DrawableLoader.load(
            m.context,
            AppConstants.QUIZ_BUTTONS_PREFIX, choiceType, index
        )
        m.background = drawable
        m.setOnCheckedChangeListener(this)
        return m
    }

    override fun applyLayout(mode: Int, width: Int, height: Int) {
        // Only mode 1 rescales the answer text and caps the check icon at twice CHECK_SIZE; other
        // modes change nothing.
        if (mode == 1) {
            val dp: Int = QuizStateCleaner.scaledTextSize(context, height, 25)
            answerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dp.toFloat())
            checkView.maxWidth = QuizStateCleaner.CHECK_SIZE * 2
            checkView.maxHeight = QuizStateCleaner.CHECK_SIZE * 2
        }
    }

    @SuppressLint("InflateParams", "ClickableViewAccessibility")
    override fun onDone() {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(ViewerTheme.markerHeight, null)
        val layout = view.findViewById<LinearLayout>(R.id.choice_container)
        view.tag = quizIndex

        // dismiss the choices when the overlay is touched
        view.findViewById<View>(R.id.overlay_background).setOnTouchListener { _: View?, _: MotionEvent? ->
            dismiss()
            // Returning false leaves the touch unconsumed after the overlay is dismissed.
            false
        }

        // add choices
        addChoices(layout!!)

        // add a done button when multiple answers are allowed
        if (!singleChoice) {
            // In multi-answer mode only this button or a touch on the overlay background closes
            // the choices.
            addActionButton(layout)
        }
        // Opening the choices clears any correct, incorrect or answer marks from an earlier check.
        setBackgroundResource(ViewerTheme.currentResId)
        checkView.setImageResource(R.drawable.blankIcon)
        addToLayer(view)
    }

    override fun isSubmittable(): Boolean {
        var result = true
        if (QuizStateCleaner.useStrictScoring) {
            // With strict scoring an empty answer text blocks submission; if scorable it must also
            // be scored true. Without strict scoring only scorable quizzes depend on isScoredTrue,
            // others always pass.
            val hasAnswer = !TextUtils.isEmpty(answerView.text)
            result = hasAnswer
            if (isScorable) {
                result = isScoredTrue && hasAnswer
            }
        } else if (isScorable) {
            result = isScoredTrue
        }
        return result
    }

    override fun isCorrect(): Boolean {
        // Every slot must match, so extra or missing picks both fail; with choiceCount 0 the
        // result is true.
        for (i in 0 until choiceCount) {
            if (correctAnswers[i] != selectedAnswers[i]) return false
        }
        return true
    }

    override fun markChecked() {
        super.markChecked()
        if (isCorrect()) {
            setBackgroundResource(ViewerTheme.primaryResId)
        } else {
            setBackgroundResource(ViewerTheme.secondaryResId)
        }
    }

    override fun reset() {
        super.reset()
        // A fresh array clears the selection while correctAnswers is kept.
        selectedAnswers = BooleanArray(choiceCount)
        answerView.text = ""
        setBackgroundResource(ViewerTheme.currentResId)
    }

    override fun uncheck() {
        super.uncheck()
        setBackgroundResource(ViewerTheme.currentResId)
    }

    override fun onPageAttached() {
        isEnabled = true
    }

    override fun onPageDetached() {
        isEnabled = false
    }

    override fun overlaps(rect: RectF): Boolean {
        // True only when the whole view lies inside rect, not on partial overlap.
        return rect.contains(x, y, x + width, y + height)
    }

    // 'Answer' is populated with 1-based indices(Ex: 1,3,4).
    // These are converted to 0-based indices(Ex: 0,2,3) before calculation.
    override fun refreshView() {
        try {
            val answer = quizData.getValue("Answer")
            // "1,,3" splits to "1", "" and "3", the empty entry is dropped and the rest become
            // indices 0 and 2; a non-number throws before any slot is marked.
            var data = SEPARATOR_REGEX.split(answer, 0)
            data = data.filter { it.isNotEmpty() }
            val indices = ArrayList<Int>(data.size)
            for (s in data) {
                indices.add(s.toInt() - 1)
            }

            // validate indices before answer calculation
            val validIndices = ArrayList<Int>()
            for (index in indices) {
                // With 4 choices, "0" gives -1 and "5" gives 4, and both are skipped.
                if (index < 0 || index >= correctAnswers.size) continue
                validIndices.add(index)
            }
            for (index in validIndices) {
                // Slots are only set, never cleared, so repeated calls accumulate.
                correctAnswers[index] = true
            }
            // Counts valid entries, not distinct ones, so "2,2" does not count as single choice.
            singleChoice = validIndices.size == 1
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    override fun getQuizType(): String = QUIZ_TYPE.uppercase(Locale.ROOT)

    override fun setQuiz(quiz: LObject, options: LayerItem.LayerOptions) {
        super.setQuiz(quiz, options)
        try {
            val maxChoice = quizData.getValue(CHOICE_NUM_KEY)
            choiceType = quizData.getValue(CHOICE_TYPE_KEY)
            // "4" gives four slots in each array; a non-number throws before the arrays are
            // replaced, leaving the earlier ones in place.
            choiceCount = if (maxChoice == null || maxChoice == "") 0 else maxChoice.toInt()
            selectedAnswers = BooleanArray(choiceCount)
            correctAnswers = BooleanArray(choiceCount)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        val answer: CharSequence = quizData.getValue("Answer")
        if (answer.isNotEmpty()) {
            // ready to receive correct answer and data from quiz tag
            refreshView()
        } else {
            // Without an Answer value, single-choice mode follows scorability instead of the
            // answer list.
            singleChoice = isScorable && !isScoredTrue
        }
    }

    override fun getAnswer(): String {
        return AnswerSerializer.encodeSelected(selectedAnswers)
    }

    override fun setStoredAnswer(answer: String) {
        // decode to 1-formatted indices(Ex: [1,3,4])
        try {
            var data = SEPARATOR_REGEX.split(answer, 0)
            data = data.filter { it.isNotEmpty() }
            for (s in data) {
                // convert to 0-allowed indices(Ex: [0,2,3])
                selectedAnswers[s.toInt() - 1] = true
            }
        } catch (e1: NumberFormatException) {
            e1.printStackTrace()
        } catch (e2: ArrayIndexOutOfBoundsException) {
            e2.printStackTrace()
        }
        // Runs even after a parse failure, showing whatever slots were set.
        answerView.text = AnswerSerializer.formatChoices(choiceType, selectedAnswers)
    }

    override fun isInteractable(): Boolean = isScorable

    override fun showAnswer() {
        // Acts only when unscorable or scored true, and a wrong selection raises isSelected with
        // the incorrect icon; showingAnswer is set either way.
        if (!isScorable || isScoredTrue) {
            uncheck()
            val finalSelected = isCorrect()
            if (!finalSelected) {
                isSelected = true
                checkView.setImageResource(R.drawable.quiz_incorrect)
            }
        }
        showingAnswer = true
    }

    override fun setEditable(postEvent: Boolean) {
        // isSelected marks a displayed wrong answer; only then is the selection replaced by the
        // correct one, saved and the icon cleared.
        if (isSelected) {
            isSelected = false
            // A copy is assigned, so later writes to selectedAnswers leave correctAnswers intact.
            selectedAnswers = correctAnswers.copyOf()
            answerView.text = AnswerSerializer.formatChoices(choiceType, selectedAnswers)
            saveAnswer(AnswerSerializer.encodeSelected(selectedAnswers))
            checkView.setImageResource(R.drawable.blankIcon)
            if (postEvent) {
                EventBus.post(QuizStates.AnswerHidden())
            }
        }
    }

    override fun resetAnswer() {
        // make sure to remove possible showing answer
        isSelected = false
        // A checked quiz keeps its check icon.
        if (!isChecked) {
            checkView.setImageResource(R.drawable.blankIcon)
        }
        showingAnswer = false
    }

    override fun isAnswered(): Boolean {
        return getAnswer().isNotEmpty()
    }

    fun dismiss() {
        removeFromLayer()
        val decodedAnswer = AnswerSerializer.formatChoices(choiceType, selectedAnswers)
        // Compared against the text shown before the update at the end, so QuizLinkState is posted
        // only when the displayed answer changes; this must run before answerView is rewritten.
        val currentAnswer = decodedAnswer == answerView.text.toString()
        // With nothing selected the stored answer is cleared rather than saved as an empty
        // encoding.
        if (QuizStateCleaner.hasAnySelected(selectedAnswers)) {
            val chosen = AnswerSerializer.encodeSelected(selectedAnswers)
            saveAnswer(chosen)
        } else {
            clearStoredAnswer()
        }
        answerView.text = decodedAnswer
        if (isSubmittable()) {
            EventBus.post(QuizStates.QuizSubmittable())
        }
        if (!currentAnswer) {
            EventBus.post(QuizStates.QuizLinkState(this))
        }
    }

    override fun onCheckedChanged(v: CompoundButton, isChecked: Boolean) {
        val index = v.tag as Int
        selectedAnswers[index] = isChecked
        // With 3 choices and slot 0 set, checking slot 2 yields [false, false, true] before the
        // overlay closes; unchecking only clears that slot.
        if (singleChoice && isChecked) {
            // if single-answer selected, remove overlay immediately
            selectedAnswers = BooleanArray(choiceCount) // reset
            selectedAnswers[index] = true
            dismiss()
        }
    }

    override fun onClick(v: View) {
        if (showingAnswer) {
            setEditable(true)
        } else {
            onDone()
        }
    }

    companion object {
        const val QUIZ_TYPE = "mcq"
        const val CHOICE_TYPE_KEY = "ChoiceType"
        const val CHOICE_NUM_KEY = "ChoiceNum"

        private val SEPARATOR_REGEX = ",".toRegex()

        // upper bound for the size of a choice button, in px
        private const val MAX_CHOICE_SIZE = 150
    }
}
