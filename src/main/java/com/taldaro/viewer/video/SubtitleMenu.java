/*
 * Builds a vertical list of text rows in a PopupWindow: an off row first, then one row per key of
 * the subtitle map. Tapping a row posts LanguageChange on the event bus with that row's language
 * and then dismisses the popup. The menu never changes the subtitles itself; bus listeners act on
 * the event.
 */
package com.taldaro.viewer.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvezo.wrapper.EventBus;
import com.taldaro.viewer.video.subtitle.Caption;

import java.util.Collection;
import java.util.Map;

import app.viewer.state.SourceCodes;

/**
 * Drop-down list of the subtitle languages of a video. Choosing one posts LanguageChange with the
 * language; the first entry, "-", turns the subtitles off.
 */
public class SubtitleMenu extends PopupWindow {

	public SubtitleMenu(Context context, Map<String, Collection<Caption>> subtitleMap) {
		super(context);
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		// The off row posts the empty string as its language. Its label is only for display.
		addEntry(list, " - ", "");
		// Rows follow the map's keySet iteration order, so their order depends on the map type
		// passed in.
		for (String language : subtitleMap.keySet()) {
			// The label is upper-cased, but the event carries the original key, so listeners can
			// look it up in the map.
			addEntry(list, language.toUpperCase(), language);
		}
		setContentView(list);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setOutsideTouchable(true);
	}

	private void addEntry(LinearLayout list, String label, String language) {
		TextView item = new TextView(list.getContext());
		// 12 dp of padding converted to px. At density 2, for example, that is 24 px on each side.
		int pad = (int) (12 * list.getResources().getDisplayMetrics().density);
		item.setPadding(pad, pad, pad, pad);
		item.setText(label);
		item.setOnClickListener((View v) -> {
			EventBus.post(new SourceCodes.LanguageChange(language));
			dismiss();
		});
		list.addView(item);
	}

	public boolean isOpen() {
		return isShowing();
	}
}
