/*
 * Declares the callback that a tapped script line uses to ask the player to seek.
 */
package com.taldaro.viewer.view.karaoke;

/** What the script view asks of its player. */
public interface KaraokeContracts {

	interface PositionListener {
		/** A script line was tapped: play from its start (ms). */
		void onSeekRequested(int position);
	}
}
