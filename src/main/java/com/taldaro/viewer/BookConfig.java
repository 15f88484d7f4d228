/*
 * Static, process-wide state for the book that is open. openBook is the entry point: it returns at
 * once for the same directory and book id. Otherwise it stores the directory, resets path and
 * image-name helpers, loads page content and the search index, and clears quiz state. loadBookInfo
 * then copies the spindlebook element of that content into the fields and passes the page size to
 * PageGeometry. reset puts the book fields back to defaults. The path helpers build subfolders
 * under the base directory.
 */
package com.taldaro.viewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.taldaro.viewer.quiz.util.QuizStateCleaner;
import com.taldaro.viewer.util.AppConstants;
import com.taldaro.viewer.util.PageContent;
import com.taldaro.viewer.util.SearchIndex;

import java.io.File;

import lib.xmlparser.LObject;

@SuppressLint("SdCardPath")
public class BookConfig {

	public static String bookBaseDir;

	public static final boolean ENABLED = true;
	public static final boolean DISABLED = false;

	public static String target;

	public static String title;

	public static String author;

	public static String bid;

	public static boolean leftToRight = true;

	public static int totalPage;

	public static int beginningPageNum;

	/**
	 * parseOrientation sets this from "landscape" or "portrait", ignoring case. Anything else, or
	 * no value, gives ORIENTATION_UNDEFINED.
	 */
	public static int orientation; // 0 : unknown, 1 : portrait, 2 : landscape

	public static String introAudio;

	public static String bgmAudio;

	public static String defaultPronunciation = "US";

	public static boolean useBritishPronunciation = true;

	public static boolean useAmericanPronunciation = true;

	public static boolean quizEnabled = false;
	public static boolean glossaryEnabled = false;
	public static boolean videoEnabled = false;
	public static boolean recordingEnabled = false;
	public static boolean toolbarVisible = true;

	public static final int MODE_SLIDE = 1000;
	public static final int MODE_CURL = 1001;

	public static String userId, collectionName, cefr, isbn;

	/** Blind (mask) mode: its own last page per book; blurEnabled shows the page blur layer. */
	public static boolean blindMode = false, blurEnabled = false;

	/** Gradebook mode, from the extras gradebook_support / gradebook_answer_revealable / product_id. */
	public static boolean supportsGradebook = false, answerRevealable = true;
	public static String currentIsbn;
	public static String productId;
	public static boolean linksDisabled = false;
	/** Exercise and focus groups on the pages, and the reveal button of the exercise bar. */
	public static boolean quizGroupEnabled = true, showRevealAnswers = true;

	/**
	 * Starts as slide paging, while reset sets it to curl.
	 */
	private static int pagingMode = MODE_SLIDE;

	/**
	 * Reads content that PageContent.load has loaded, so it must run after that call. totalPage,
	 * width and height go through Integer.parseInt, so a missing or non-numeric value throws
	 * NumberFormatException.
	 */
	public static void loadBookInfo(final Context ctx) {
		final LObject object = PageContent.getContentData()
			.getChildObject("spindlebook");

		final String bu = object.getValue("beginningPageNum");
		final String firstPagePosition = object.getValue("firstPagePosition");
		final String pl = object.getValue("pronunciation");

		target = object.getValue("target");

		bid = object.getChildObject("bid").value;
		totalPage = Integer.parseInt(object.getValue("totalPage"));

		orientation = parseOrientation(object);
		title = object.getChildObject("title").value;
		author = object.getChildObject("author") != null ? object.getChildObject(
			"author").value : null;
		// Only the exact value "right" makes the book right-to-left. null or any other value keeps
		// left-to-right.
		leftToRight = !"right".equals(firstPagePosition);
		introAudio = object.getValue("introAudio");
		bgmAudio = object.getValue("bgmAudio");
		defaultPronunciation = object.getValue("defaultPronunciation");

		// beginning page num.
		try {
			// A missing or empty value gives 1, a non-numeric one also gives 1, and "3" gives 3.
			beginningPageNum = TextUtils.isEmpty(bu) ? 1 : Integer.parseInt(bu);
		} catch (final NumberFormatException e) {
			beginningPageNum = 1;
		}

		applyPronunciation(pl);
		// PageGeometry later divides by these sizes, so a width or height of 0 breaks its integer
		// maths.
		PageGeometry.setImageSize(Integer.parseInt(object.getValue("width")),
			Integer.parseInt(object.getValue("height")));
	}

