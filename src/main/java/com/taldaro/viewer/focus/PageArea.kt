/*
 * Mutable bounds and display values for one page area; @JvmField exposes each property as a public
 * field, so Java code such as LinkHitTester reads left, top, width and height directly.
 */
package com.taldaro.viewer.focus

import com.taldaro.viewer.layer.LayerItem

/**
 * A part of one page (0-based pageIndex) in content pixels, with the size and ratio it is shown
 * at in focus and exercise mode.
 */
class PageArea(@JvmField var pageIndex: Int) {
    @JvmField var left: Int = 0
    @JvmField var top: Int = 0
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField var ratio: Float = 1f
    @JvmField var extraWidth: Int = 0
    @JvmField var extraHeight: Int = 0
    @JvmField var selectedIndex: Int = 0

    /** Layer options that place content rects of this area in the area's view. */
    fun createLayer(): LayerItem.LayerOptions = LayerItem.LayerOptions(this)
}
