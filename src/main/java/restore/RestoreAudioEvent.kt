package restore

import com.taldaro.viewer.view.audio.AudioSavedState

/** Posted after a restart so the audio panel and its listeners take up the saved playback. */
class RestoreAudioEvent(@JvmField val state: AudioSavedState)
