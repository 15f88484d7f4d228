/*
 * Holds the A-B repeat state. It keeps a mode that steps from OFF to SET_START to ACTIVE, plus
 * start and end positions that playback positions are checked against.
 */
package com.taldaro.viewer.view.audio

import androidx.annotation.IntDef

/**
 * 구간 반복 설정 값 저장 객체
 */
class AbRepeat {
    @RepeatMode
    @get:RepeatMode
    var mode: Int = MODE_OFF

    var start: Long = 0

    var end: Long = 0

    constructor()

    constructor(@RepeatMode mode: Int, start: Long, end: Long) {
        this.mode = mode
        this.start = start
        this.end = end
    }

    /**
     * Both bounds count as inside. With start 1000 and end 5000, positions 1000 and 5000 return
     * false, while 4999 is inside and 5001 returns true.
     */
    fun isOutsideRange(position: Long): Boolean {
        return position < start || position > end
    }

    fun isActive(): Boolean {
        return mode == MODE_ACTIVE
    }

    fun swapStartEnd() {
        val temp: Long = end
        end = start
        start = temp
    }

    fun reset() {
        mode = MODE_OFF
        start = 0
        end = 0
    }

    fun resetAll() {
        start = 0
        end = 0
        mode = MODE_OFF
    }

    /**
     * ab 구간 반복 재생 모드 변경
     */
    fun nextMode() {
        // This relies on the three mode constants being consecutive, so OFF (500) becomes
        // SET_START (501) and then ACTIVE (502).
        mode++
    }

    @IntDef(MODE_OFF, MODE_SET_START, MODE_ACTIVE)
    annotation class RepeatMode
    companion object {
        const val MODE_OFF: Int = 500
        const val MODE_SET_START: Int = 501
        const val MODE_ACTIVE: Int = 502
    }
}
