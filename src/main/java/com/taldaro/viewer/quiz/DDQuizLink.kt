/*
 * Runs a connect-the-dots quiz in which the learner links dots in a set order. The dots are built
 * from the quiz's "dot" children. A drag or click behaviour, picked by a resource flag, drives
 * selectDot, setCurrentDot and deselectDotsAfter. selectedDots holds the path in click order and
 * feeds the stored answer and the correctness check, while LineDrawer keeps the connector lines
 * that onDraw paints. Each path change ends in onAnswered, which posts a QuizLinkState. showAnswer
 * puts a reveal view over a wrong path, and tapping that view calls setEditable, which rebuilds
 * the path from each dot's expected order.
 */
package com.taldaro.viewer.quiz

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.quiz.behaviour.DDQClickAnswerBehaviour
import app.quiz.behaviour.DDQDragAnswerBehaviour
import app.quiz.behaviour.Selectable
import app.ui.extras.DDQDot
import app.ui.extras.LineDrawer
import app.ui.extras.QuizLine
import app.viewer.state.QuizStates
import com.fenvezo.wrapper.EventBus
import com.taldaro.viewer.R
import com.taldaro.viewer.layer.LayerItem
import com.taldaro.viewer.quiz.util.AnswerSerializer
import com.taldaro.viewer.quiz.util.QuizStateCleaner
import lib.xmlparser.LObject
import java.util.Locale

/**
 * The view lays itself out to fill its parent (see resetLayout) and draws connector lines on its
 * own canvas beneath the dot children.
 */
@SuppressLint("ViewConstructor")
class DDQuizLink(context: Context, styleId: Int) : BaseQuizView(context, styleId) {

    /**
     * Built in setQuiz only after the dots exist, because it is given the dots list.
     */
    private var answerBehaviour: Selectable? = null
    private var currentDot: DDQDot? = null
    /**
     * Sum of every dot's occurrenceCount, so a dot counted twice must appear twice in a correct
     * path.
     */
    private var requiredCount = 0

    private var dots: List<DDQDot> = mutableListOf()
    /**
     * The learner's path in selection order. Position i is checked against expected order i + 1.
     */
    private val selectedDots: MutableList<DDQDot> = mutableListOf()
    private val connectors: LineDrawer = LineDrawer()
    private val revealView: ImageView
    /**
     * Gates the reveal view's click: it is true only between showAnswer and resetAnswer.
     */
    private var revealActive = false

    init {
        // A ViewGroup skips onDraw unless this is cleared, and onDraw is where the connectors are
        // painted.
        setWillNotDraw(false)
        revealView = QuizStateCleaner.getRevealView(context, this)
        revealView.visibility = GONE
        // Keeps the reveal view out of saved instance state, so its visibility is driven only by
        // showAnswer, setEditable and resetAnswer.
        revealView.isSaveEnabled = false
        addView(revealView)
    }

    private fun addDots(dotElements: List<LObject>, layerItemOptions: LayerItem.LayerOptions) {
        dots = dotElements.map { dotElement -> DDQDot(context, dotElement, layerItemOptions) }
        dots.forEach { dot -> addView(dot) }
    }

    private fun addConnector(line: QuizLine) {
        connectors.addLine(line)
        invalidate()
    }

    private fun clearConnectors() {
        connectors.clearLines()
        invalidate()
    }

    private fun enableAllDots() {
        dots.forEach { dot -> dot.isEnabled = true }
    }

    /**
     * Checks the whole path so far, not only the newest link. For example, with A expected at 1
     * and B at 2, the path [A, B] gives true and [B] gives false. An empty path gives false.
     */
    private fun isOrderCorrect(): Boolean {
        if (selectedDots.isEmpty()) return false
        for ((index, dot) in selectedDots.withIndex()) {
            val order = index + 1
            if (!dot.hasAnswer(order)) return false
        }
        return true
    }

    /**
     * Removes the given line from the drawer. deselectDotsAfter calls it with a newly built line
     * for each cut segment.
     */
    private fun addTrailConnector(line: QuizLine) {
        connectors.removeLine(line)
        invalidate()
    }

