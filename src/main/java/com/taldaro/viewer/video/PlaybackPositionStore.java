/*
 * Keeps each video's last position in milliseconds in a private SharedPreferences file, keyed by
 * the source path or URL string. The same source string must be used to save and to load, or the
 * position is not found.
 */
package com.taldaro.viewer.video;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last playback position (ms) of each video source, so the panel and the full-screen player
 * resume each other's playback.
 */
public final class PlaybackPositionStore {

	private static final String PREFS = "video_positions";

	private PlaybackPositionStore() {
	}

	public static void savePosition(Context context, String source, int position) {
		if (source == null) {
			return;
		}
		// A negative position is stored as 0. apply writes in the background, so the call returns
		// before the file is written.
		prefs(context).edit().putInt(source, Math.max(0, position)).apply();
	}

	public static int loadPosition(Context context, String source) {
		// A null source, or a source never saved, reads as 0, which is the start of the video.
		return source == null ? 0 : prefs(context).getInt(source, 0);
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
