/*
 * Immutable timed text. contains uses a half-open range, so a caption ending at 4000 and the next
 * one starting at 4000 never match the same position.
 */
package com.taldaro.viewer.video.subtitle;

/** One timed line of a subtitle or script file: shown from start to end (ms). */
public class Caption {

	public final int start;
	public final int end;
	public final String text;

	public Caption(int start, int end, String text) {
		this.start = start;
		this.end = end;
		this.text = text;
	}

	public boolean contains(int position) {
		return start <= position && position < end;
	}
}
