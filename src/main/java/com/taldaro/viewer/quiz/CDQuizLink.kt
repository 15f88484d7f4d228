/*
 * Presents a link quiz in which start dots are joined to end dots by lines painted on this view's
 * own canvas. setQuiz builds the end dots first, then the start dots (each given the end-dot
 * list), then check-mark images over the start dots, then loads the correct answers and picks a
 * click or drag answer behaviour from a resource flag. Answer text, score, correctness and
 * answered state are all derived from the start dots, while lines are kept in a LineDrawer and
 * drawn in onDraw. showAnswer reveals an overlay for wrong answers whose click calls setEditable
 * while revealPending is set, and resetAnswer undoes that.
 */
package com.taldaro.viewer.quiz

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.quiz.behaviour.CDQClickAnswerBehaviour
import app.quiz.behaviour.CDQDragAnswerBehaviour
import app.quiz.behaviour.Toggleable
import app.ui.extras.CollisionResolver
import app.ui.extras.EndDot
import app.ui.extras.LineDrawer
import app.ui.extras.QuizLine
import app.ui.extras.StartDot
import app.viewer.ViewerTheme
import app.viewer.state.QuizStates
import com.fenvezo.wrapper.EventBus
import com.taldaro.viewer.R
import com.taldaro.viewer.layer.LayerItem.LayerOptions
import com.taldaro.viewer.quiz.util.AnswerSerializer
import com.taldaro.viewer.quiz.util.QuizStateCleaner
import lib.xmlparser.LObject
import java.util.Locale

