package com.taldaro.viewer.player;

import android.media.MediaRecorder;

import com.fenvezo.wrapper.EventBus;

import app.viewer.state.SourceCodes;

import math.MathUtils;

import java.io.File;
import java.io.IOException;

/**
 * Controller for audio recording.
 */
public class PlaybackEngine {

    private static final int DB_SCALE = 23;

    private static final int REF_AMPLITUDE = 15;
    private static final int LEVEL_OFFSET = 15;
    // Max input level for the audio level bar
    public static final int MAX_LEVEL = 60;

    public static final int STATE_STOPPED = 0;
    public static final int RESULT_OK = 0;
    public static final int STATE_RECORDING = 1;

    private static final int SOURCE_MIC = 1;

    private int state;
    private long startTime;
    private MediaRecorder recorder;
    private File outfile;

    /**
     * Creates a new instance.
     */
    public PlaybackEngine() {
        state = STATE_STOPPED;
        startTime = 0L;
        recorder = null;
        outfile = null;
    }

    private void releaseRecorder(MediaRecorder mr, int what, int extra) {
        mr.reset();
        mr.release();
        recorder = null;
    }

    private void prepareOutput(String path, int source) {
        // The path must contain File.separator; otherwise substring(0, -1) throws.
        File dir = new File(path.substring(0, path.lastIndexOf(File.separator)));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Set on every start, so each recording writes to the path given.
        outfile = new File(path);
        startTime = System.currentTimeMillis();
        // Posted before the recorder exists, even if starting later fails.
        EventBus.post(new SourceCodes.SourceRef(source));
    }

    /**
     * Returns current level of the audio input.
     *
     * @return 0 - MAX_LEVEL
     */
    public int getLevel() {
        double db = 0D;
        if (state == STATE_RECORDING && recorder != null) {
            // This is the peak amplitude since the previous call. For example, 1500 gives
            // 23*log10(100)-15 = 31. An amplitude of 0 gives -Infinity, which the int cast turns
            // into Integer.MIN_VALUE before clamping.
            double amplitude = recorder.getMaxAmplitude();
            db = DB_SCALE * Math.log10(amplitude / REF_AMPLITUDE) - LEVEL_OFFSET;
        }
        return MathUtils.clamp(0, (int) db, MAX_LEVEL);
    }

    /**
     * Returns elapsed recording time in milliseconds.
     */
    public long getElapsedMillis() {
        // startTime is not reset on stop, so this keeps growing after recording ends.
        return System.currentTimeMillis() - startTime;
    }

    /**
     * Returns {@code true} when currently recording.
     */
    public boolean isRecording() {
        return state == STATE_RECORDING;
    }

    /**
     * Starts recording and post an event.
     *
     * @param path file path for the recording
     * @param source source id
     */
    public void start(String path, int source) {
        prepareOutput(path, source);

        recorder = new MediaRecorder();
        recorder.setAudioChannels(1);
        // MediaRecorder needs the source before the output format, and the format before the
        // encoder and output file.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // On error the recorder is released and cleared, but state is left unchanged.
        recorder.setOnErrorListener(this::releaseRecorder);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioEncodingBitRate(65536);
        recorder.setAudioSamplingRate(44100);
        recorder.setOutputFile(outfile.getAbsolutePath());

        try {
            recorder.prepare();
            recorder.start();
        } catch (IllegalStateException | IOException e) {
            recorder.reset();
            recorder.release();
            recorder = null;
            return;
        }

        state = STATE_RECORDING;
        EventBus.post(new SourceCodes.SourceOnly(source));
    }

    /**
     * Stop recording and post an event.
     *
     * @param source a source id
     */
    public void stop(int source) {
        if (recorder == null && state != STATE_RECORDING) {
            return;
        }

        // If stop throws, the recorder is still released, and state and the event still follow.
        try {
            if (recorder != null) {
                recorder.stop();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        }

        state = STATE_STOPPED;
        // outfile is set here, since recorder exists only after prepareOutput.
        EventBus.post(new SourceCodes.SourcePath(source, outfile.getAbsolutePath()));
    }
}
