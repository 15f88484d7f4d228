/*
 * Captures the audio player, A-B repeat and subtitle state into a View saved state, and writes it
 * to a Parcel. The Parcel constructor reads the fields back in the same order that writeToParcel
 * writes them. The caption list is never written, so a state restored from a Parcel has null
 * subtitles in subtitleState. The playbackSnapshot and abRepeat getters build fresh objects from
 * the stored fields.
 */
package com.taldaro.viewer.view.audio

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.taldaro.viewer.video.subtitle.Caption

/**
 * Saved view state of the audio player.
 * Stores playback position, AB repeat range, script state, and audio configuration.
 */
class AudioSavedState : View.BaseSavedState {
    val subtitleState: ScriptState
        /**
         * @return ScriptState built from the saved subtitles
         */
        get() = ScriptState(subtitles, subtitlesOn)

    @JvmField
    var mode: Int = 2
    private var autoPlay: Boolean
    @JvmField
    var volume: Float
    var position: Long
    var path: String?
    private var subtitles: List<Caption>? = null
    private var subtitlesOn: Boolean
    var repeatState: Int
    var rangeStart: Long
    var rangeEnd: Long
    @JvmField
    var muted: Boolean = false
    @JvmField
    var looping: Boolean = false

    /**
     * A null abRepeat falls back to MODE_OFF with a 0 to 0 range. A null scriptState leaves the
     * subtitles null and turned off.
     */
    constructor(
        superState: Parcelable?,
        audio: PersistenceAudioProxy,
        abRepeat: AbRepeat?,
        scriptState: ScriptState?
    ) : super(superState) {
        autoPlay = audio.isPlaying()
        // The volume field is filled from the proxy's play speed.
        volume = audio.getPlaySpeed()
        position = audio.getCurrentPosition()
        path = audio.getSource()
        subtitles = scriptState?.getSubtitles()
        subtitlesOn = if (scriptState == null) false else scriptState.isSubtitlesOn()
        repeatState = if (abRepeat == null) AbRepeat.Companion.MODE_OFF else abRepeat.mode
        rangeStart = if (abRepeat == null) 0 else abRepeat.start
        rangeEnd = if (abRepeat == null) 0 else abRepeat.end
    }

    /**
     * Reads must follow writeToParcel's order exactly: looping, muted, mode, autoPlay, volume,
     * position, path, subtitlesOn, repeatState, rangeStart, rangeEnd. Reordering any one of them
     * shifts every value read after it.
     */
    private constructor(`in`: Parcel) : super(`in`) {
        looping = `in`.readByte().toInt() == 1
        muted = `in`.readByte().toInt() == 1
        mode = `in`.readInt()
        autoPlay = `in`.readByte().toInt() == 1
        volume = `in`.readFloat()
        position = `in`.readLong()
        path = `in`.readString()
        subtitlesOn = `in`.readByte().toInt() == 1
        repeatState = `in`.readInt()
        rangeStart = `in`.readLong()
        rangeEnd = `in`.readLong()
    }

    /**
     * 오디오 상태
     */
    val playbackSnapshot: PlaybackSnapshot
        get() = PlaybackSnapshot(path!!, position, volume, autoPlay, looping, muted)

    /**
     * @return AbRepeat
     */
    val abRepeat: AbRepeat
        get() = AbRepeat(repeatState, rangeStart, rangeEnd)

    /**
     * Each Boolean takes one byte, 1 for true and 0 for false, and is decoded by comparing with 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeByte((if (looping) 1 else 0).toByte())
        out.writeByte((if (muted) 1 else 0).toByte())
        out.writeInt(mode)
        out.writeByte((if (autoPlay) 1 else 0).toByte())
        out.writeFloat(volume)
        out.writeLong(position)
        out.writeString(path)
        out.writeByte((if (subtitlesOn) 1 else 0).toByte())
        out.writeInt(repeatState)
        out.writeLong(rangeStart)
        out.writeLong(rangeEnd)
    }

    /**
     * Android locates this CREATOR to rebuild the state, and createFromParcel hands the Parcel to
     * the private constructor.
     */
    companion object CREATOR : Parcelable.Creator<AudioSavedState> {
        override fun createFromParcel(source: Parcel): AudioSavedState {
            return AudioSavedState(source)
        }

        override fun newArray(size: Int): Array<AudioSavedState?> {
            return arrayOfNulls<AudioSavedState>(size)
        }
    }
}
