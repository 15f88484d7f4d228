/*
 * Builds a PopupWindow around a ToastView that is sized once at construction and anchored to the
 * bottom of the parent view. Construction fills in the message, measures the view, fixes the popup
 * width and installs the swipe and detach listeners. show() then posts to the parent, computes the
 * bottom offset and schedules a timed dismissal. Callers obtain instances through the make
 * factories and may chain setOffsetY before show.
 */
package com.taldaro.component.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.StringRes
import contextutils.activity
import contextutils.dimension
import device.isTableDevice
import device.screenWidth
import app.system.SystemUI as SystemUi
import toast.SpindleToastMessage as ToastMessage
import oxford.learners.bookshelf.R

/**
 * A lightweight, dismissible popup toast UI component.
 *
 * Shows a single ToastMessage near the bottom of the parent view and
 * dismisses it after the message's duration, when it is swiped down,
 * or when the parent view is detached from its window.
 */
class ToastPopup(
    private val parent: View,
    private val toastMessage: ToastMessage
) {
    private val context: Context = parent.context
    private val toastView: ToastView = ToastView(context).apply {
        setMessage(toastMessage)
    }

    private val popup = PopupWindow(
        toastView,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    private var offsetY = 0

    init {
        setup()
    }

    fun isShown(): Boolean {
        return popup.isShowing
    }

    fun show() {
        parent.post {
            // In immersive mode only offsetY and the margin count; otherwise the navigation bar
            // height is added too, e.g. offsetY 0, a 24 px margin and a 48 px bar give 72 px.
            val bottomSpace = if (SystemUi.ImmersiveSystemUi.isImmersive(context.activity()))
                offsetY + context.dimension(R.dimen.toast_bottom_margin)
            else
                offsetY + context.dimension(R.dimen.toast_bottom_margin) +
                    SystemUi.NavigationBarSize.getNavigationBarHeight(context.activity())

            popup.showAtLocation(
                parent, Gravity.BOTTOM, 0,
                bottomSpace.toInt()
            )
            // The dismissal timer starts when the posted block runs and the popup appears, not
            // when show() was called.
            dismiss(toastMessage.duration)
        }
    }

    private fun dismiss(delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed(
            { popup.dismiss() },
            delay
        )
    }

    /**
     * Tablets get a fixed width: the screen width minus one side margin on each side. Phones use
     * the measured content width, capped at the maximum toast width.
     */
    private fun width(): Int {
        return if (context.isTableDevice()) {
            val sideMargins = context.dimension(R.dimen.toast_side_margin) * 2
            (context.activity().screenWidth() - sideMargins).toInt()
        } else {
            Math.min(toastView.measuredWidth, context.dimension(R.dimen.toast_max_width).toInt())
        }
    }

    private fun setup() {
        // This must run before width(), whose phone branch reads measuredWidth.
        toastView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        popup.width = width()
        popup.animationStyle = R.style.ToastAnimation

        // Returning true consumes every touch, so the click is fired by hand on ACTION_UP. A move
        // whose y, relative to the toast's top, exceeds the dismiss distance closes the popup.
        toastView.setOnTouchListener { _, event ->
            val dismissDistance = context.dimension(R.dimen.toast_dismiss_distance)
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    val direction = event.y.toInt()
                    if (direction > dismissDistance) {
                        popup.dismiss()
                    }
                }
                MotionEvent.ACTION_UP -> toastView.performClick()
            }
            true
        }
        // Closes the popup when the parent leaves its window, so the toast does not outlive its
        // anchor.
        parent.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                popup.dismiss()
            }
        })
    }

    /**
     * Returns this so the call can be chained between make and show.
     */
    fun setOffsetY(y: Int): ToastPopup {
        this.offsetY = y
        return this
    }

    companion object {

        @JvmStatic
        fun make(parent: View, @StringRes resId: Int, @ToastMarker type: Int): ToastPopup {
            val message = parent.context.getText(resId).toString()
            return make(parent, message, type)
        }

        @JvmStatic
        fun make(parent: View, message: String, @ToastMarker type: Int): ToastPopup {
            val toastMessage = ToastMessage(type, message)
            return ToastPopup(parent, toastMessage)
        }
    }
}
