/*
 * Stateless helpers read system bar and action bar sizes and switch a window between normal and
 * immersive system UI. Each call works only on the Window or resources passed in. Immersive mode
 * uses WindowInsetsControllerCompat on API 30 and later and decor view visibility flags below
 * that, and isImmersive reads only those flags. Dialog windows are made non-focusable before
 * taking the same immersive path.
 */
package app.system

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import device.DeviceUtils
import resources2.DensityConverter

object SystemUI {
    object ActionBarSize {
        @JvmStatic
        fun getActionBarHeight(context: Context): Int =
            TypedValue().let {
                // Resolves the theme's actionBarSize and converts the complex dimension to whole
                // pixels, so 56dp at density 2.0 gives 112; an unresolved attribute yields 0.
                if (context.theme.resolveAttribute(android.R.attr.actionBarSize, it, true))
                    TypedValue.complexToDimensionPixelOffset(it.data, context.resources.displayMetrics)
                else
                    0
            }
    }

    object DialogImmersiveMode {
        /**
         * Returns null and does nothing for a null window; clearImmersive lifts only the focus
         * flag and leaves the bars hidden.
         */
        fun applyImmersive(window: Window?): Unit? =
            window?.run {
                setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                ImmersiveSystemUi.applyImmersiveFlags(this)
            }

        fun clearImmersive(window: Window?): Unit? =
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    @Suppress("DEPRECATION")
    object ImmersiveSystemUi {
        @JvmStatic
        fun hideSystemUi(activity: Activity): Unit = applyImmersiveFlags(activity.window)

        @JvmStatic
        fun hideSystemUi(dialog: Dialog): Unit = applyImmersiveFlags(dialog.window)

        @JvmStatic
        fun applyImmersiveFlags(window: Window?) {
            // SDK_INT above Q means API 30 or later, where the window is dereferenced and so must
            // not be null; on older levels a null window changes nothing.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                ViewCompat.getWindowInsetsController(window!!.decorView)?.apply {
                    // Bars hidden this way reappear briefly on a swipe from the screen edge and
                    // then hide again.
                    setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
                    hide(WindowInsetsCompat.Type.systemBars())
                }
            } else  //since API 30 flags are deprecated
                window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
        }

        /**
         * Compares for exact equality with the five flags set by applyImmersiveFlags, so any extra
         * bit, such as the one setLightStatusBar adds, makes this return false.
         */
        @JvmStatic
        fun isImmersive(activity: Activity): Boolean =
            activity.window.decorView.systemUiVisibility == (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN)

        /**
         * Casts the context, so it must be an Activity.
         */
        @JvmStatic
        fun isImmersive(context: Context): Boolean = isImmersive(context as Activity)
    }

    object NavigationBarSize {
        /**
         * Default heights in dp: 48 on tablets and 42 otherwise, used only when no platform height
         * is found.
         */
        private const val tallNavBarHeightDp = 48
        private const val shortNavBarHeightDp = 42

        @JvmStatic
        fun getNavigationBarHeight(context: Context): Int {
            // Stays 0 when both hardware keys exist or the platform dimension is missing.
            var result = 0
            // Without hardware home/back keys the system draws an on-screen navigation bar
            if (!KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME) || !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)) {
                val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    result = context.resources.getDimensionPixelSize(resourceId)
                }
            }
            return when {
                // A zero result still becomes the dp default when the detector finds a bar, so a
                // device with hardware keys but a visible bar gets 48 or 42 dp.
                result == 0 && NavigationBarDetector.hasNavigationBar(context) -> getDefaultNavigationBarHeight(context)
                else -> result
            }
        }

        @JvmStatic
        fun getDefaultNavigationBarHeight(context: Context): Int =
            DensityConverter.dpToPx(context, when {
                DeviceUtils.isTablet(context) -> tallNavBarHeightDp
                else -> shortNavBarHeightDp
            })
    }

    object NavigationBarDetector {
        @JvmStatic
        fun hasNavigationBar(context: Context): Boolean = hasNavigationBarByHeight(context) || hasNavigationBarByWidth(context)

        @JvmStatic
        fun hasNavigationBarByHeight(context: Context): Boolean {
            // The context must be an Activity; getRealMetrics includes system decoration while
            // getMetrics does not, so a real height of 2400 against 2280 gives 120 and true, and
            // equal values give false.
            val display = (context as Activity).windowManager.defaultDisplay

            val realDisplayMetrics = DisplayMetrics()
            display.getRealMetrics(realDisplayMetrics)
            val realHeight = realDisplayMetrics.heightPixels

            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val displayHeight = displayMetrics.heightPixels

            val hasRealHeight = realHeight - displayHeight > 0
            return hasRealHeight
        }

        private fun hasNavigationBarByWidth(context: Context): Boolean {
            val display = (context as Activity).windowManager.defaultDisplay

            val realDisplayMetrics = DisplayMetrics()
            display.getRealMetrics(realDisplayMetrics)
            val realWidth = realDisplayMetrics.widthPixels

            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val displayWidth = displayMetrics.widthPixels

            val hasRealWidth = realWidth - displayWidth > 0
            return hasRealWidth
        }
    }

    object StatusBarHelper {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun setStatusBarColor(context: Context, @ColorInt color: Int) {
            // Non-Activity contexts are ignored; the window must draw system bar backgrounds for
            // statusBarColor to show.
            if (context is Activity) {
                context.window.apply {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = color
                }
            }
        }

        @JvmStatic
        fun getStatusBarHeight(context: Context): Int {
            var result = 0
            // Looks up the platform's status_bar_height dimension by name and returns 0 when it is
            // absent.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0)
                result = context.resources.getDimensionPixelSize(resourceId)
            return result
        }

        /**
         * Lets the activity window extend past the screen's decor limits; the context must be an
         * Activity.
         */
        @JvmStatic
        fun setLayoutNoLimits(context: Context): Unit =
            (context as Activity).window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )

        @JvmStatic
        fun toggleLightStatusBar(activity: Activity) {
            val decorSystemUi = activity.window.decorView.systemUiVisibility
            // XOR flips only the light status bar bit, so two calls restore the original state and
            // other flags stay unchanged.
            activity.window.decorView.systemUiVisibility = decorSystemUi xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        /**
         * OR sets the bit without clearing others, so repeated calls have no further effect.
         */
        @JvmStatic
        fun setLightStatusBar(activity: Activity) =
            activity.window.decorView.run { systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR }
    }
}
