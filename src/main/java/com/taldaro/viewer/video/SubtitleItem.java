/*
 * Describes one subtitle track. Its statics do two jobs: they hold the caption state handed
 * between the inline panel and VideoActivity, and they read SubRip files into Caption lists. The
 * static fields form a single shared slot. Each saveSubtitles or saveScript call overwrites the
 * previous one, and the getters return the very collections that were saved. readSrt reads the
 * file line by line: a timing line opens a caption, text lines join it, and a blank line or the
 * end of the file closes it.
 */
package com.taldaro.viewer.video;

import com.taldaro.viewer.video.subtitle.Caption;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import lib.xmlparser.LObject;

/**
 * One subtitle track of a video or audio link: a content.xml {@code <subtitle Language Path/>}.
 * The path is relative to the book's subtitle folder.
 */
public class SubtitleItem {

	/**
	 * Subtitle and script state handed from the supplement panel to the full-screen player and
	 * back. Only one video plays at a time, so one set is kept.
	 */
	private static Collection<Caption> savedCaptions;
	/**
	 * Keyed by language. hasSavedSubtitles looks only at this map.
	 */
	private static Map<String, Collection<Caption>> savedSubtitleMap;
	private static String savedLanguage;
	private static Collection<Caption> savedScript;
	private static boolean scriptOpen;

	public final String language;
	public final String path;

	public SubtitleItem(LObject subtitle) {
		this(subtitle.getValue("Language"), subtitle.getValue("Path"));
	}

	public SubtitleItem(String language, String path) {
		this.language = language;
		this.path = path;
	}

	public String getLanguage() {
		return language;
	}

	public String getPath() {
		return path;
	}

	public static void saveSubtitles(Collection<Caption> captions, Map<String, Collection<Caption>> subtitleMap,
			String language) {
		savedCaptions = captions;
		savedSubtitleMap = subtitleMap;
		savedLanguage = language;
	}

	public static boolean hasSavedSubtitles() {
		// Tests only the map. Saving captions with a null map reads as no saved subtitles.
		return savedSubtitleMap != null;
	}

	public static Collection<Caption> getSavedCaptions() {
		return savedCaptions;
	}

	public static Map<String, Collection<Caption>> getSavedSubtitleMap() {
		return savedSubtitleMap;
	}

	public static String getSavedLanguage() {
		return savedLanguage;
	}

	/**
	 * Kept apart from the subtitle slot, so saving a script leaves the saved subtitles as they
	 * were.
	 */
	public static void saveScript(Collection<Caption> script, boolean open) {
		savedScript = script;
		scriptOpen = open;
	}

	public static Collection<Caption> getSavedScript() {
		return savedScript;
	}

	public static boolean isScriptOpen() {
		return scriptOpen;
	}

	/** The caption shown at the position (ms), or null between captions. */
	public static Caption findCaption(Collection<Caption> captions, int position) {
		// Scans in list order and returns the first caption whose range holds the position. When
		// captions overlap, the earlier one wins. A null list gives null.
		if (captions != null) {
			for (Caption caption : captions) {
				if (caption.contains(position)) {
					return caption;
				}
			}
		}
		return null;
	}

	/** The captions of a SubRip (.srt) file; empty when the file cannot be read. */
	public static Collection<Caption> loadCaptions(String path) {
		return readSrt(path);
	}

	/** The lines of a script, in the same SubRip form as the subtitles. */
	public static Collection<Caption> loadScript(String path) {
		return readSrt(path);
	}

	private static Collection<Caption> readSrt(String path) {
		// On a read or parse failure, the captions finished before the failure are still returned.
		// A missing file returns an empty list.
		java.util.List<Caption> captions = new ArrayList<>();
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
			String line;
			// A start of -1 means no caption is open. Lines seen then, such as the numeric index
			// before each timing line, are dropped.
			int start = -1;
			int end = -1;
			StringBuilder text = new StringBuilder();
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				// Example: "00:00:01,500 --> 00:00:04,000" opens a caption from 1500 to 4000 and
				// clears any text left from before.
				if (line.contains("-->")) {
					String[] times = line.split("-->");
					start = parseTime(times[0]);
					end = parseTime(times[1]);
					text.setLength(0);
				} else if (line.isEmpty()) {
					// A blank line closes the open caption. Extra blank lines do nothing, because
					// start is already -1.
					if (start >= 0) {
						captions.add(new Caption(start, end, text.toString()));
					}
					start = -1;
				} else if (start >= 0) {
					if (text.length() > 0) {
						// Joins multi-line captions with an HTML break, since VideoActivity
						// renders caption text with Html.fromHtml.
						text.append("<br/>");
					}
					text.append(line);
				}
			}
			// Keeps the last caption of a file that has no blank line after it.
			if (start >= 0) {
				captions.add(new Caption(start, end, text.toString()));
			}
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
		}
		return captions;
	}

	/** hh:mm:ss,mmm in ms. */
	private static int parseTime(String time) {
		// Accepts a dot or a comma before the milliseconds. Example: "00:01:02.250" splits into
		// 00, 01, 02 and 250, giving 62 seconds, so 62250. With no milliseconds part, 0 ms is
		// added. A line with fewer parts throws, and readSrt's catch ends reading there.
		String[] parts = time.trim().replace('.', ',').split("[:,]");
		return ((Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1])) * 60 + Integer.parseInt(parts[2])) * 1000
				+ (parts.length > 3 ? Integer.parseInt(parts[3]) : 0);
	}
}
