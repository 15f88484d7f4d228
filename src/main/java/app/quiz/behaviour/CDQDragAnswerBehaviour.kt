/*
 * Links a start dot to an end dot by dragging. Touch down marks the start dot chosen and posts a
 * drag-start event. Each move draws a preview line from the start dot to the end dot under the
 * finger, or to the finger itself. Release or cancel toggles the pairing with the end dot under
 * the finger, clears the preview lines and posts a drag-end event. A plain click on a start dot
 * clears and commits its answers.
 */
package app.quiz.behaviour

import android.annotation.SuppressLint
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import app.ui.extras.EndDot
import app.ui.extras.QuizLine
import app.ui.extras.StartDot
import app.viewer.state.QuizStates
import com.fenvezo.wrapper.EventBus
import com.taldaro.viewer.quiz.CDQuizLink

class CDQDragAnswerBehaviour(
  private val quizLink: CDQuizLink,
  startDots: List<StartDot>,
  private val endDots: List<EndDot>
): Toggleable(), View.OnClickListener, View.OnTouchListener {

  init {
    for (d: StartDot in startDots) { d.setOnClickListener(this); d.setOnTouchListener(this) }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(view: View, event: MotionEvent): Boolean {
    // Masking drops the pointer-index bits so only the action code is compared.
    val action = event.action and MotionEvent.ACTION_MASK

    return when (action) {
      MotionEvent.ACTION_DOWN -> {
        onDragStart(view, event)
        // Returning false for down and up lets the view's own click handling run, so onClick still
        // fires on a tap. Only move events are consumed.
        false
      }
      MotionEvent.ACTION_UP -> {
        // The listener is set only on start dots in init, so this cast holds.
        onDragRelease(view as StartDot, event)
        false
      }
      MotionEvent.ACTION_CANCEL -> {
        onDragRelease(view as StartDot, event)
        false
      }
      MotionEvent.ACTION_MOVE -> {
        onDragMove(view as StartDot, event)
        true
      }
      else -> false
    }
  }

  override fun onClick(view: View) {
    if (view is StartDot) {
      view.clearAnswer()
      view.commitAnswers()
    }
  }

  private fun onDragStart(v: View, ev: MotionEvent) {
    if (v is StartDot) {
      v.setChosen(true)
    }
    EventBus.post(QuizStates.QuizDragStart())
  }

  private fun onDragRelease(startDot: StartDot, ev: MotionEvent) {
    // Touch coordinates are relative to the dot, so the dot's position is added. A dot at x=100
    // touched at ev.x=30 gives x=130 in the parent's space.
    val x = startDot.x + ev.x
    val y = startDot.y + ev.y

    startDot.setChosen(false)

    val endDot = findClosestEndDot(x, y)
    // Releasing outside every end dot leaves the answers unchanged.
    if (endDot != null) startDot.toggleAnswer(endDot)

    quizLink.clearLines()

    EventBus.post(QuizStates.QuizDragEnd())
  }

  private fun onDragMove(startDot: StartDot, ev: MotionEvent) {
    val x = startDot.x + ev.x
    val y = startDot.y + ev.y

    val endDot = findClosestEndDot(x, y)
    val line = QuizLine(
      startDot.center,
      endDot?.center ?: PointF(x, y),
      2
    )
    quizLink.tryAddLine(line)
    quizLink.invalidate()
  }

  // Nearest end dot that contains the point; the first one wins on equal distance
  private fun findClosestEndDot(x: Float, y: Float): EndDot? {
    var index = -1
    var min = 0

    for (i in endDots.indices) {
      val dot = endDots[i]
      if (!dot.hitTest(x, y)) continue

      val d = dot.distanceTo(x, y)
      // The index < 0 check makes the first hit replace the starting min of 0. Hits at distances 7
      // then 3 pick the second dot, while 3 then 7 keep the first.
      if (index < 0 || d < min) { min = d; index = i }
    }

    return if (index >= 0) endDots[index] else null
  }

}