/**
 * Only a (Context, Int) constructor is declared, so the lint check for the standard view
 * constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
class CDQuizLink(
    context: Context,
    index: Int,
) : BaseQuizView(context, index) {

    private val revealView: View = QuizStateCleaner.getRevealView(context, this)
    private var answerBehaviour: Toggleable? = null
    /**
     * Set by showAnswer and cleared by resetAnswer; the reveal view's click only calls setEditable
     * while it is true.
     */
    private var revealPending: Boolean = false
    private var checkImages: List<ImageView> = ArrayList()
    private var startDots: List<StartDot> = ArrayList()
    private var endDots: List<EndDot> = ArrayList()
    private val lineDrawer = LineDrawer()
    /**
     * Chooses between drag and click answer behaviour in getAnswerBehaviour.
     */
    private val multiAnswerMode = resources.getBoolean(R.bool.cdq_multi_answer)
    /**
     * When false, every check-mark image step is skipped and markChecked defers to the base class.
     */
    private val showChecks = resources.getBoolean(R.bool.show_check_marks)

    override fun getQuizType(): String = TYPE_CDQ.uppercase(Locale.ROOT)

    init {
        // A ViewGroup skips onDraw by default; without this the lines held by lineDrawer would
        // never be painted.
        setWillNotDraw(false)
        revealView.visibility = View.GONE
        revealView.isSaveEnabled = false
        addView(revealView)
    }

    override fun setQuiz(quiz: LObject, base: LayerOptions) {
        super.setQuiz(quiz, base)
        // End dots must exist before start dots, because each StartDot is built with the endDots
        // list; reversing the order would hand them the empty initial list.
        addEndDots(quiz.getChildArray("enddot"), base)
        addStartDots(quiz.getChildArray("startdot"), base)
        // Reads the start dots' positions and sizes, so it must follow addStartDots.
        addCheckImages()
        lockDots()
        // Created last because the behaviour receives the current list objects, and the add
        // methods replace these lists rather than fill them.
        answerBehaviour = getAnswerBehaviour()
    }

    /**
     * The mode and size arguments are ignored; the current layout params size is used instead.
     */
    override fun applyLayout(mode: Int, width: Int, height: Int) {
        layoutToParent(layoutParams.width, layoutParams.height)
    }

    fun layoutToParent(width: Int, height: Int) {
        // The original position and size are stored and given to the reveal view before x and y
        // are zeroed and the view is stretched to fill its parent.
        saveBounds(x, y, width, height)
        placeView(revealView, x, y, width, height)
        x = 0f
        y = 0f
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun onLayoutEvent(argb: Int, boxW: Int, boxH: Int) {
        // Empty
    }

    override fun onAnswered(answer: String?) {
        super.onAnswered(answer)
        resetCheckImages()
        EventBus.post(QuizStates.AnswerUpdated())
    }

    fun addLine(line: QuizLine) {
        lineDrawer.addLine(line)
    }

    fun deselectDot(startDot: StartDot) {
        startDot.clearAnswer()
        startDot.commitAnswers()
        startDot.setHighlighted(false)
        updateEndDotStates()
    }

    /**
     * True when any start dot reports this index as answered; updateEndDotStates uses the same
     * test with end-dot indices.
     */
    fun isIndexChecked(index: Int): Boolean {
        return startDots.any {
            it.isAnswered(index)
        }
    }

    fun removeLine(line: QuizLine) {
        lineDrawer.removeLine(line)
        invalidate()
    }

    fun clearLines() {
        lineDrawer.clearLines()
        invalidate()
    }

    /**
     * Returns null for a null line, otherwise the result of setActiveLine.
     */
    fun tryAddLine(line: QuizLine?): Unit? {
        return line?.let { lineDrawer.setActiveLine(it) }
    }

    fun resetCheckImage(index: Int) {
        if (!showChecks) {
            return
        }
        // The tag is "check_" plus a start dot's index as set in addCheckImages, so index is that
        // dot index, not a list position.
        val target = findViewWithTag<View>("check_" + index)
        if (target is ImageView) {
            target.setImageResource(R.drawable.checkEmpty)
        }
    }

    override fun markChecked() {
        if (!showChecks) {
            super.markChecked()
        } else {
            // checkImages is indexed by start-dot position, so marks are applied only when both
            // lists line up; dots without answers keep their current image.
            if (startDots.size == checkImages.size) {
                startDots.forEachIndexed { idx, dot ->
                    if (dot.hasAnswers()) {
                        val imgResId = if (dot.isCorrect) R.drawable.ic_answer_correct else R.drawable.ic_answer_wrong
                        checkImages[idx].setImageResource(imgResId)
                    }
                }
            }
            // Runs even when the sizes differ and no marks were set.
            setChecked(true)
        }
    }

    override fun reset() {
        super.reset()
        checkImages.forEach {
            it.setImageResource(R.drawable.checkEmpty)
        }
        startDots.forEach {
            it.setHighlighted(false)
            it.clearAnswer()
            it.setImageResource(ViewerTheme.titleResId)
        }
        endDots.forEach {
            it.highlight(false)
            it.setEnabled(false)
        }
        // Both the in-progress line and all finished lines are removed.
        lineDrawer.clearActiveLine()
        lineDrawer.clearLines()
        invalidate()
        EventBus.post(QuizStates.AnswerUpdated())
    }

    fun disableInput() {
        startDots.forEach { it.setEnabled(false) }
        endDots.forEach { it.setEnabled(false) }
    }

    fun enableInput() {
        startDots.forEach { it.setEnabled(true) }
        endDots.forEach { it.setEnabled(true) }
    }

    override fun getAnswer(): String {
        return AnswerSerializer.joinAnswers(startDots)
    }

    override fun getScore(): Int {
        return startDots.count { it.isCorrect }
    }

    override fun isAnswered(): Boolean {
        return startDots.any { it.hasAnswers() }
    }

    override fun isInteractable(): Boolean {
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        lineDrawer.draw(canvas)
    }

    fun isCheckable(): Boolean {
        return when {
            // While QuizStateCleaner.isActive at least one start dot must hold an answer;
            // otherwise any non-required quiz is checkable, and required ones also need
            // isSubmittable.
            QuizStateCleaner.isActive -> if (isRequired()) isSubmittable() && hasAnyCheckedDot() else hasAnyCheckedDot()
            else -> if (isRequired()) isSubmittable() else true
        }
    }

    override fun isCorrect(): Boolean {
        return startDots.all { it.isCorrect }
    }

    override fun overlaps(dotRect: RectF): Boolean {
        val p = parent
        if (p !is ViewGroup) {
            return false
        }

        val ox = p.paddingLeft
        val oy = p.paddingTop

        // Parent padding offsets the dots' rectangles; with empty dot lists all() yields true for
        // both.
        return startDots.all { it.contains(dotRect, ox, oy) }
                &&
                endDots.all { it.contains(dotRect, ox, oy) }
    }

    override fun setStoredAnswer(answer: String) {
        // The parsed map is keyed by dot index; dots missing from it are left as they are rather
        // than cleared.
        val answersMap = AnswerSerializer.parseCheckboxAnswer(answer)
        startDots.forEach {
            answersMap[it.index]?.let { value ->
                it.setHighlighted(true)
                it.setStoredAnswer(value)
            }
        }
        invalidate()
    }

    override fun isSubmittable(): Boolean {
        return true
    }

    fun hasNoMarkedDot(): Boolean {
        return startDots.none { it.hasAnswers() }
    }

    override fun showAnswer() {
        if (!isRequired() || isSubmittable()) {
            if (!isCorrect()) {
                // The overlay appears only for an incorrect answer.
                revealView.visibility = View.VISIBLE
                revealView.setOnClickListener {
                    if (revealPending) {
                        setEditable(true)
                    }
                }
            }
            resetCheckImages()
        }
        // Set and the behaviour enabled whether or not the overlay was shown.
        revealPending = true
        answerBehaviour?.setEnabled(true)
    }

    override fun setEditable(byUser: Boolean) {
        // reset clears all answers and lines first, then each start dot restores its answers
        // against the end dots.
        reset()
        resetCheckImages()
        revealView.visibility = View.GONE
        startDots.forEach {
            it.restoreAnswers(endDots)
            it.setImageResource(ViewerTheme.titleResId)
        }
        invalidate()
        // onAnswered also resets check images and posts AnswerUpdated, so a second AnswerUpdated
        // follows the one from reset.
        onAnswered(getAnswer())
        if (byUser) {
            EventBus.post(QuizStates.AnswerShown())
        }
    }

    /**
     * Reverses showAnswer: hides the overlay, drops its listener, clears the pending flag and
     * disables the answer behaviour.
     */
    override fun resetAnswer() {
        revealView.visibility = View.GONE
        revealView.setOnClickListener(null)
        revealPending = false
        answerBehaviour?.setEnabled(false)
    }

    fun lockDots() {
        startDots.forEach {
            it.loadCorrectAnswers()
        }
    }

    override fun refreshView() {
        invalidate()
    }

    override fun onPageDetached() {
        resetAnswer()
    }

    private fun addEndDots(dotArray: List<LObject>, options: LayerOptions) {
        endDots = dotArray.map {
            EndDot(context, it, options)
        }
        endDots.forEach {
            addView(it)
        }
    }

    private fun addStartDots(dotArray: List<LObject>, options: LayerOptions) {
        startDots = dotArray.map {
            StartDot(context, it, options, this, endDots)
        }
        startDots.forEach {
            addView(it)
        }
        // Spacing comes from a dimension resource in pixels, truncated by toInt.
        CollisionResolver.resolveCollisions(
            resources.getDimension(R.dimen.dot_spacing).toInt(),
            startDots
        )
    }

    private fun addCheckImages() {
        // With no start dots checkImages stays empty, which markChecked's size check tolerates.
        if (!showChecks || startDots.isEmpty()) {
            return
        }
        // All check marks share the smallest side of any start dot
        val minSize = startDots.minOf { minOf(it.layoutParams.width, it.layoutParams.height) }
            .toInt()
        // Each image sits at its dot's x and y as a square of minSize; for dots of 40x60 and
        // 50x30, every mark is 30x30.
        checkImages = startDots.map {
            ImageView(context).apply {
                x = it.x
                y = it.y
                layoutParams = FrameLayout.LayoutParams(minSize, minSize)
                adjustViewBounds = true
                tag = "check_" + it.index
            }
        }
        checkImages.forEach {
            addView(it)
        }
    }

    private fun resetCheckImages() {
        if (!showChecks) {
            return
        }
        checkImages.forEach {
            it.setImageResource(R.drawable.checkEmpty)
        }
    }

    private fun hasAnyCheckedDot(): Boolean {
        return startDots.any { it.hasAnswers() }
    }

    private fun updateEndDotStates() {
        endDots.forEach { endDot ->
            endDot.highlight(startDots.any {
                it.isAnswered(endDot.index)
            })
        }
    }

    /**
     * Receives this view plus both dot lists; call only after the dots are built.
     */
    private fun getAnswerBehaviour(): Toggleable {
        return if (multiAnswerMode) {
            CDQDragAnswerBehaviour(this, startDots, endDots)
        } else {
            CDQClickAnswerBehaviour(this, startDots, endDots)
        }
    }

    companion object {
        const val TYPE_CDQ = "cdq"
    }
}
