/*
 * Builds one TextView per caption inside a vertical LinearLayout that the scroll view wraps.
 * lineViews keeps the same order as the captions collection, so an index counted while iterating
 * the captions picks the matching view. setCaptions rebuilds everything and resets the bold line.
 * updatePosition moves the bold styling and the scroll to the caption that contains the position.
 * Taps read positionListener when they happen, so a listener set after setCaptions still receives
 * them.
 */
package com.taldaro.viewer.view.karaoke;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taldaro.viewer.video.subtitle.Caption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The script of a video, one line per caption. The line being played is shown bold and scrolled
 * into view; tapping a line asks the player to play from it.
 */
public class KaraokeView extends ScrollView {

	private final LinearLayout lines;
	private final List<TextView> lineViews = new ArrayList<>();
	private Collection<Caption> captions;
	private KaraokeContracts.PositionListener positionListener;
	/**
	 * -1 means no line is bold; otherwise it indexes lineViews.
	 */
	private int currentLine = -1;

	public KaraokeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		lines = new LinearLayout(context);
		lines.setOrientation(LinearLayout.VERTICAL);
		addView(lines);
	}

	public void setCaptions(Collection<Caption> captions) {
		this.captions = captions;
		lines.removeAllViews();
		lineViews.clear();
		currentLine = -1;
		if (captions == null) {
			return;
		}
		for (final Caption caption : captions) {
			TextView line = new TextView(getContext());
			line.setText(Html.fromHtml(caption.text));
			line.setOnClickListener(v -> {
				if (positionListener != null) {
					positionListener.onSeekRequested(caption.start);
				}
			});
			lines.addView(line);
			lineViews.add(line);
		}
	}

	public Collection<Caption> getCaptions() {
		return captions;
	}

	public boolean hasCaptions() {
		return captions != null && !captions.isEmpty();
	}

	public void setPositionListener(KaraokeContracts.PositionListener listener) {
		this.positionListener = listener;
	}

	public void setScriptScrollY(int y) {
		// Posted so the scroll runs after pending layout, when the line views have heights to
		// scroll over.
		post(() -> scrollTo(0, y));
	}

	public int getScriptScrollY() {
		return getScrollY();
	}

	/** Marks the line playing at the position (ms). */
	public void updatePosition(int position) {
		if (captions == null) {
			return;
		}
		int index = 0;
		for (Caption caption : captions) {
			// The first caption containing the position wins; a position in no caption leaves the
			// current line as it is.
			if (caption.contains(position)) {
				if (index != currentLine) {
					if (currentLine >= 0) {
						lineViews.get(currentLine).setTypeface(null, Typeface.NORMAL);
					}
					TextView line = lineViews.get(index);
					line.setTypeface(null, Typeface.BOLD);
					smoothScrollTo(0, line.getTop());
					currentLine = index;
				}
				return;
			}
			index++;
		}
	}
}
