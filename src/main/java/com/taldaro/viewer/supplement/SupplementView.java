/*
 * Plays a local file path or a URL in an inline video panel placed inside a host RelativeLayout,
 * and keeps the play button, seek bar and time labels in step with the player. It also stores the
 * playback position for each source through PlaybackPositionStore. setSupplement sets the source
 * and starts playback. A self-rescheduling handler then polls the player every 60 ms, and
 * updateProgress stores the position, redraws the labels and drives the subtitles or the karaoke
 * script. Subtitle and script state passes to the full-screen VideoActivity through intent extras
 * and SubtitleItem's saved fields, and EventBus events such as the PlaybackState handled by
 * onVideoMinimized bring it back. The view is registered on the bus only while attached, and close
 * stops the player, sets it to null and collapses the panel.
 */
package com.taldaro.viewer.supplement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenvezo.widget.listener.SeekBarListener;
import com.fenvezo.wrapper.EventBus;
import com.taldaro.viewer.R;
import com.taldaro.viewer.drm.VideoDrm;
import com.taldaro.viewer.util.AppConstants;
import com.taldaro.viewer.video.PlaybackPositionStore;
import com.taldaro.viewer.video.SubtitleItem;
import com.taldaro.viewer.video.SubtitleMenu;
import com.taldaro.viewer.video.VideoActivity;
import com.taldaro.viewer.video.subtitle.Caption;
import com.taldaro.viewer.view.karaoke.KaraokeContracts;
import com.taldaro.viewer.view.karaoke.KaraokeView;
import com.squareup.otto.Subscribe;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import datetime.DurationUtils;
import app.viewer.state.MediaStates;
import app.viewer.state.PositionEvents;
import app.viewer.state.SourceCodes;

@SuppressLint("ViewConstructor")
public class SupplementView extends RelativeLayout implements View.OnClickListener, KaraokeContracts.PositionListener {

    /**
     * Polling interval of the progress loop, so at 60 ms the labels and seek bar refresh about
     * sixteen times a second.
     */
    private static final int PROGRESS_UPDATE_DELAY_MS = 60;
    /**
     * Seek bar range 0..1000, mapped linearly onto 0..duration; for example, 30000 ms of a 120000
     * ms video is progress 250.
     */
    private static final int MAX_PROGRESS = 1000;
    /**
     * Message code for the progress loop; it shares the value 1000 with MAX_PROGRESS, but the two
     * are used independently.
     */
    private static final int MSG_UPDATE_PROGRESS = 1000;

    private final Context context;
    /**
     * Read once from boolean resources in the constructor; they decide which of the subtitle and
     * karaoke views get wired and updated.
     */
    private final boolean drmEnabled, subtitlesEnabled, karaokeEnabled;
    private final RelativeLayout container;
    /**
     * Length in milliseconds; it stays 0 until onReady or restoreState sets it, and every progress
     * calculation checks duration > 0 so it never divides by zero.
     */
    private int duration;
    private String source;
    /**
     * pendingPause is set by restoreState when the caller was not playing and is consumed in
     * onPrepared; completed is set by resetToStart and cleared by play and startPlayback.
     */
    private boolean pendingPause, completed;
    private final TextView currentTimeView, remainingTimeView;
    private final ImageView animationImage;
    private final ImageButton playButton;
    private final SeekBar seekBar;
    /**
     * Becomes null in close, so later bus events and clicks that check it leave the closed panel
     * alone.
     */
    private VideoView videoView;

    public SupplementView(Context context, RelativeLayout container) {
        this(context, container, R.layout.supplement_video, R.id.supplement_video);
    }

