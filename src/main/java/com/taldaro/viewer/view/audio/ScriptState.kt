/*
 * Holds a script's captions, which may be null, and whether its panel is on, and exposes both
 * through two getters.
 */
package com.taldaro.viewer.view.audio

import com.taldaro.viewer.video.subtitle.Caption

/** The script panel of the audio view: its lines and whether it is shown. */
class ScriptState(private val subtitles: List<Caption>?, private val subtitlesOn: Boolean) {
    fun getSubtitles(): List<Caption>? = subtitles

    fun isSubtitlesOn(): Boolean = subtitlesOn
}
