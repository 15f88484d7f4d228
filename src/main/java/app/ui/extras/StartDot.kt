/*
 * A question dot that links to end dots. It records chosen end-dot indexes in a
 * SparseBooleanArray, adds or removes matching lines on the CDQuizLink view, and highlights itself
 * and the end dots to match. toggleAnswer handles one pick, setStoredAnswer rebuilds lines from
 * saved state, and restoreAnswers shows the correct answers. loadCorrectAnswers must run first, or
 * isCorrect and restoreAnswers work from an empty list.
 */
package app.ui.extras

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.SparseBooleanArray
import app.viewer.ViewerTheme
import com.taldaro.viewer.R
import com.taldaro.viewer.layer.LayerItem.LayerOptions
import com.taldaro.viewer.quiz.CDQuizLink
import com.taldaro.viewer.quiz.util.AnswerSerializer
import lib.xmlparser.LObject

@SuppressLint("ViewConstructor")
class StartDot(
    context: Context,
    xml: LObject,
    layerOptions: LayerOptions,
    private val quizView: CDQuizLink,
    private val endDotList: List<EndDot>,
) : QuizDot(context) {
    private var answer = SparseBooleanArray()
    private var correctAnswers: List<Int> = mutableListOf()

    init {
        setImageResource(ViewerTheme.titleResId)
        load(xml, layerOptions)
        // Must follow load, which positions and sizes the view that padding then enlarges.
        padding()
    }

    private fun padding() {
        val resources = resources
        val pad = resources.getDimension(R.dimen.quiz_start_dot_padding).toInt()
        val params = layoutParams
        // Grows the view by pad on every side and pads the image by the same amount; e.g. pad 8
        // turns a 40-wide view into 56 wide, with the image where it was.
        x -= pad
        y -= pad
        params.width += pad * 2
        params.height += pad * 2
        setPadding(pad, pad, pad, pad)
    }

    private fun lineToEndDot(i: Int): QuizLine? {
        try {
            // Targets the end dot at list position i, not the one with index i; a bad position
            // yields null.
            return createLine(endDotList[i].center)
        } catch (e: NullPointerException) {
            // Do nothing
        } catch (e: IndexOutOfBoundsException) {
            // Do nothing
        }
        return null
    }

    private fun createLine(endPoint: PointF): QuizLine {
        return QuizLine(center, endPoint)
    }

    fun getAnswer(): String {
        return AnswerSerializer.encodeMultiChoice(index, answer)
    }

    fun clearAnswer() {
        answer.clear()
    }

    fun commitAnswers() {
        for ((i, each) in endDotList.withIndex()) {
            // Removal matches by endpoints, so this rebuilt line finds the one added earlier; each
            // end dot then stays highlighted only if the quiz view reports its index checked.
            lineToEndDot(i)?.let { quizView.removeLine(it) }
            each.highlight(quizView.isIndexChecked(each.index))
        }
        setChosen(false)
        setHighlighted(false)
        quizView.invalidate()
        quizView.onAnswered(quizView.answer)
    }

    fun hasAnswers(): Boolean {
        return answer.size() > 0
    }

    fun isAnswered(i: Int): Boolean {
        return answer.get(i, false)
    }

    val isHighlighted: Boolean
        get() = isActivated

    val isCorrect: Boolean
        get() {
            // Needs the same count and every correct index chosen; e.g. correct [1,3] with picks
            // {1,3} is true, but {1,2} or {1} is false.
            if (correctAnswers.size != answer.size()) return false
            for (i in correctAnswers) {
                if (!answer.get(i)) return false
            }
            return true
        }

    val isChosen: Boolean
        get() = isSelected

    fun setHighlighted(flag: Boolean) {
        isActivated = flag
    }

    fun setChosen(flag: Boolean) {
        isSelected = flag
    }

    fun setStoredAnswer(ans: SparseBooleanArray) {
        // Keeps a reference to the given array, so later toggles change it.
        answer = ans
        var i = 0
        val size = ans.size()
        while (i < size) {
            val k = ans.keyAt(i)
            // Only keys stored as true get a line; an end dot is matched by its index, and keys
            // with no matching end dot are skipped but stay in answer.
            if (ans.get(k)) {
                val each = endDotList.firstOrNull { it.index == k }
                if (each != null) {
                    quizView.addLine(QuizLine(center, each.center))
                    each.highlight(true)
                }
            }
            i++
        }
        // Counts every key, including ones stored as false.
        setHighlighted(ans.size() > 0)
    }

    fun toggleAnswer(dot: EndDot) {
        val idx = dot.index
        // Picking an end dot that is already chosen undoes it; that end dot stays highlighted if
        // the quiz view still reports its index checked.
        if (answer.get(idx, false)) {
            quizView.removeLine(createLine(dot.center))
            answer.delete(idx)
            setHighlighted(hasAnswers())
            dot.highlight(quizView.isIndexChecked(idx))
        } else {
            quizView.addLine(createLine(dot.center))
            answer.put(idx, true)
            setHighlighted(true)
            dot.highlight(true)
        }
        quizView.invalidate()
        quizView.onAnswered(quizView.answer)
    }

    /**
     * Clears the picks, then adds a line and highlight for each given end dot whose index is in
     * correctAnswers; if the correct answers were never loaded, nothing is added.
     */
    fun restoreAnswers(dotList: List<EndDot>) {
        clearAnswer()
        setChosen(false)
        for (each in dotList) {
            if (each.index in correctAnswers) {
                quizView.addLine(createLine(each.center))
                answer.put(each.index, true)
                each.highlight(true)
                setHighlighted(true)
            }
        }
    }

    fun loadCorrectAnswers() {
        correctAnswers = AnswerSerializer.getCDQCorrectAnswer(quizData)
    }
}