    /**
     * Appends to selectedDots without clearing, so it expects a fresh state. Indices with no
     * matching dot are skipped, and no line is drawn for them. For example, ["2","0","5"]
     * highlights dot 2, links 2 to 0 and 0 to 5, and marks only dot 5 as chosen. Each link's flag
     * is computed before the new dot joins the path.
     */
    private fun restoreSelection(order: Array<String>) {
        val indices = order.map { scale -> scale.toInt() }
        indices.withIndex().forEach { (index, dotIndex) ->
            dots.find { dot -> dot.index == dotIndex }?.also { dot ->
                dot.setHighlighted(true)
                dot.setChosen(index + 1 == order.size)
                currentDot?.also { current ->
                    addConnector(QuizLine(current.center, dot.center, isOrderCorrect()))
                }
                currentDot = dot
                selectedDots.add(dot)
            }
        }
    }

    private fun getAnswerBehaviour(): Selectable {
        return if (resources.getBoolean(R.bool.use_drag_answer)) {
            DDQDragAnswerBehaviour(this, dots)
        } else {
            DDQClickAnswerBehaviour(this, dots)
        }
    }

    override fun setQuiz(quiz: LObject, layerItemOptions: LayerItem.LayerOptions) {
        super.setQuiz(quiz, layerItemOptions)
        addDots(quiz.getChildArray("dot"), layerItemOptions)
        countOccurrences()
        answerBehaviour = getAnswerBehaviour()
    }

    override fun applyLayout(mode: Int, width: Int, height: Int) {
        // Ignores the passed sizes and uses the current layoutParams as the parent size.
        resetLayout(layoutParams.width, layoutParams.height)
    }

    fun resetLayout(parentWidth: Int, parentHeight: Int) {
        // Records the current position before it is zeroed below. The -1 values are MATCH_PARENT,
        // so the view then covers the whole parent.
        saveBounds(x, y, parentWidth, parentHeight)
        placeView(revealView, x, y, parentWidth, parentHeight)
        x = 0f
        y = 0f
        layoutParams = FrameLayout.LayoutParams(-1, -1)
    }

    override fun onAnswered(answer: String?) {
        super.onAnswered(answer)
        // Posted after the base handling, so listeners see each path change.
        EventBus.post(QuizStates.QuizLinkState(this))
    }

    fun selectDot(dot: DDQDot) {
        val current = currentDot
        // Selecting the current dot again does nothing. Any other dot is appended, even one
        // already in the path.
        if (current == null || current.index != dot.index) {
            selectedDots.add(dot)
            // Highlights the previous end of the path, not the new dot. currentDot is left
            // unchanged here, because setCurrentDot moves it.
            currentDot?.setHighlighted(true)
            currentDot?.let { current -> addConnector(QuizLine(current.center, dot.center, isOrderCorrect())) }
            onAnswered(getAnswer())
        }
    }

    fun deselectDotsAfter(dot: DDQDot) {
        // The dot must be in the path: if it is not, indexOf returns -1, keptDots is empty and
        // last() throws.
        val index = selectedDots.indexOf(dot)
        val keptDots = selectedDots.filterIndexed { i, _ -> i <= index }
        val removedDots = selectedDots.filterIndexed { i, _ -> i > index }
        var lastDot = keptDots.last()
        removedDots.forEach { removedDot ->
            removedDot.setHighlighted(false)
            addTrailConnector(QuizLine(lastDot.center, removedDot.center))
            lastDot = removedDot
        }
        // currentDot is not changed here.
        selectedDots.clear()
        selectedDots.addAll(keptDots)
        // Cutting back to the first dot ends the old path: the first dot stays as the start of a
        // new one, and the dots the click behaviour enabled stay enabled.
        onAnswered(getAnswer())
    }

    fun addConnectorSegment(line: QuizLine) {
        // Shows the single in-progress line, for example while a drag is under way, apart from the
        // fixed connectors.
        connectors.setActiveLine(line)
        invalidate()
    }

    fun clearConnectorSegments() {
        connectors.clearActiveLine()
        invalidate()
    }

    fun setCurrentDot(dot: DDQDot) {
        val current = currentDot
        // Clears the chosen mark on the old end only when the end actually moves, so the path has
        // one chosen end.
        if (current == null || current.index != dot.index) {
            current?.setChosen(false)
        }
        currentDot = dot
        dot.setChosen(true)
    }

    fun onProgressUpdate(current: Int, max: Int, size: Int) = Unit
    override fun getAnswer(): String {
        return AnswerSerializer.encodeDots(selectedDots)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        connectors.draw(canvas)
    }

