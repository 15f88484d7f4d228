/*
 * Shows and controls playback of a note's recorded audio file, and starts a download of that file
 * when it is missing. A click on the play button branches on getState(), which comes from the
 * MediaPlayer and from whether the file exists: playing pauses, paused resumes, stopped prepares a
 * new player, and a missing file schedules a download with this holder as the PlaybackCallback.
 * The callbacks ignore other note ids and keep a companion set of downloading ids that is shared
 * by every instance. A main-looper handler reposts itself every 100 ms while playing to refresh
 * the labels and seek bar. The click and download paths use filePath!!, so setFilePath, setNoteId
 * and setDownloadRequest come first.
 */
package com.taldaro.viewer.note

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import app.sync2.EventScheduler
import app.sync2.PlaybackCallback
import app.viewer.state.IdEvents
import com.fenvezo.io.FileReader
import com.fenvezo.io.FileWriter2
import com.fenvezo.media.AudioHelper
import com.fenvezo.widget.listener.SeekBarListener
import com.fenvezo.wrapper.EventBus
import com.taldaro.viewer.BookConfig
import oxford.learners.bookshelf.R
import drm.DrmSupport
import datetime.DurationUtils
import java.io.IOException
import java.util.Locale

class RecordNotePlayerHolder(
    root: View,
) : NotePanel(root.findViewById<View>(R.id.recordPlayerPanel)), PlaybackCallback {
    private val context: Context
    /**
     * Each message reads the player, shows elapsed and remaining time, and moves the seek bar on a
     * 0..1000 scale before reposting itself; removeMessages(0) ends the loop, and a null player
     * ends it silently.
     */
    private val progressHandler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                val player = mediaPlayer ?: return
                val currentPosition = player.currentPosition
                val duration = player.duration
                // Multiplying before dividing keeps integer precision: 30,000 ms of 120,000 gives
                // 30,000,000 / 120,000 = 250.
                val progress = currentPosition * 1_000 / duration
                positionText.text = DurationUtils.formatDuration(currentPosition.toLong())
                durationText.text = DurationUtils.formatDuration((duration - currentPosition).toLong())
                seekBar.progress = progress
                sendEmptyMessageDelayed(0, UPDATE_INTERVAL_MS.toLong())
            }
        }
    /**
     * Only loadingText and playButton are nullable, so they are reached with ?. or !!, while the
     * other views are used directly.
     */
    private val loadingText: TextView?
    private val positionText: TextView
    private val durationText: TextView
    private val seekBar: SeekBar
    private val playButton: ImageButton?
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Callbacks carry a note id and return early unless it equals this value, which stays 0 until
     * setNoteId runs.
     */
    private var noteId: Long = 0
    private var filePath: String? = null
    /**
     * While this is null, a click on a missing file with DRM available does nothing.
     */
    private var downloadRequest: EventScheduler? = null

    init {
        context = root.context
        loadingText = root.findViewById(R.id.recordLoadingText)
        positionText = root.findViewById(R.id.recordPositionText)
        durationText = root.findViewById(R.id.recordDurationText)
        seekBar = root.findViewById(R.id.recordSeekBar)
        playButton = root.findViewById(R.id.recordPlayButton)
        playButton?.setOnClickListener {
            when (getState()) {
                PlaybackState.PLAYING -> pausePlayback()
                PlaybackState.PAUSED -> resumePlayback()
                PlaybackState.STOP -> preparePlayer()
                PlaybackState.RESOURCE_NOT_FOUND -> {
                    // Without DRM support only a message is shown and no download is scheduled.
                    if (!DrmSupport.isAvailable(context)) {
                        AlertDialog
                            .Builder(context)
                            .setMessage(R.string.record_unavailable_message)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                            }.show()
                    } else {
                        // Passing this registers the holder, so the scheduler's results come back
                        // through onPlay, onPause, onStop, onError and onSpeedChange.
                        downloadRequest?.schedule(BookConfig.bid, noteId, filePath!!, this)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindView() {
        // An existing file shows 0 and its full length, read by AudioHelper; otherwise both labels
        // show placeholders.
        val fileExists = FileReader.exists(filePath)
        if (fileExists) {
            positionText.text = DurationUtils.formatDuration(0)
            durationText.text = DurationUtils.formatDuration(AudioHelper.getDurationMs(filePath))
        } else {
            if (!fileExists) {
                positionText.text = "--:--"
                durationText.text = "--:--"
            }
        }
        // SEEK_MAX matches the 0..1000 scale the progress handler writes.
        seekBar.max = SEEK_MAX
        seekBar.progress = 0
        seekBar.setOnSeekBarChangeListener(
            object : SeekBarListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    if (fromUser && mediaPlayer != null) {
                        val mp = mediaPlayer!!
                        // With a duration of 90,000 ms and progress 250, this seeks to 90,000 *
                        // 250 / 1,000 = 22,500 ms.
                        val posMs = mp.duration * this@RecordNotePlayerHolder.seekBar.progress / SEEK_MAX
                        mp.seekTo(posMs)
                    }
                }
            },
        )
        // A download for this note may have been started by another instance, since downloadingIds
        // is shared; the loading text is restored and onPause runs after 540 ms to add the icon
        // animation.
        if (isDownloading) {
            loadingText!!.text = "Loading 0.00%"
            loadingText.visibility = View.VISIBLE
            loadingText.postDelayed(
                {
                    onPause(noteId)
                },
                540,
            )
        }
    }

    fun setFilePath(filePath: String) {
        this.filePath = filePath
    }

    fun setNoteId(noteId: Long) {
        this.noteId = noteId
    }

    fun setDownloadRequest(downloadRequest: EventScheduler) {
        this.downloadRequest = downloadRequest
    }

    /**
     * After release, isPlaying and isPaused are both false, so getState falls back to checking the
     * file.
     */
    fun releasePlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        playButton?.setImageResource(R.drawable.play_icon)
        progressHandler.removeMessages(0)
    }

    /**
     * Any earlier player is stopped and released first. The listeners are set before setDataSource
     * and prepare so they are in place when preparation ends.
     */
    fun preparePlayer() {
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                // When ready, playback starts, the icon becomes pause, and the progress loop
                // restarts without queuing a duplicate.
                setOnPreparedListener {
                    mediaPlayer?.start()
                    playButton?.setImageResource(R.drawable.pause_icon)
                    progressHandler.removeMessages(0)
                    progressHandler.sendEmptyMessage(0)
                }
                // At the end the labels show 0 and the full length, and releasePlayer returns the
                // state to STOP.
                setOnCompletionListener { mp ->
                    seekBar.progress = 0
                    positionText.text = DurationUtils.formatDuration(0)
                    durationText.text = DurationUtils.formatDuration(mp.duration.toLong())
                    releasePlayer()
                }
                setDataSource(filePath)
                prepare()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Pausing leaves currentPosition above 0, and getState reads that as PAUSED.
     */
    private fun pausePlayback() {
        mediaPlayer?.pause()
        playButton?.setImageResource(R.drawable.play_icon)
        progressHandler.removeMessages(0)
    }

    private fun resumePlayback() {
        mediaPlayer?.start()
        playButton?.setImageResource(R.drawable.pause_icon)
        progressHandler.removeMessages(0)
        progressHandler.sendEmptyMessage(0)
    }

    private fun requestDownload() {
        downloadRequest?.schedule(BookConfig.bid, noteId, filePath!!, this)
    }

    /**
     * Once the file is gone, getState reports RESOURCE_NOT_FOUND, and the next click schedules a
     * download again.
     */
    private fun deleteRecordFile() {
        if (FileReader.exists(filePath)) {
            FileWriter2.deleteFile(filePath!!)
        }
        playButton?.setImageResource(R.drawable.play_icon)
    }

    /**
     * Clears the downloading mark and shows an error message; pressing OK posts ItemIdE for this
     * note.
     */
    override fun onPlay(noteId: Long) {
        if (this.noteId != noteId) return
        downloadingIds.remove(noteId)
        AlertDialog
            .Builder(context)
            .setMessage(R.string.record_error_message)
            .setPositiveButton(R.string.ok) { _, _ ->
                EventBus.post(IdEvents.ItemIdE(noteId))
            }.show()
    }

    /**
     * Marks the note as downloading and shows the animated loading icon at 0.00%.
     */
    override fun onPause(noteId: Long) {
        if (this.noteId != noteId) return
        downloadingIds.add(noteId)
        playButton?.setImageResource(R.drawable.loading_icon)
        playButton?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_animation))
        // The "%s" slot takes "%" as an ordinary argument, so 0.0f gives "Loading 0.00%".
        loadingText?.text = String.format(Locale.US, "Loading %.2f%s", 0.0f, "%")
        loadingText?.visibility = View.VISIBLE
    }

    /**
     * Clears the downloading mark and lets the user retry the download or delete the local file.
     */
    override fun onStop(noteId: Long) {
        if (this.noteId != noteId) return
        downloadingIds.remove(noteId)
        AlertDialog
            .Builder(context)
            .setMessage(R.string.record_retry_message)
            .setPositiveButton(R.string.retry) { _, _ ->
                requestDownload()
            }.setNegativeButton(R.string.delete) { _, _ ->
                deleteRecordFile()
            }.show()
    }

    /**
     * Clears the loading state. If a file exists at audioPath it becomes filePath and its length
     * is shown, then preparePlayer starts playback.
     */
    override fun onError(
        noteId: Long,
        audioPath: String,
    ) {
        if (this.noteId != noteId) return
        downloadingIds.remove(noteId)
        playButton?.clearAnimation()
        playButton?.setImageResource(R.drawable.play_icon)
        loadingText?.visibility = View.GONE
        if (FileReader.exists(audioPath)) {
            val recordDurationMs = AudioHelper.getDurationMs(audioPath)
            filePath = audioPath
            positionText.text = DurationUtils.formatDuration(0)
            durationText.text = DurationUtils.formatDuration(recordDurationMs)
        }
        preparePlayer()
    }

    /**
     * With percent 42.5f the text reads "Loading 42.50%". Only loadingText changes here;
     * downloadingIds is not touched.
     */
    override fun onSpeedChange(
        noteId: Long,
        percent: Float,
    ) {
        if (loadingText == null) return
        if (noteId != this.noteId) return
        loadingText.text = String.format(Locale.US, "Loading %.2f%s", percent, "%")
    }

    /**
     * The EventBus registration exists only while the panel is shown, between show2 and hide.
     */
    override fun hide() {
        super.hide()
        playButton!!.visibility = View.GONE
        EventBus.unregister(this)
    }

    override fun show2() {
        super.show2()
        playButton!!.visibility = View.VISIBLE
        EventBus.register(this)
    }

    /**
     * With filePath cleared, getState reports RESOURCE_NOT_FOUND until a path is set again.
     */
    override fun onRefresh() {
        filePath = null
        releasePlayer()
    }

    /**
     * PLAYING is tested before PAUSED because a playing player also has a position above 0.
     */
    fun getState(): PlaybackState {
        return when {
            isPlaying -> PlaybackState.PLAYING
            isPaused -> PlaybackState.PAUSED
            FileReader.exists(filePath) -> PlaybackState.STOP
            else -> PlaybackState.RESOURCE_NOT_FOUND
        }
    }

    val isPlaying: Boolean get() = mediaPlayer?.isPlaying == true
    /**
     * Any live player that is not playing and whose position is past 0 counts as paused; a null
     * player counts as 0.
     */
    private val isPaused: Boolean get() = (mediaPlayer?.currentPosition ?: 0) > 0
    private val isDownloading: Boolean get() = downloadingIds.contains(noteId)

    enum class PlaybackState {
        STOP,
        PAUSED,
        PLAYING,
        RESOURCE_NOT_FOUND,
    }

    companion object {
        /**
         * At 100 ms the labels and seek bar update ten times a second.
         */
        private const val UPDATE_INTERVAL_MS: Int = 100
        private const val SEEK_MAX: Int = 1_000

        /** Ids of notes whose record files are being downloaded. */
        private val downloadingIds: MutableSet<Long> = HashSet()
    }
}