    public SupplementView(Context context, RelativeLayout container, int layout, int id) {
        super(context);
        // Framework view state is saved only for views that have an id and saving enabled, which
        // is why both are set before anything else.
        super.setSaveEnabled(true);
        super.setId(id);
        this.context = context;

        // With attachToRoot true, the layout's children become children of this view, so the
        // findViewById calls below search the inflated layout.
        LayoutInflater.from(context).inflate(layout, this, true);
        drmEnabled = context.getResources().getBoolean(R.bool.video_drm_enabled);
        subtitlesEnabled = context.getResources().getBoolean(R.bool.video_subtitle_enabled);
        karaokeEnabled = context.getResources().getBoolean(R.bool.video_script_enabled);

        animationImage = findViewById(R.id.video_loading);

        final ImageButton fullScreenButton = findViewById(R.id.video_fullscreen);
        fullScreenButton.setImageResource(R.drawable.btn_video_fullscreen);
        fullScreenButton.setOnClickListener(this);

        final View closeButton = findViewById(R.id.video_close);
        closeButton.setOnClickListener(this);

        playButton = findViewById(R.id.video_play);
        playButton.setOnClickListener(view -> togglePlayback(view));

        seekBar = findViewById(R.id.video_seekbar);
        seekBar.setMax(MAX_PROGRESS);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // In must-watch mode the thumb still moves when dragged, but no seek is issued.
                if (!mustWatch) {
                    if (fromUser && videoView != null && duration > 0) {
                        // The long cast keeps the product from overflowing: 1000 × a duration
                        // above about 2,147,483 ms (about 36 minutes) would exceed int range.
                        int current = (int) (((long) progress * duration) / MAX_PROGRESS);
                        seekTo(current);
                    }
                }
            }
        });

        final VideoView playerView = findViewById(R.id.video_view);
        // Places the SurfaceView's surface in the media overlay layer, so the video is drawn above
        // the window instead of being hidden behind it.
        playerView.setZOrderMediaOverlay(true);
        playerView.setOnPreparedListener(mediaPlayer -> onPrepared(mediaPlayer));
        playerView.setOnCompletionListener(mediaPlayer -> onCompletion(mediaPlayer));

        videoView = playerView;

        currentTimeView = findViewById(R.id.video_current_time);
        remainingTimeView = findViewById(R.id.video_remaining_time);

        // Removes any earlier panel with the supplement_video id from the container before this
        // one is added, so the container keeps one such panel.
        SupplementViewHelper.removeViewById(container, R.id.supplement_video);

        this.container = container;
        container.addView(this);

        // Restores captions and the language map saved earlier through SubtitleItem, for example
        // by openVideoActivity or onSaveInstanceState, so a recreated panel shows the same
        // language.
        if (subtitlesEnabled) {
            captionView = findViewById(R.id.video_caption);
            languageView = findViewById(R.id.video_subtitle_language);
            subtitleButton = findViewById(R.id.video_subtitle_button);
            subtitleButton.setOnClickListener(this);
            if (SubtitleItem.hasSavedSubtitles()) {
                captions = SubtitleItem.getSavedCaptions();
                subtitleMap = SubtitleItem.getSavedSubtitleMap();

                // The menu is built and the button and label shown only for a non-empty map;
                // otherwise subtitleMenu stays null.
                if (subtitleMap != null && subtitleMap.size() > 0) {
                    subtitleMenu = new SubtitleMenu(getContext(), subtitleMap);
                    subtitleMenu.setFocusable(true);
                    subtitleButton.setVisibility(View.VISIBLE);
                    languageView.setVisibility(View.VISIBLE);
                    languageView.setText(SubtitleItem.getSavedLanguage());
                }
            }
        }

        // The script feature reuses the subtitle button as an open/closed toggle: activated means
        // the script is visible, and the language label is hidden.
        if (karaokeEnabled) {
            languageView = findViewById(R.id.video_subtitle_language);
            subtitleButton = findViewById(R.id.video_subtitle_button);
            subtitleButton.setOnClickListener(this);
            subtitleButton.setActivated(false);
            karaokeView = findViewById(R.id.video_script);
            karaokeView.setCaptions(SubtitleItem.getSavedScript());
            if (karaokeView.hasCaptions()) {
                subtitleButton.setVisibility(View.VISIBLE);
                languageView.setVisibility(View.GONE);
                karaokeView.setPositionListener(this);
                if (SubtitleItem.isScriptOpen()) {
                    karaokeView.setVisibility(View.VISIBLE);
                    subtitleButton.setActivated(true);
                    // Announces that the script is open so other listeners on the bus can react.
                    EventBus.post(new MediaStates.EnabledState(true));
                }
            }
        }
    }

    /**
     * Resumes from the player's current position without seeking, unlike playAt and startPlayback.
     */
    private void play() {
        // After the video has finished, the script starts again from the top
        if (completed && karaokeView != null) {
            // The karaoke view exists only with the script feature; completed is only set by
            // resetToStart after a finished video.
            karaokeView.setScriptScrollY(0);
        }
        // Starts the polling loop at once; handleMessage then keeps rescheduling it.
        progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
        playButton.setImageResource(R.drawable.btn_video_pause);
        videoView.start();

        // Cleared only after the check above, so that check sees whether the previous run had
        // finished.
        completed = false;
        EventBus.post(new SourceCodes.VideoStarted());
    }

    /**
     * Seeks to the given position and then starts; unlike play, it neither clears completed nor
     * rewinds the script.
     */
    private void playAt(int playbackPosition) {
        progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
        playButton.setImageResource(R.drawable.btn_video_pause);
        videoView.seekTo(playbackPosition);
        videoView.start();

        EventBus.post(new SourceCodes.VideoStarted());
    }

    /**
     * Saves twice in this order: savePosition stores whatever the player reports just after the
     * seek call, then the explicit save overwrites it with the requested target.
     */
    private void seekTo(final int position) {
        videoView.seekTo(position);
        savePosition();
        PlaybackPositionStore.savePosition(getContext(), source, position);
    }

    private void startPlayback() {
        // SOURCE_LOCAL is a local path; with DRM on, the file is restored before playback and
        // protected again by releaseDrmLicense on close or detach.
        if (drmEnabled && sourceType == VideoActivity.SOURCE_LOCAL) {
            VideoDrm.restoreVideo(getContext(), source);
        }
        // Playback is started before the player is prepared; onPrepared later fills in duration
        // through onReady.
        progressHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
        playButton.setImageResource(R.drawable.btn_video_pause);
        // Playback resumes at the position last stored for this source.
        videoView.seekTo(PlaybackPositionStore.loadPosition(context, source));
        videoView.start();
        completed = false;
        // The loading animation is started after start() has been issued; onReady stops it once
        // prepared.
        startAnimation();
    }

    /**
     * Extras are read before pausePlayback runs, so isPlaying and current describe the state from
     * before the pause.
     */
    private void openVideoActivity() {
        final Context context = getContext();
        final Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("isPlaying", videoView.isPlaying());
        intent.putExtra("current", videoView.getCurrentPosition());
        intent.putExtra("duration", duration);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("source", source);
        intent.putExtra("mustWatch", mustWatch);

        // Pausing also stores the current position for this source, which the full-screen activity
        // can read back.
        pausePlayback();

        if (subtitlesEnabled) {
            // Saves the current captions, language map and label text through SubtitleItem, where
            // the constructor of a new panel reads them back.
            SubtitleItem.saveSubtitles(captions, subtitleMap, languageView.getText().toString());
        }

        if (karaokeEnabled) {
            intent.putExtra("scriptOpen", subtitleButton.isActivated());
            // Passes the script's open state and scroll offset so the full-screen activity can
            // show the same part of the script.
            intent.putExtra("scriptPosition", karaokeView.getScriptScrollY());
            SubtitleItem.saveScript(karaokeView.getCaptions(), subtitleButton.isActivated());
        }
        context.startActivity(intent);
    }

    /**
     * Reads the player's position and hands it to updateProgress, which both stores and redraws
     * it; this does nothing before the duration is known.
     */
    private void savePosition() {
        if (duration > 0) {
            updateProgress(videoView.getCurrentPosition());
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateProgress(int progress) {
        if (duration > 0) {
            // A position of 0 is not written here, so it never overwrites a stored position;
            // resetToStart writes 0 explicitly.
            if (progress > 0) {
                PlaybackPositionStore.savePosition(context, source, progress);
            }

            currentTimeView.setText(DurationUtils.formatDuration(progress));
            // For example, with a duration of 120000 and progress of 30000, the label shows a
            // minus sign followed by the formatted 90000.
            remainingTimeView.setText("-" + DurationUtils.formatDuration(duration - progress));

            // Skipped while the user holds the thumb, so polling does not pull it away mid-drag.
            if (!seekBar.isPressed()) {
                // This is the inverse of the seek mapping: 30000 × 1000 / 120000 = 250.
                seekBar.setProgress((int) ((long) progress * MAX_PROGRESS / duration));
            }

            if (subtitlesEnabled) {
                // The caption is looked up on every tick from whichever collection the current
                // language selected.
                Caption caption = SubtitleItem.findCaption(captions, progress);
                showCaption(caption);
            }

            if (karaokeEnabled) {
                if (karaokeView != null) {
                    karaokeView.updatePosition(progress);
                }
            }
        }
    }

    // Refreshes the progress display every PROGRESS_UPDATE_DELAY_MS while playing
    @SuppressLint("HandlerLeak")
    private final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any pending message is removed before one is queued, so repeated sendEmptyMessage
            // calls from play, playAt and startPlayback never run several loops at once.
            progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
            progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, PROGRESS_UPDATE_DELAY_MS);
            // Runs after rescheduling, so the next tick is already queued when savePosition runs.
            savePosition();
        }
    };

    /**
     * Called when the video completes. It stores 0 so the next start begins at the top, but shows
     * the bar full with the whole duration elapsed.
     */
    @SuppressLint("SetTextI18n")
    private void resetToStart() {
        PlaybackPositionStore.savePosition(context, source, 0);
        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        playButton.setImageResource(R.drawable.btn_video_play);
        seekBar.setProgress(MAX_PROGRESS);
        currentTimeView.setText(DurationUtils.formatDuration(duration));
        remainingTimeView.setText("-" + DurationUtils.formatDuration(0L));
        completed = true;
        // Posts the source path on the bus after the panel shows the finished state.
        EventBus.post(new SourceCodes.PathSource(source));
    }

    /**
     * Counterpart of VideoDrm.restoreVideo in startPlayback, and applies only to local files with
     * DRM enabled.
     */
    private void releaseDrmLicense() {
        if (drmEnabled && sourceType == VideoActivity.SOURCE_LOCAL) {
            VideoDrm.protectVideo(getContext(), source);
        }
    }

    /**
     * Stores the position only if the player is still running, then stops and releases the player
     * and reprotects a DRM file; later calls skip that block because videoView is null.
     */
    private void close() {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                PlaybackPositionStore.savePosition(context, source, videoView.getCurrentPosition());
            }
            videoView.stopPlayback();
            videoView = null;
            releaseDrmLicense();
        }
        // Leaves the panel closed (height 0) as a closed image does, so the pages show in full.
        SupplementViewHelper.hideSupplement(container, false, getId());
        // Stops the polling loop even when the player was already gone.
        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        if (karaokeEnabled) {
            // Clears the saved script so a later panel does not restore it.
            SubtitleItem.saveScript(null, false);
        }
    }

    /**
     * A click after close does nothing, because videoView is then null.
     */
    private void togglePlayback(View view) {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                pausePlayback();
            } else {
                play();
            }
        }
    }

    private void pauseAndSave() {
        pausePlayback();
        savePosition();
    }

    /**
     * onReady runs first, so duration is known before any pause. The pause is posted so it runs
     * after this prepared callback returns, and then stores the restored position.
     */
    private void onPrepared(MediaPlayer mediaPlayer) {
        onReady();
        if (pendingPause) {
            pendingPause = false;
            post(() -> pauseAndSave());
        }

    }

    /**
     * Completion shows the finished state instead of leaving the bar at its last polled position.
     */
    private void onCompletion(MediaPlayer mediaPlayer) {
        resetToStart();
    }

    // SOURCE_URL is streamed, so a loading animation is shown until it is prepared
    private void startAnimation() {
        // SOURCE_URL is a URI; only that type shows the loading animation.
        if (sourceType == VideoActivity.SOURCE_URL) {
            // The cast requires the loading image's background to be an AnimationDrawable.
            AnimationDrawable animationDrawable = (AnimationDrawable) animationImage.getBackground();
            animationImage.setVisibility(View.VISIBLE);
            animationDrawable.start();
        }
    }

    /**
     * Caption text is parsed as HTML. INVISIBLE rather than GONE keeps the caption's layout space,
     * so the panel does not shift between lines.
     */
    private void showCaption(Caption caption) {
        if (caption != null) {
            captionView.setText(Html.fromHtml(caption.text));
            captionView.setVisibility(View.VISIBLE);
        } else {
            captionView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the position before pausing. It needs a non-null videoView, so the bus handlers check
     * it before calling.
     */
    private void pausePlayback() {
        PlaybackPositionStore.savePosition(context, source, videoView.getCurrentPosition());
        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        playButton.setImageResource(R.drawable.btn_video_play);
        videoView.pause();
    }

    /**
     * Called on prepare; this is the first point where getDuration gives the length, and it stops
     * the loading animation that startAnimation shows for URLs.
     */
    private void onReady() {
        duration = videoView.getDuration();
        if (sourceType == VideoActivity.SOURCE_URL) {
            AnimationDrawable animationDrawable = (AnimationDrawable) animationImage.getBackground();
            animationImage.setVisibility(View.GONE);
            animationDrawable.stop();
        }
    }

    /**
     * Setting duration before prepare lets updateProgress draw the restored position at once; the
     * pause for a stopped state waits for onPrepared through pendingPause.
     */
    public void restoreState(long position, long duration, boolean isPlaying) {
        this.duration = (int) duration;
        pendingPause = !isPlaying;
        videoView.seekTo((int) position);
        updateProgress((int) position);
    }

    /**
     * A sourceType other than the two cases gives the player no source, but it is still stored and
     * startPlayback still runs.
     */
    public void setSupplement(int sourceType, String source) {
        switch (sourceType) {
            case VideoActivity.SOURCE_LOCAL:
                videoView.setVideoPath(source);
                break;
            case VideoActivity.SOURCE_URL:
                videoView.setVideoURI(Uri.parse(source));
                break;
        }

        // Assigned before startPlayback, which reads sourceType for the DRM restore and the
        // loading animation.
        this.sourceType = sourceType;
        this.source = source;
        startPlayback();
        // Clears the saved subtitle and script state so the new video does not inherit it from a
        // previous one.
        SubtitleItem.saveSubtitles(null, null, null);
        SubtitleItem.saveScript(null, false);
    }

    @Override
    public void onSeekRequested(int position) {
        // Redraws at the requested position right away instead of waiting up to one polling
        // interval.
        seekTo(position);
        updateProgress(position);
    }

    /**
     * Returns -1 once the panel has been closed.
     */
    public int getCurrentPosition() {
        return (videoView != null) ? videoView.getCurrentPosition() : -1;
    }

    /**
     * Keys are three-letter ISO 639-2 codes such as "eng" and "kor". English wins over Korean, and
     * " - " is returned when neither is present. subtitleMap must be non-null here.
     */
    public String getDefaultSubtitleLanguage() {
        if (subtitleMap.get(Locale.ENGLISH.getISO3Language()) != null) {
            return Locale.ENGLISH.getISO3Language();
        } else if (subtitleMap.get(Locale.KOREAN.getISO3Language()) != null) {
            return Locale.KOREAN.getISO3Language();
        } else {
            return " - ";
        }

    }

    public int getDuration() {
        return duration;
    }

    public String getSource() {
        return source;
    }

    public int getVideoType() {
        return sourceType;
    }

    public void saveProgressIfShown() {
        if ((videoView != null) && isShown()) {
            int position = videoView.getCurrentPosition();
            // Near the end the video is stored as finished, so it restarts next time
            position = (position + 500 > duration) ? 0 : position;

            PlaybackPositionStore.savePosition(context, source, position);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached; onDetachedFromWindow unregisters.
        EventBus.register(this);
    }

    @Subscribe
    public void onAudioPlay(MediaStates.MediaSourceSnapshot state) {
        // Pauses the video when this audio event arrives, but only if it is playing.
        if (videoView != null) {
            if (videoView.isPlaying()) {
                pausePlayback();
            }
        }
    }

    @Subscribe
    public void onAudioResume(SourceCodes.AudioResumed event) {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                pausePlayback();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The same button opens the subtitle menu or toggles the script, depending on which
        // feature flags are on.
        if (R.id.video_subtitle_button == v.getId()) {
            if (subtitlesEnabled) {
                // subtitleMenu is built only when a language map exists, and the constructor and
                // setSubtitles show the button at the same point they build the menu.
                if (subtitleMenu.isOpen()) {
                    subtitleMenu.dismiss();
                } else {
                    int xOff = (int) getResources().getDimension(R.dimen.subtitle_menu_offset_x);
                    int yOff = (int) getResources().getDimension(R.dimen.subtitle_menu_offset_y);
                    // A one-language menu uses its own vertical offset resource.
                    if (subtitleMap != null && subtitleMap.size() == 1) {
                        yOff = (int) getResources().getDimension(R.dimen.subtitle_menu_offset_y_single);
                    }
                    subtitleMenu.showAsDropDown(v, xOff, yOff);
                }
            }
            if (karaokeEnabled) {
                // Uses the state from before the click: an activated button hides the script. The
                // flag is then flipped and the new state is posted.
                karaokeView.setVisibility(v.isActivated() ? View.GONE : View.VISIBLE);
                v.setActivated(!v.isActivated());
                EventBus.post(new MediaStates.EnabledState(v.isActivated()));
            }
        } else if (R.id.video_fullscreen == v.getId()) {
            openVideoActivity();
        } else if (R.id.video_close == v.getId()) {
            // The close button posts AnimateState with no argument, while onVideoClosed posts
            // AnimateState(false).
            EventBus.post(new MediaStates.AnimateState());
            close();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Reprotects a local DRM file whenever the view leaves the window, whether or not close
        // ran first.
        releaseDrmLicense();
        super.onDetachedFromWindow();

        if (progressHandler != null) {
            progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        }
        EventBus.unregister(this);
    }

    @Subscribe
    public void onFocusModeEntered(PositionEvents.EmptyPosition event) {
        // isPlaying checks for null, so this is a no-op once the panel has been closed.
        if (isPlaying()) {
            pausePlayback();
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Subtitle and script state goes to SubtitleItem's saved fields, not into the returned
        // Parcelable.
        if (subtitlesEnabled) {
            SubtitleItem.saveSubtitles(captions, subtitleMap, languageView.getText().toString());
        }
        if (karaokeEnabled) {
            SubtitleItem.saveScript(karaokeView.getCaptions(), subtitleButton.isActivated());
        }
        return super.onSaveInstanceState();
    }

    @Subscribe
    @SuppressLint("SetTextI18n")
    public void onSubtitleChanged(SourceCodes.LanguageChange event) {
        // Only an empty code, "eng" or "kor" changes anything; any other code leaves the captions
        // and label as they were.
        if (subtitleMap != null) {
            if (TextUtils.isEmpty(event.language)) {
                captions = null;
                languageView.setText(" - ");
            } else if (Locale.ENGLISH.getISO3Language().equals(event.language)) {
                captions = subtitleMap.get(Locale.ENGLISH.getISO3Language());
                languageView.setText("ENG");
            } else if (Locale.KOREAN.getISO3Language().equals(event.language)) {
                captions = subtitleMap.get(Locale.KOREAN.getISO3Language());
                languageView.setText("KOR");
            }
        }
    }

    @Subscribe
    public void onVideoClosed(SourceCodes.VideoClosed event) {
        EventBus.post(new MediaStates.AnimateState(false));
        close();
    }

    @Subscribe
    public void onVideoMinimized(SourceCodes.PlaybackState state) {
        if (videoView != null) {
            // A position of 0 or less leaves the player and labels untouched. When playing, playAt
            // uses the stored position, not state.position.
            if (state.position > 0) {
                videoView.seekTo(state.position);
                if (state.playing) {
                    playAt(PlaybackPositionStore.loadPosition(context, source));
                }
                updateProgress(state.position);
            }
        }
        // Script visibility, scroll offset and listener are taken from the event, and the
        // resulting state is posted back on the bus.
        if (karaokeEnabled) {
            subtitleButton.setActivated(state.scriptOpen);
            karaokeView.setVisibility(state.scriptOpen ? View.VISIBLE : View.GONE);
            karaokeView.setScriptScrollY(state.scriptY);
            karaokeView.setPositionListener(this);
            EventBus.post(new MediaStates.EnabledState(state.scriptOpen));
        }
    }

    @Subscribe
    public void onVideoResume(SourceCodes.VideoResumed event) {
        if (videoView != null) {
            if (!videoView.isPlaying()) {
                // Resumes only a paused player, at the position stored for this source.
                playAt(PlaybackPositionStore.loadPosition(context, source));
            }
        }
    }

    public boolean isMustWatch() {
        return mustWatch;
    }

    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    /**
     * When true, the seek bar ignores user drags; the flag is also passed to VideoActivity.
     */
    public void setMustWatch(boolean mustWatch) {
        this.mustWatch = mustWatch;
    }

    /**
     * Null or empty input changes nothing. Each item's path is appended to subtitleDir, and items
     * with the same language replace earlier ones in the map.
     */
    public void setSubtitles(List<SubtitleItem> subtitles) {
        if (subtitles == null || subtitles.size() == 0) {
            return;
        }

        if (subtitlesEnabled) {
            final int size = subtitles.size();
            if (size > 0) {
                subtitleButton.setVisibility(View.VISIBLE);
                languageView.setVisibility(View.VISIBLE);
            }
            subtitleMap = new HashMap<>();

            for (SubtitleItem item : subtitles) {
                String url = AppConstants.subtitleDir + item.path;
                subtitleMap.put(item.language, SubtitleItem.loadCaptions(url));
            }

            String defLang = getDefaultSubtitleLanguage();
            // If neither English nor Korean is present, the " - " placeholder is looked up, so
            // captions become null unless that key exists.
            captions = subtitleMap.get(defLang);
            subtitleMenu = new SubtitleMenu(getContext(), subtitleMap);
            // For example, "eng" becomes the label "ENG".
            languageView.setText(defLang.toUpperCase());
            // Clears the previously saved subtitle state, because the new map belongs to this
            // video.
            SubtitleItem.saveSubtitles(null, null, null);
        }

        if (karaokeEnabled) {
            if (subtitles.size() > 0) {
                subtitleButton.setVisibility(View.VISIBLE);
                languageView.setVisibility(View.VISIBLE);
                // Only the first item's file is loaded as the karaoke script, and it is shown from
                // the top.
                karaokeView.setCaptions(SubtitleItem.loadScript(AppConstants.subtitleDir + subtitles.get(0).path));
                karaokeView.setScriptScrollY(0);
                karaokeView.setPositionListener(this);
            }
            // Saves the loaded script with the script marked as closed.
            SubtitleItem.saveScript(karaokeView.getCaptions(), false);
        }
    }

    private boolean mustWatch = false;
    /**
     * Defaults to SOURCE_LOCAL until setSupplement sets it.
     */
    private int sourceType = VideoActivity.SOURCE_LOCAL;

    /**
     * These are assigned only when their feature flag is on, so they stay null otherwise.
     */
    private TextView captionView, languageView;
    private ImageButton subtitleButton;
    private Collection<Caption> captions;
    private Map<String, Collection<Caption>> subtitleMap;
    private SubtitleMenu subtitleMenu;
    private KaraokeView karaokeView;
}
