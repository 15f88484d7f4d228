/*
 * Reports touches that land outside a chosen group of views. Only one target is held at a time,
 * replaced by setTarget and removed by clearTarget. A down event outside all of the target's views
 * notifies its listener and is reported as consumed.
 */
package ui.touchoutside

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

class DefaultTouchOutsideBroadcaster(private val activity: Activity) :
    TouchOutsideBroadcaster {

    private var target: TouchOutsideAreaTarget? = null

    override fun clearTarget() {
        target = null
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val t = target
        // Without a target, or for any action other than ACTION_DOWN, returns false and leaves the
        // event unhandled.
        return if (t != null && event.action == MotionEvent.ACTION_DOWN &&
            t.isOutside(activity, event.rawX.toInt(), event.rawY.toInt())
        ) {
            t.getListener().onTouchOutside()
            true
        } else {
            false
        }
    }

    override fun setTarget(target: TouchOutsideAreaTarget) {
        this.target = target
    }

    class TouchOutsideAreaTarget(
        private val insideAreaViews: List<View>,
        private val listener: TouchOutsideListener,
    ) {
        /**
         * Optional ids resolved against the activity on every check; setViewIds replaces them and
         * returns the target for chaining.
         */
        private var viewIds: Array<Int>? = null

        fun setViewIds(viewIds: Array<Int>): TouchOutsideAreaTarget {
            this.viewIds = viewIds
            return this
        }

        private fun collectTargetViews(activity: Activity): List<View> {
            val result = mutableListOf<View>()
            result.addAll(insideAreaViews)
            // Ids with no matching view are skipped.
            viewIds?.forEach { id ->
                activity.findViewById<View>(id)?.let { view ->
                    result.add(view)
                }
            }
            return result
        }

        fun isOutside(activity: Activity, x: Int, y: Int): Boolean {
            collectTargetViews(activity).forEach { view ->
                val globalVisibleRect = Rect()
                view.getGlobalVisibleRect(globalVisibleRect)
                // One view whose visible area contains the point is enough to count as inside;
                // with no views at all every touch is outside.
                if (globalVisibleRect.contains(x, y)) return false
            }
            return true
        }

        fun getListener(): TouchOutsideListener = listener
    }
}
