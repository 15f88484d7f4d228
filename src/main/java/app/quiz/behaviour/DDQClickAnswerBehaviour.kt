/*
 * Builds a dot-to-dot path by taps. An unselected dot is added through quizLink, and a highlighted
 * dot trims the path after it. Either way the tapped dot becomes current.
 */
package app.quiz.behaviour

import android.view.View
import app.ui.extras.DDQDot
import com.taldaro.viewer.quiz.DDQuizLink

class DDQClickAnswerBehaviour(private val quizLink: DDQuizLink, private val dots: List<DDQDot>):
  Selectable(), View.OnClickListener {

  init {
    for (d: DDQDot in dots) d.setOnClickListener(this)
  }

  override fun onClick(dot: View) {
    if (enabled) return
    if (dot is DDQDot) {
      // The first tap on the unchosen first dot enables every dot.
      if (dot.isFirstDot && !dot.isChosen) {
        for (d: DDQDot in dots) {
          d.isEnabled = true
        }
      }

      if (dot.isHighlighted) {
        quizLink.deselectDotsAfter(dot)
      } else {
        quizLink.selectDot(dot)
      }

      quizLink.setCurrentDot(dot)
    }
  }

}
