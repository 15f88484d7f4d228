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
import link.QuizConnectorCanvas
import app.ui.extras.QuizLine
import events.QuizEvents
import com.fenvezo.wrapper.EventBus
import com.taldaro.viewer.R
import com.taldaro.viewer.layer.LayerItem
import com.taldaro.viewer.quiz.util.AnswerSerializer
import com.taldaro.viewer.quiz.util.QuizStateCleaner
import lib.xmlparser.LObject
import java.util.Locale

@SuppressLint("ViewConstructor")
class DDQuizLink(context: Context, styleId: Int) : BaseQuizView(context, styleId) {

    private var answerBehaviour: Selectable? = null
    private var currentDot: DDQDot? = null
    private var requiredCount = 0

    private var dots: List<DDQDot> = mutableListOf()
    private val selectedDots: MutableList<DDQDot> = mutableListOf()
    private val connectors: QuizConnectorCanvas = QuizConnectorCanvas()
    private val revealView: ImageView
    private var revealActive = false

    init {
        setWillNotDraw(false)
        revealView = QuizStateCleaner.getRevealView(context, this)
        revealView.visibility = GONE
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

    private fun isOrderCorrect(): Boolean {
        if (selectedDots.isEmpty()) return false
        for ((index, dot) in selectedDots.withIndex()) {
            val order = index + 1
            if (!dot.containsAnswer(order)) return false
        }
        return true
    }

    private fun addTrailConnector(line: QuizLine) {
        connectors.addTrail(line)
        invalidate()
    }

    /**
     * Each entry is a dot index in selection order; a dot is matched by its index field, not its
     * list position, and entries with no matching dot are skipped.
     */
    private fun restoreSelection(order: Array<String>) {
        val indices = order.map { scale -> scale.toInt() }
        indices.withIndex().forEach { (index, dotIndex) ->
            dots.find { dot -> dot.index == dotIndex }?.also { dot ->
                dot.highlighted = true
                // Only the last restored dot is marked chosen, so it becomes the end of the chain.
                dot.chosen = index + 1 == order.size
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

    override fun loadQuiz(quiz: LObject, layerItemOptions: LayerItem.LayerOptions) {
        super.loadQuiz(quiz, layerItemOptions)
        addDots(quiz.getChildArray("dot"), layerItemOptions)
        countOccurrences()
        answerBehaviour = getAnswerBehaviour()
    }

    override fun resetLayout(parentWidth: Int, parentHeight: Int) {
        saveBounds(x, y, parentWidth, parentHeight)
        placeView(revealView, x, y, parentWidth, parentHeight)
        x = 0f
        y = 0f
        layoutParams = FrameLayout.LayoutParams(-1, -1)
    }

    override fun onAnswerChanged(answer: String) {
        super.onAnswerChanged(answer)
        EventBus.post(QuizEvents.QuizLinkState(this))
    }

    fun selectDot(dot: DDQDot) {
        val current = currentDot
        // Selecting the dot that is already current adds nothing, so a repeated tap neither
        // duplicates it nor draws a zero-length line.
        if (current == null || current.index != dot.index) {
            selectedDots.add(dot)
            currentDot?.highlighted = true
            currentDot?.let { current -> addConnector(QuizLine(current.center, dot.center, isOrderCorrect())) }
            onAnswerChanged(getAnswer())
        }
    }

    fun deselectDotsAfter(dot: DDQDot) {
        val index = selectedDots.indexOf(dot)
        val keptDots = selectedDots.filterIndexed { i, _ -> i <= index }
        val removedDots = selectedDots.filterIndexed { i, _ -> i > index }
        // Throws if the dot is not in the selection, since indexOf gives -1 and nothing is kept.
        var lastDot = keptDots.last()
        // Removed dots get trail connectors chained from the last kept dot, e.g. kept [A,B] and
        // removed [C,D] draw trails B to C and C to D.
        removedDots.forEach { removedDot ->
            removedDot.highlighted = false
            addTrailConnector(QuizLine(lastDot.center, removedDot.center))
            lastDot = removedDot
        }
        selectedDots.clear()
        selectedDots.addAll(keptDots)
        // Cutting back to the first dot ends the selection instead of reporting a changed answer.
        if (dot.isFirstDot()) {
            finishSelection()
        } else {
            onAnswerChanged(getAnswer())
        }
    }

    fun addConnectorSegment(line: QuizLine) {
        connectors.addSegment(line)
        invalidate()
    }

    fun clearConnectorSegments() {
        connectors.clearSegments()
        invalidate()
    }

    fun setCurrentDot(dot: DDQDot) {
        val current = currentDot
        if (current == null || current.index != dot.index) {
            // The previous dot loses its chosen mark only when the current dot changes, so at most
            // one dot stays chosen.
            current?.chosen = false
        }
        currentDot = dot
        dot.chosen = true
    }

    override fun onProgressUpdate(current: Int, max: Int, size: Int) = Unit
    override fun getAnswer(): String {
        return AnswerSerializer.serializeDDQ(selectedDots)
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
            dot.highlighted = false
            dot.chosen = false
            // After a reset only the first dot can be started from.
            dot.isEnabled = dot.isFirstDot()
        }
        clearConnectors()
        EventBus.post(QuizEvents.QuizLinkState(this))
    }

    override fun disableDots() {
        dots.forEach { dot -> dot.isEnabled = false }
    }

    override fun resumeDots() {
        dots.forEach { dot -> dot.isEnabled = true }
    }

    override fun hasAnswer(): Boolean {
        return getAnswer().isNotEmpty()
    }

    override fun getQuizType(): String {
        return QUIZ_TYPE.uppercase(Locale.ROOT)
    }

    override fun isReviewable(): Boolean {
        return true
    }

    override fun isSolved(): Boolean {
        // In strict mode every required dot must also have been selected.
        val matchedRequired = requiredCount <= selectedDots.size
        return if (!QuizStateCleaner.strictMode) {
            if (isRevealRequired()) canSubmit() else true
        } else if (!isRevealRequired()) {
            matchedRequired
        } else {
            canSubmit() && matchedRequired
        }
    }

    override fun canSubmit(): Boolean {
        return true
    }

    override fun isAllSelectedInOrder(): Boolean {
        // Exactly requiredCount dots must be selected, and the dot at position n must accept
        // answer n.
        if (requiredCount != selectedDots.size) return false
        for ((index, dot) in selectedDots.withIndex()) {
            val order = index + 1
            if (!dot.containsAnswer(order)) return false
        }
        return true
    }

    override fun hitTestDots(rect: RectF): Boolean {
        val parentLayout = parent as? ViewGroup
        // Every dot must lie inside the rectangle, offset by the parent's padding; with no parent
        // ViewGroup the test fails.
        return if (parentLayout == null) false else dots.all { dot -> dot.contains(rect, parentLayout.paddingLeft, parentLayout.paddingTop) }
    }

    override fun setStoredAnswer(answer: String) {
        val order = AnswerSerializer.parseAnswer(answer)
        // Answers that cannot be parsed or are empty leave the current state untouched.
        if (order.isNullOrEmpty()) return
        try {
            // Only the first entry is checked here; a bad later entry throws inside
            // restoreSelection after earlier dots were restored and is caught below.
            order[0].toInt()
            enableAllDots()
            restoreSelection(order)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    override fun onShown() {
        // The reveal button is offered only when the answer is not yet fully in order.
        if (!isRevealRequired() || canSubmit()) {
            if (!isAllSelectedInOrder()) {
                revealView.visibility = VISIBLE
                revealView.setOnClickListener {
                    if (revealActive) revealAnswer(true) else Unit
                }
            }
            refreshState()
        }
        // Set after the listener is attached, so the listener acts only once the view has been
        // shown.
        revealActive = true
        answerBehaviour?.enabled = true
    }

    override fun revealAnswer(performanceUpdate: Boolean) {
        // Clearing first makes the revealed chain replace any partial user selection.
        reset()
        var previousDot: DDQDot? = null
        // Orders run from 1 to requiredCount; an order with no dot accepting it is skipped, so the
        // chain can have gaps.
        for (order in 1..requiredCount) {
            dots.find { dot -> dot.containsAnswer(order) }?.also {
                selectedDots.add(it)
                // Lines are added straight to the connector canvas; the single invalidate below
                // redraws them all at once.
                previousDot?.also { prev -> connectors.addLine(QuizLine(prev.center, it.center, isOrderCorrect())) }
                previousDot = it
                currentDot = it
                it.highlighted = true
                currentDot?.isEnabled = true
            }
        }
        currentDot?.chosen = true
        revealView.visibility = GONE
        invalidate()
        onAnswerChanged(getAnswer())

        if (performanceUpdate) {
            EventBus.post(QuizEvents.AnswerShown())
        }
    }

    override fun hideReveal() {
        revealView.visibility = GONE
        revealView.setOnClickListener(null)
        revealActive = false
        answerBehaviour?.enabled = false
    }

    override fun countOccurrences() {
        // The total of every dot's occurrence count is how many selections a full answer needs.
        requiredCount = dots.sumOf { dot -> dot.occurrenceCount }
    }

    companion object {
        const val QUIZ_TYPE = "ddq"
    }
}
