/*
 * Inflates the toast layout into a LinearLayout, maps a message's numeric type to an icon, an icon
 * visibility and a text colour, and then sets the text.
 */
package com.taldaro.component.toast

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.taldaro.component.SpindleText
import resources2.colorFrom
import toast.SpindleToastMessage as ToastMessage
import oxford.learners.bookshelf.R

/**
 * Class for showing {@link ToastMessage} messages.
 */
internal class ToastView(context: Context) : LinearLayout(context) {

    private val icon: ImageView
    private val text: SpindleText

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot true makes this LinearLayout the parent of the inflated views, so the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.toast_view, this, true)

        icon = findViewById(R.id.icon)
        text = findViewById(R.id.text)
    }

    fun setMessage(message: ToastMessage) {
        setType(message.type)
        setMessage(message.message)
    }

    private fun setMessage(message: String) {
        text.text = message
    }

    private fun setType(@ToastMarker type: Int) {
        icon.setImageResource(iconFor(type))
        icon.visibility = iconVisibility(type)
        text.setTextColor(textColorFor(type))
    }

    @DrawableRes
    private fun iconFor(type: Int): Int {
        // Type 1 and any unknown value get the default drawable, although iconVisibility hides the
        // icon for them.
        return when (type) {
            1 -> R.drawable.toast_icon_default
            2 -> R.drawable.toast_icon_type2
            3 -> R.drawable.toast_icon_type3
            4 -> R.drawable.toast_icon_type4
            else -> R.drawable.toast_icon_default
        }
    }

    /**
     * Only types 2, 3 and 4 show an icon; every other type sets it to GONE, which also removes its
     * space.
     */
    private fun iconVisibility(type: Int): Int {
        return when (type) {
            2 -> VISIBLE
            3 -> VISIBLE
            4 -> VISIBLE
            else -> GONE
        }
    }

    @ColorInt
    private fun textColorFor(type: Int): Int {
        // Only type 4 uses the alert text colour.
        return if (type == 4)
            context.colorFrom(R.color.toast_text_alert)
        else
            context.colorFrom(R.color.toast_text_default)
    }
}
