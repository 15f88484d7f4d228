/*
 * Records audio into a note's file with a PlaybackEngine, showing elapsed or remaining time, an
 * input level bar and a blinking record icon. The toggle button starts or stops recording
 * depending on the engine's state. startRecording deletes any old file, creates a new engine and
 * starts a main-looper tick loop. The loop runs every 160 ms and stops the recording itself once
 * it passes MAX_RECORD_MS. The file path must be set through setFilePathOrDefault before recording
 * starts.
 */
package com.taldaro.viewer.note

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.fenvezo.io.FileReader
import com.fenvezo.io.FileWriter2
import oxford.learners.bookshelf.R
import com.taldaro.viewer.player.PlaybackEngine
import com.taldaro.viewer.util.FileNames
import datetime.DurationUtils

@SuppressLint("HandlerLeak")
class RecordTimerHolder(
    root: View,
) : NotePanel(root.findViewById<View>(R.id.recordTimerPanel)) {
    private val context: Context
    private val compactLayout: Boolean
    /**
     * When true, the label shows time left before the limit instead of time elapsed.
     */
    private val countsDown: Boolean
    private val progressBar: ProgressBar
    private val divider: View
    private val timeText: TextView
    private val toggleButton: ImageButton
    /**
     * Each tick reads the elapsed time, enforces the limit, swaps the icon, and updates the label
     * and level bar before reposting; it ends once the recorder is gone or stopped.
     */
    private val tickHandler =
        object : Handler(Looper.getMainLooper()) {
            private var blinking = false
            private var tickCount = 0

            private fun toggleIcon() {
                blinking = !blinking
                tickCount = 0
                toggleButton.setImageResource(
                    if (blinking) R.drawable.record_icon else R.drawable.record_icon_alt,
                )
            }

            // Counting down with 20,500 ms elapsed shows 120,500 - 20,500 = 100,000 ms.
            private fun adjustDisplayTime(realMs: Long): Long = if (countsDown) MAX_RECORD_MS - realMs else realMs

            override fun handleMessage(msg: Message) {
                if (recorder == null || !isRecording) return
                val duration = recorder!!.getElapsedMillis()

                // stopRecording clears the queue, but this tick still reposts; the next tick then
                // returns early because isRecording is false.
                if (MAX_RECORD_MS < duration) {
                    stopRecording()
                }

                // The post-increment makes the comparison hit 7 on the eighth tick, so the icon
                // swaps about every 8 x 160 = 1,280 ms.
                if (tickCount++ == 7) toggleIcon()

                timeText.text = DurationUtils.formatDuration(adjustDisplayTime(duration))
                progressBar.progress = recorder!!.getLevel()
                sendEmptyMessageDelayed(0, TICK_INTERVAL_MS)
            }
        }
    private val buttonParams: LinearLayout.LayoutParams
    private var recorder: PlaybackEngine? = null
    private var filePath: String? = null
    private var showControls = true

    init {
        context = root.context
        compactLayout = context.resources.getBoolean(R.bool.compact_layout)
        countsDown = context.resources.getBoolean(R.bool.record_counts_down)
        progressBar = root.findViewById(R.id.recordLevelBar)
        // The level from getLevel is drawn against this maximum of 60.
        progressBar.max = 60
        divider = root.findViewById(R.id.recordDivider)
        timeText = root.findViewById(R.id.recordTimeText)
        toggleButton = root.findViewById(R.id.recordToggleButton)
        toggleButton.setOnClickListener {
            when {
                isRecording -> stopRecording()
                else -> startRecording()
            }
        }
        // The cast needs a LinearLayout parent. hide and show2 change the weight on this same
        // object and then reassign it.
        buttonParams = toggleButton.layoutParams as LinearLayout.LayoutParams
    }

    override fun hide() {
        super.hide()

        // In a non-compact layout the divider and button are first hidden, but a true showControls
        // shows them again, so that flag decides.
        buttonParams.weight = 0.5f
        toggleButton.layoutParams = buttonParams
        if (!compactLayout) {
            divider.visibility = View.GONE
            toggleButton.visibility = View.GONE
        }
        if (showControls) {
            divider.visibility = View.VISIBLE
            toggleButton.visibility = View.VISIBLE
        }
    }

    override fun show2() {
        super.show2()

        // The divider is always hidden here, and the button is shown only in a non-compact layout.
        buttonParams.weight = 1f
        toggleButton.layoutParams = buttonParams
        divider.visibility = View.GONE
        if (!compactLayout) {
            toggleButton.visibility = View.VISIBLE
        }
    }

    /**
     * Any active recording is stopped and the tick loop cleared, while recorder and filePath are
     * kept.
     */
    override fun onRefresh() {
        if (recorder == null) {
        } else if (recorder!!.isRecording()) {
            recorder?.stop(701)
        }
        tickHandler.removeMessages(0)
    }

    fun getFilePath(): String? = filePath

    val isRecording: Boolean get() = recorder?.isRecording() == true

    fun setFilePathOrDefault(
        recordPath: String?,
        itemId: Int,
        timestamp: Long,
    ) {
        filePath = recordPath
        // Null, empty or the literal text "null" all fall back to a name built from itemId and
        // timestamp.
        if (recordPath == null || recordPath.isEmpty() || filePath == "null") {
            filePath = FileNames.getPageAudioName(context, itemId, timestamp)
        }
    }

    fun setShowControls(showControls: Boolean) {
        this.showControls = showControls
    }

    /**
     * Any existing file is deleted and any earlier engine stopped before a new one starts, and the
     * tick queue is reset so only one loop runs.
     */
    fun startRecording() {
        if (FileReader.exists(filePath)) {
            FileWriter2.deleteFile(filePath!!)
        }
        recorder?.stop(701)
        recorder = null
        recorder = PlaybackEngine()
        recorder!!.start(filePath, 701)
        tickHandler.removeMessages(0)
        tickHandler.sendEmptyMessage(0)
    }

    fun stopRecording() {
        if (recorder != null && recorder!!.isRecording()) {
            recorder?.stop(701)
        }
        tickHandler.removeMessages(0)
        // The icon is reset because the blink may have left the alternate image showing.
        toggleButton.setImageResource(R.drawable.record_icon)
    }

    companion object {
        private const val TICK_INTERVAL_MS: Long = 160

        /** Maximum record length is 2min */
        private const val MAX_RECORD_MS: Int = 60_000 * 2 + 500
    }
}
