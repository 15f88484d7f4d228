/*
 * Builds its layout in code: a black FrameLayout holding a VideoView with a MediaController, and a
 * caption TextView along the bottom. onCreate reads the extras, seeks to the start position and
 * plays. While the activity is resumed, a self-reposting runnable shows the caption for the
 * player's position. onPause stops that runnable and pauses. When the activity is finishing,
 * onPause also stores the position and posts PlaybackState on the bus. A must-watch video ignores
 * back until the completion listener has fired.
 */
package com.taldaro.viewer.video;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenvezo.wrapper.EventBus;
import com.taldaro.viewer.R;
import com.taldaro.viewer.video.subtitle.Caption;

import java.util.Collection;

import app.viewer.state.SourceCodes;

/**
 * Full-screen video. Extras: "sourceType" 103 for a local file or 104 for a URL, "source" the path
 * or URL, "mustWatch" true when the video must be watched to its end before the screen closes by
 * back. It plays from "current" (ms) when given, with the captions the inline panel saved
 * (SubtitleItem.saveSubtitles) over the video.
 */
public class VideoActivity extends Activity {

	/**
	 * Only SOURCE_URL is parsed as a URI. Any other sourceType, including a missing one, is
	 * treated as a file path.
	 */
	public static final int SOURCE_LOCAL = 103;
	public static final int SOURCE_URL = 104;

	private VideoView videoView;
	private boolean mustWatch;
	/**
	 * Set by the completion listener and never reset, so once the end is reached back works even
	 * after a replay.
	 */
	private boolean completed;
	/**
	 * Starts from saved state or the "current" extra and is updated in onPause.
	 */
	private int position;
	private String source;
	private TextView captionView;
	private Collection<Caption> captions;
	/** Shows the caption at the playing position, every 60 ms as the inline panel does, while resumed. */
	private final Runnable captionUpdate = new Runnable() {
		@Override
		public void run() {
			// With no saved captions the list is null, findCaption returns null and the caption
			// stays hidden.
			Caption caption = SubtitleItem.findCaption(captions, videoView.getCurrentPosition());
			if (caption != null) {
				// Parsed as HTML because readSrt joins caption lines with break tags.
				captionView.setText(Html.fromHtml(caption.text));
				captionView.setVisibility(View.VISIBLE);
			} else {
				captionView.setVisibility(View.INVISIBLE);
			}
			captionView.postDelayed(this, 60);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		source = getIntent().getStringExtra("source");
		int sourceType = getIntent().getIntExtra("sourceType", SOURCE_LOCAL);
		mustWatch = getIntent().getBooleanExtra("mustWatch", false);
		// Saved state wins over the extra, so a recreated activity resumes where it paused, not at
		// the launch position.
		position = savedInstanceState != null ? savedInstanceState.getInt("current")
				: getIntent().getIntExtra("current", 0);
		// Without a source the activity finishes before any view exists. This is why onResume and
		// onPause check for null.
		if (source == null) {
			finish();
			return;
		}

		FrameLayout root = new FrameLayout(this);
		// A player's dark background, so the white caption can be read.
		root.setBackgroundColor(Color.BLACK);
		videoView = new VideoView(this);
		root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		// Read once here, so captions saved after the activity opens are not picked up.
		captions = SubtitleItem.getSavedCaptions();
		captionView = new TextView(this);
		captionView.setId(R.id.video_caption);
		captionView.setTextColor(Color.WHITE);
		captionView.setGravity(Gravity.CENTER);
		captionView.setVisibility(View.INVISIBLE);
		root.addView(captionView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		setContentView(root);

		MediaController controller = new MediaController(this);
		controller.setAnchorView(videoView);
		videoView.setMediaController(controller);
		videoView.setOnCompletionListener(mp -> completed = true);
		videoView.setVideoURI(sourceType == SOURCE_URL ? Uri.parse(source) : Uri.fromFile(new java.io.File(source)));
		// Seeks before start, so playback begins at the given position. The default 0 plays from
		// the beginning.
		videoView.seekTo(position);
		videoView.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (captionView != null) {
			captionView.post(captionUpdate);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (videoView != null) {
			// Stops the caption runnable before pausing, so it does not keep reposting while the
			// activity is not resumed.
			captionView.removeCallbacks(captionUpdate);
			// Read before pause(), which would otherwise make it false.
			boolean playing = videoView.isPlaying();
			// Kept so onSaveInstanceState can store it and, when finishing, it is handed back.
			position = videoView.getCurrentPosition();
			videoView.pause();
			// True only when the activity is leaving for good, not when it goes to the background
			// or is recreated.
			if (isFinishing()) {
				// Hands the position back to the inline panel (SupplementView), which plays on from there.
				PlaybackPositionStore.savePosition(this, source, position);
				EventBus.post(new SourceCodes.PlaybackState(playing, position));
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// onCreate reads this back ahead of the launch extra.
		outState.putInt("current", position);
	}

	@Override
	public void onBackPressed() {
		// A must-watch video closes by back only once it has played to its end.
		if (mustWatch && !completed) {
			return;
		}
		super.onBackPressed();
	}
}
