/*
 * Pairs start dots with end dots through two taps. Tapping a start dot marks it chosen and enables
 * the end dots, which init leaves disabled, so a start tap has to come first. Tapping an end dot
 * then toggles that pairing on the chosen start dot, refreshes every start dot's image and
 * disables the end dots again. Clicks are acted on only while the inherited enabled flag is false.
 */
package app.quiz.behaviour

import android.view.View
import app.ui.extras.EndDot
import app.ui.extras.StartDot
import app.viewer.ViewerTheme
import com.taldaro.viewer.R
import com.taldaro.viewer.quiz.CDQuizLink

class CDQClickAnswerBehaviour(
  private val quizLink: CDQuizLink,
  private val startDots: List<StartDot>,
  private val endDots: List<EndDot>
): Toggleable(), View.OnClickListener {

  init {
    for (d: StartDot in startDots) d.setOnClickListener(this)
    for (d: EndDot in endDots) { d.setOnClickListener(this); d.isEnabled = false }
  }

  override fun onClick(dot: View) {
    // Any click is dropped while enabled is true.
    if (enabled) return
    if (dot is StartDot) {
      handleStartDotClick(dot)
    } else if (dot is EndDot) {
      handleEndDotClick(dot)
    }
  }

  private fun handleStartDotClick(startDot: StartDot) {
    quizLink.deselectDot(startDot)

    for (d: EndDot in endDots) {
      d.isEnabled = true
    }

    for (d: StartDot in startDots) {
      d.setChosen(d.index == startDot.index)

      quizLink.resetCheckImage(d.index)

      // Unchosen dots without a highlight show the unchecked image. The chosen dot and any
      // highlighted dot show the checked image.
      if (d.index != startDot.index && !d.isHighlighted) {
        d.setImageResource(R.drawable.drawableUnchecked)
      } else {
        d.setImageResource(R.drawable.drawableChecked)
      }
    }
  }

  private fun handleEndDotClick(endDot: EndDot) {
    val endDotIndex = endDot.index

    for (d: StartDot in startDots) {
      if (d.isChosen) {
        d.toggleAnswer(endDot)
        d.setChosen(false)

        d.setHighlighted(d.hasAnswers())
      } else if (d.isAnswered(endDotIndex)) {
        d.toggleAnswer(endDot)
        d.setChosen(false)

        d.setHighlighted(d.hasAnswers())

        quizLink.resetCheckImage(d.index)
      }

      // Every start dot, chosen or not, ends up with the theme's resource image after an end-dot
      // tap.
      d.setImageResource(ViewerTheme.titleResId)
    }

    for (d: EndDot in endDots) {
      // End dots stay disabled until the next start-dot tap enables them.
      d.isEnabled = false
    }

    endDot.highlight(true)
  }

}