    override fun reset() {
        super.reset()
        selectedDots.clear()
        currentDot = null
        dots.forEach { dot ->
            dot.setHighlighted(false)
            dot.setChosen(false)
            // Only dots flagged as first dots can start a new path after a reset.
            dot.isEnabled = dot.isFirstDot
        }
        clearConnectors()
        EventBus.post(QuizStates.QuizLinkState(this))
    }

    fun disableDots() {
        dots.forEach { dot -> dot.isEnabled = false }
    }

    fun resumeDots() {
        dots.forEach { dot -> dot.isEnabled = true }
    }

    override fun isAnswered(): Boolean {
        return getAnswer().isNotEmpty()
    }

    override fun getQuizType(): String {
        // Locale.ROOT keeps the upper-casing the same on every device language.
        return QUIZ_TYPE.uppercase(Locale.ROOT)
    }

    override fun isInteractable(): Boolean {
        return true
    }

    fun isCheckable(): Boolean {
        // In strict mode every required dot must also have been selected.
        val matchedRequired = requiredCount <= selectedDots.size
        // isSubmittable always returns true here. Outside strict mode the result is therefore
        // true, and in strict mode it turns on the count alone. For example, with requiredCount 4
        // and 3 dots selected, it returns false.
        return if (!QuizStateCleaner.strictMode) {
            if (isRequired()) isSubmittable() else true
        } else if (!isRequired()) {
            matchedRequired
        } else {
            isSubmittable() && matchedRequired
        }
    }

    override fun isSubmittable(): Boolean {
        return true
    }

    override fun isCorrect(): Boolean {
        // Both length and order must match. For example, with requiredCount 2, the paths [A] and
        // [B, A] fail and only [A, B] passes.
        if (requiredCount != selectedDots.size) return false
        for ((index, dot) in selectedDots.withIndex()) {
            val order = index + 1
            if (!dot.hasAnswer(order)) return false
        }
        return true
    }

    override fun overlaps(rect: RectF): Boolean {
        val parentLayout = parent as? ViewGroup
        // Without a parent the result is false. With no dots, all() returns true.
        return if (parentLayout == null) false else dots.all { dot -> dot.contains(rect, parentLayout.paddingLeft, parentLayout.paddingTop) }
    }

    override fun setStoredAnswer(answer: String) {
        val order = AnswerSerializer.splitAnswer(answer)
        if (order.isNullOrEmpty()) return
        try {
            // Only the first entry is parsed up front. The catch also covers the parsing that
            // restoreSelection does.
            order[0].toInt()
            enableAllDots()
            restoreSelection(order)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    override fun showAnswer() {
        if (!isRequired() || isSubmittable()) {
            if (!isCorrect()) {
                revealView.visibility = VISIBLE
                // The tap only rebuilds the correct path while revealActive is true, which
                // resetAnswer clears.
                revealView.setOnClickListener {
                    if (revealActive) setEditable(true) else Unit
                }
            }
            uncheck()
        }
        revealActive = true
        answerBehaviour?.enabled = true
    }

    override fun setEditable(performanceUpdate: Boolean) {
        reset()
        var previousDot: DDQDot? = null
        // For each order, the first dot that expects it is used. An order that no dot expects is
        // skipped, and the chain carries on from the last dot that was found.
        for (order in 1..requiredCount) {
            dots.find { dot -> dot.hasAnswer(order) }?.also {
                selectedDots.add(it)
                // Lines are added to the drawer directly, and the single invalidate below repaints
                // them all.
                previousDot?.also { prev -> connectors.addLine(QuizLine(prev.center, it.center, isOrderCorrect())) }
                previousDot = it
                currentDot = it
                it.setHighlighted(true)
                currentDot?.isEnabled = true
            }
        }
        currentDot?.setChosen(true)
        revealView.visibility = GONE
        invalidate()
        // reset() already posted a QuizLinkState, and this posts another for the rebuilt path.
        onAnswered(getAnswer())

        if (performanceUpdate) {
            EventBus.post(QuizStates.AnswerShown())
        }
    }

    override fun resetAnswer() {
        revealView.visibility = GONE
        revealView.setOnClickListener(null)
        revealActive = false
        answerBehaviour?.enabled = false
    }

    override fun refreshView() {
        invalidate()
    }

    override fun onPageDetached() {
        resetAnswer()
    }

    fun countOccurrences() {
        // Must run after addDots, since it reads the current dots list, and setQuiz keeps that
        // order.
        requiredCount = dots.sumOf { dot -> dot.occurrenceCount }
    }

    companion object {
        const val QUIZ_TYPE = "ddq"
    }
}
