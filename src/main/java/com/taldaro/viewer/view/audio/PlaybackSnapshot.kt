/*
 * Mutable holder of one audio source's path, position, volume and playback flags.
 */
package com.taldaro.viewer.view.audio

class PlaybackSnapshot(
    var path: String,
    var position: Long,
    var volume: Float,
    var isAutoPlay: Boolean,
    var isLooping: Boolean,
    var isMuted: Boolean
)
