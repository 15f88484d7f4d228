/*
 * Keeps a list of distinct lines plus one separately held active line, and paints them.
 * Primary-type lines are drawn solid and all others dashed. The active line is drawn last, so it
 * sits on top.
 */
package app.ui.extras

import android.graphics.Canvas
import android.graphics.Paint
import app.viewer.ViewerTheme

abstract class QuizLineCanvas {
    private var selectedLine: QuizLine? = null
    private val lineList: MutableList<QuizLine> = ArrayList()
    private val solidLinePaint = ViewerTheme.solidPaint
    private val dashedLinePaint = ViewerTheme.dashedPaint

    fun addLine(line: QuizLine) {
        // Duplicates are found by endpoints, so two lines with the same points but different types
        // are stored once.
        if (!lineList.contains(line)) {
            lineList.add(line)
        }
    }

    open fun clearLines() {
        lineList.clear()
        selectedLine = null
    }

    open fun draw(canvas: Canvas) {
        // Draws the lines
        for (line in lineList) {
            canvas.drawPath(line.toPath(), paintFor(line))
        }
        // Draws selected line
        if (selectedLine != null) {
            canvas.drawPath(selectedLine!!.toPath(), paintFor(selectedLine!!))
        }
    }

    fun paintFor(line: QuizLine): Paint {
        return if (line.getType() == QuizLine.PRIMARY_TYPE) {
            solidLinePaint
        } else {
            dashedLinePaint
        }
    }

    fun removeLine(line: QuizLine) {
        // Removes the first line with equal endpoints; the active line is untouched.
        lineList.remove(line)
    }

    fun setActiveLine(line: QuizLine) {
        selectedLine = line
    }

    fun clearActiveLine() {
        selectedLine = null
    }
}
