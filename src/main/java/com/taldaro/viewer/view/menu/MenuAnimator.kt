/*
 * Slides a menu bar and a control menu in and out of view together. It animates translationY in
 * portrait and translationX in landscape. Orientation comes from the display size read once at
 * construction. The menu bar moves between 0 and minus slideDistance, while the control menu moves
 * between 0 and slideOffset in the opposite direction. hide runs for 240 ms and makes the locker
 * and dynamic children invisible once it ends. show runs for 160 ms and makes them visible as it
 * starts.
 */
package com.taldaro.viewer.view.menu

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.WindowManager
import com.fenvezo.widget.listener.EmptyAnimatorListener
import oxford.learners.bookshelf.R

/**
 * Animated menu visibility controller with slide transitions.
 * Slides the inform menu and the function menu in and out.
 */
class MenuAnimator(context: Context, menuBar: View, controlMenu: View) {
    private val menuBar: View
    private val controlMenu: View
    var screenHeight = 0
        private set
    private var screenWidth = 0
    private val menuInset: Float
    private val slideDistance: Float

    init {
        this.menuBar = menuBar
        this.controlMenu = controlMenu
        menuInset = context.resources.getDimension(R.dimen.menuInset).toFloat()
        slideDistance = context.resources.getDimension(R.dimen.slideDistance).toFloat()

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        screenWidth = windowManager.defaultDisplay.width
        screenHeight = windowManager.defaultDisplay.height
    }

    /**
     * In portrait this is the control menu's current height minus menuInset, so a height of 300
     * with an inset of 40 slides it 260. Landscape uses slideDistance instead. The value is read
     * each time an animation is built.
     */
    private val slideOffset: Float
        get() = if (this.isPortrait) controlMenu.getHeight() - menuInset else slideDistance

    private val restPosition: Float
        get() = 0f

    /**
     * The check uses >=, so a square display counts as portrait. For example, 1080x1920 is
     * portrait and 1920x1080 is landscape.
     */
    private val orientation: Int
        get() = if (screenHeight >= screenWidth) Configuration.ORIENTATION_PORTRAIT else Configuration.ORIENTATION_LANDSCAPE

    /**
     * The menu bar always moves in the negative direction, up in portrait or left in landscape, by
     * slideDistance in either orientation.
     */
    private val hiddenPosition: Float
        get() = -slideDistance

    private val visiblePosition: Float
        get() = 0f

    private val isPortrait: Boolean
        get() = orientation == Configuration.ORIENTATION_PORTRAIT

    fun hide() {
        // ObjectAnimator resolves these property names to the View's setTranslationY or
        // setTranslationX.
        val direction: String = if (this.isPortrait) "translationY" else "translationX"
        val menuBarMove: ObjectAnimator = ObjectAnimator.ofFloat(
            menuBar,
            direction,
            visiblePosition,
            hiddenPosition
        )
        val menuMove: ObjectAnimator = ObjectAnimator.ofFloat(
            controlMenu,
            direction,
            restPosition,
            slideOffset
        )
        val set: AnimatorSet = AnimatorSet()
        set.playTogether(menuBarMove, menuMove)
        // The children are hidden only after the slide finishes, so they stay visible while the
        // menus move out.
        set.addListener(object : EmptyAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                val locker = menuBar.findViewById<View?>(R.id.locker)
                if (locker != null) locker.visibility = View.INVISIBLE
                val dynamic = controlMenu.findViewById<View?>(R.id.dynamic)
                if (dynamic != null) dynamic.visibility = View.INVISIBLE
            }
        })
        set.setDuration(240).start()
    }

    fun show() {
        val direction: String = if (this.isPortrait) "translationY" else "translationX"
        val menuBarMove: ObjectAnimator = ObjectAnimator.ofFloat(
            menuBar,
            direction,
            hiddenPosition,
            visiblePosition
        )
        val menuMove: ObjectAnimator = ObjectAnimator.ofFloat(
            controlMenu,
            direction,
            slideOffset,
            restPosition
        )
        val set: AnimatorSet = AnimatorSet()
        set.playTogether(menuBarMove, menuMove)
        set.addListener(object : EmptyAnimatorListener() {
            // The children are made visible before the slide begins, so they appear throughout the
            // slide back in.
            override fun onAnimationStart(animation: Animator) {
                val locker = menuBar.findViewById<View?>(R.id.locker)
                if (locker != null) locker.visibility = View.VISIBLE
                val dynamic = controlMenu.findViewById<View?>(R.id.dynamic)
                if (dynamic != null) dynamic.visibility = View.VISIBLE
            }
        })
        set.setDuration(160).start()
    }
}
