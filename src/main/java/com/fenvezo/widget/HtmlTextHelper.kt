/*
 * Renders an HTML string into a TextView and makes the first occurrence of a tag phrase clickable,
 * optionally adding an image after it. Both methods search for the tag in the rendered plain text,
 * not in the HTML source. If the tag is missing, they show the rendered text without spans.
 * LinkMovementMethod is set so that the clickable span receives taps.
 */
package com.fenvezo.widget

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

object HtmlTextHelper {
    @JvmStatic
    fun setImageSpanText(
        view: TextView,
        message: String,
        spanTag: String,
        drawable: Drawable,
        clickableSpan: ClickableSpan?,
    ) {
        val from = Html.fromHtml(message)
        val url = from.toString()
        val start = url.indexOf(spanTag)
        val end = start + spanTag.length
        val spannableString = SpannableString(from)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // Two characters must follow the tag: with the tag at 10 and length 5, end is 15 and the
        // text must be at least 17 long, or no spans are added.
        if (start < 0 || end + 2 > url.length) {
            view.text = spannableString
            return
        }
        val drawableSpan = ImageSpan(drawable)
        // The image goes on the character that follows the tag and one separator
        spannableString.setSpan(drawableSpan, end + 1, end + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The tap area covers the tag, the separator and the image character, ending at end + 2.
        spannableString.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                clickableSpan?.onClick(widget)
            }
        }, start, end + 2, 0)
        view.text = spannableString
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    fun setClickableSpanText(view: TextView, message: String, spanTag: String, onClickListener: View.OnClickListener?) {
        val from = Html.fromHtml(message)
        val url = from.toString()
        val start = url.indexOf(spanTag)
        val end = start + spanTag.length
        val spannableString = SpannableString(from)
        if (start < 0) {
            view.text = spannableString
            return
        }
        spannableString.setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                onClickListener?.onClick(widget)
            }
        }, start, end, 0)
        view.text = spannableString
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