	private static int parseOrientation(final LObject object) {
		final String orientationValue = object.getValue("orientation");
		if (orientationValue != null) {
			if ("landscape".equalsIgnoreCase(orientationValue)) {
				return Configuration.ORIENTATION_LANDSCAPE;
			}
			if ("portrait".equalsIgnoreCase(orientationValue)) {
				return Configuration.ORIENTATION_PORTRAIT;
			}
		}
		return Configuration.ORIENTATION_UNDEFINED;
	}

	public static boolean isLandscape() {
		return orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * Case is ignored: "en" keeps only American, "GB" or "gb" keeps only British, and any other
	 * value or null keeps both.
	 */
	private static void applyPronunciation(final String pl) {
		if (pl != null) {
			if ("en".equalsIgnoreCase(pl)) {
				useAmericanPronunciation = true;
				useBritishPronunciation = false;
			} else if ("gb".equalsIgnoreCase(pl)) {
				useAmericanPronunciation = false;
				useBritishPronunciation = true;
			} else {
				useAmericanPronunciation = true;
				useBritishPronunciation = true;
			}
		} else {
			useAmericanPronunciation = true;
			useBritishPronunciation = true;
		}
	}

	public static void setPagingAnimation(final int animation) {
		pagingMode = animation;
	}

	public static boolean isSlidePaging() {
		return pagingMode == MODE_SLIDE;
	}

	public static boolean isCurlPaging() {
		return pagingMode == MODE_CURL;
	}

	/**
	 * Returns a boxed value that is never null. It is false whenever no book is open, because bid
	 * is then null.
	 */
	public static Boolean isSameBook(final String basedir, final String bid) {
		return (BookConfig.bid != null && BookConfig.bid.equals(bid)
			&& bookBaseDir != null && bookBaseDir.equals(basedir));
	}

	private static void setBaseDir(final String dir) {
		bookBaseDir = dir;
	}

	public static int getTotalPage() {
		return totalPage;
	}

	/**
	 * blindMode, blurEnabled, supportsGradebook, answerRevealable, currentIsbn, productId,
	 * linksDisabled, quizGroupEnabled and showRevealAnswers are not touched here.
	 */
	public static void reset() {
		leftToRight = true;
		target = null;
		title = null;
		author = null;
		bid = null;
		userId = null;
		collectionName = null;
		cefr = null;
		isbn = null;
		totalPage = 0;
		beginningPageNum = 0;
		orientation = Configuration.ORIENTATION_UNDEFINED;
		introAudio = null;
		bgmAudio = null;
		defaultPronunciation = "US";
		useAmericanPronunciation = true;
		useBritishPronunciation = true;
		quizEnabled = false;
		glossaryEnabled = false;
		videoEnabled = false;
		recordingEnabled = false;
		toolbarVisible = true;
		pagingMode = MODE_CURL;
		bookBaseDir = null;
	}

	public static void openBook(final Context context, final String baseDir, final
	String bookID) {
		// Opening the same book again keeps what is already loaded. setBaseDir runs before the
		// AppConstants calls and the loads. loadBookInfo comes after PageContent.load because it
		// reads that content.
		if (isSameBook(baseDir, bookID)) {
			return;
		}
		setBaseDir(baseDir);
		AppConstants.reloadPaths();
		AppConstants.resetThumbnailNames(context);
		AppConstants.resetImgNames();
		AppConstants.initDecodeOptions(context);

		PageContent.load(context, bookID);
		SearchIndex.loadSearchIndex(bookID);
		loadBookInfo(context);
		QuizStateCleaner.clear(context);
	}

	public static String getPageNotesDir() {
		// For a base dir of "/data/book" this gives "/data/book/pagenotes/". With no book open it
		// gives "null/pagenotes/".
		return bookBaseDir + File.separator + "pagenotes" + File.separator;
	}

	public static String buildPageNotesDir(final String dir) {
		// Builds the same layout under any given directory instead of the open book's.
		return dir + File.separator + "pagenotes" + File.separator;
	}

	public static String getPhotoNotesDir() {
		return bookBaseDir + File.separator + "photonotes" + File.separator;
	}

	public static String getRecordingDir() {
		return bookBaseDir + File.separator + "recording" + File.separator;
	}

	public static String buildRecordingDir(final String dir) {
		return dir + File.separator + "recording" + File.separator;
	}
}
