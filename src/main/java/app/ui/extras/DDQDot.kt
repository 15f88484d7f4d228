/*
 * A quiz dot that also holds integer answers read from the comma-separated Answer value.
 * Construction loads the layer data, then enables the dot only when its Index equals
 * DEFAULT_INDEX. Highlighted and chosen states map onto the view's activated and selected flags.
 */
package app.ui.extras

import android.annotation.SuppressLint
import android.content.Context
import app.viewer.ViewerTheme
import com.taldaro.viewer.layer.LayerItem.LayerOptions
import lib.xmlparser.LObject

@SuppressLint("ViewConstructor")
class DDQDot(context: Context, xml: LObject, layerOptions: LayerOptions) : QuizDot(context) {
    private var answers: List<Int> = emptyList()

    init {
        setBackgroundResource(ViewerTheme.iconResId)
        load(xml, layerOptions)
        // Must follow load, since index is 0 until load parses Index.
        isEnabled = isFirstDot
    }

    override fun load(xml: LObject, layerOptions: LayerOptions?) {
        super.load(xml, layerOptions)
        try {
            if (xml.getValue("Answer").isNullOrEmpty()) {
                // With no Answer, answers stays empty.
                return
            }
            // For "2,5," this gives [2, 5], as the trailing empty piece is dropped; a non-number
            // throws before assignment and leaves answers unchanged.
            val answers = xml.getValue("Answer").split(",").dropLastWhile { it.isEmpty() }.map { it.toInt() }
            this.answers = answers
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /*
	 * 하이라이트 상태.
	 */
    val isHighlighted: Boolean
        get() = isActivated

    /*
	 * 선택 상태.
	 */
    val isChosen: Boolean
        get() = isSelected

    /**
     * Duplicates count, so "3,3" gives 2.
     */
    val occurrenceCount: Int
        get() = answers.size

    fun hasAnswer(text: Int): Boolean {
        return answers.contains(text)
    }

    val isFirstDot: Boolean
        get() = DEFAULT_INDEX == index

    fun setHighlighted(flag: Boolean) {
        isActivated = flag
    }

    fun setChosen(flag: Boolean) {
        isSelected = flag
    }

    companion object {
        const val DEFAULT_INDEX = 1
    }
}
