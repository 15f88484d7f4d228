package device

import android.app.Activity
import android.content.Context

/** Whether the screen is a tablet's, as DeviceUtils tells it. */
fun Context.isTableDevice(): Boolean = DeviceUtils.isTablet(this)

/** The screen width in pixels. */
fun Activity.screenWidth(): Int = DeviceUtils.screenWidth(this)
