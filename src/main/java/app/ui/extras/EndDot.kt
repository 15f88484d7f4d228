/*
 * An answer target dot that shows the theme's subtitle image, loads its layer data and index on
 * construction, and shows highlighting through the view's activated flag.
 */
package app.ui.extras

import android.annotation.SuppressLint
import android.content.Context
import app.viewer.ViewerTheme
import com.taldaro.viewer.layer.LayerItem.LayerOptions
import lib.xmlparser.LObject

@SuppressLint("ViewConstructor")
class EndDot(context: Context, xml: LObject, layerOptions: LayerOptions) : QuizDot(context) {
    init {
        setImageResource(ViewerTheme.subtitleResId)
        load(xml, layerOptions)
    }

    fun highlight(flag: Boolean) {
        isActivated = flag
    }
}
