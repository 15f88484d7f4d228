/*
 * Builds a dot path by dragging between dots. Touch down selects the touched dot, or trims the
 * path after it if it is already highlighted, and makes it current. Each move adds a connector
 * segment toward the dot under the finger, or toward the finger itself. Release or cancel applies
 * the same select-or-trim step to the dot under the finger, clears the connector segments and
 * re-enables all dots. Drag start and end are posted as events, and clicking the first dot resets
 * the link.
 */
package app.quiz.behaviour

import android.annotation.SuppressLint
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import app.ui.extras.DDQDot
import app.ui.extras.QuizLine
import app.viewer.state.QuizStates
import com.fenvezo.wrapper.EventBus
import com.taldaro.viewer.quiz.DDQuizLink

class DDQDragAnswerBehaviour(private val quizLink: DDQuizLink, private val dots: List<DDQDot>):
  Selectable(), View.OnClickListener, View.OnTouchListener {

  init {
    for (d: DDQDot in dots) { d.setOnClickListener(this); d.setOnTouchListener(this) }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(view: View, event: MotionEvent): Boolean {
    val action = event.action and MotionEvent.ACTION_MASK

    return when (action) {
      MotionEvent.ACTION_DOWN -> {
        // The listener is set only on DDQDot views in init, so these casts hold.
        onDragStart(view as DDQDot)
        // Returning false lets the view's click handling run after the up event, so a tap reaches
        // onClick.
        false
      }
      MotionEvent.ACTION_UP -> {
        onDragRelease(view as DDQDot, event)
        false
      }
      MotionEvent.ACTION_CANCEL -> {
        onDragRelease(view as DDQDot, event)
        false
      }
      MotionEvent.ACTION_MOVE -> {
        onDragMove(view as DDQDot, event)
        true
      }
      else -> false
    }
  }

  override fun onClick(dot: View) {
    if (dot is DDQDot && dot.isFirstDot) {
      // On a tap, onDragStart and onDragRelease run before this click, so tapping the first dot
      // always ends in a full reset.
      quizLink.reset()
    }
  }

  private fun onDragStart(dot: DDQDot) {
    if (dot.isHighlighted) {
      quizLink.deselectDotsAfter(dot)
    } else {
      quizLink.selectDot(dot)
    }

    quizLink.setCurrentDot(dot)
    EventBus.post(QuizStates.QuizDragStart())
  }

  private fun onDragRelease(dot: DDQDot, ev: MotionEvent) {
    // The dot's position is added to turn dot-relative touch coordinates into the parent's space.
    // For example, y=200 plus ev.y=15 gives 215.
    val x = dot.x + ev.x
    val y = dot.y + ev.y

    val endDot = findClosestDot(x, y)
    if (endDot != null) {
      // Dropping on a dot already in the path trims everything after it. Dropping on any other dot
      // extends the path to it.
      if (endDot.isHighlighted) {
        quizLink.deselectDotsAfter(endDot)
      } else {
        quizLink.selectDot(endDot)
      }

      quizLink.setCurrentDot(endDot)
    }

    // The connector segments drawn during the move events are removed once the finger lifts.
    quizLink.clearConnectorSegments()

    for (d: DDQDot in dots) {
      d.isEnabled = true
    }

    EventBus.post(QuizStates.QuizDragEnd())
  }

  private fun onDragMove(dot: DDQDot, ev: MotionEvent) {
    val x = dot.x + ev.x
    val y = dot.y + ev.y

    val endDot = findClosestDot(x, y)
    val line = QuizLine(
      dot.center,
      endDot?.center ?: PointF(x, y),
      2
    )
    quizLink.addConnectorSegment(line)
  }

  // Nearest dot that contains the point; the first one wins on equal distance
  private fun findClosestDot(x: Float, y: Float): DDQDot? {
    var index = -1
    var min = 0

    for (i in dots.indices) {
      val d = dots[i]
      if (!d.hitTest(x, y)) continue

      val distance = d.distanceTo(x, y)
      // Same tie rule as the end-dot search: the first hit replaces the starting min of 0, and
      // equal distances keep the earlier dot.
      if (index < 0 || distance < min) {
        index = i
        min = distance
      }
    }

    return if (index >= 0) dots[index] else null
  }

}
