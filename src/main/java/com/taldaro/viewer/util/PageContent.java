/*
 * Loads a book's content.xml, decrypting it first when DrmCrypto finds a DRM header, and splits
 * each page element into per-page lists of media links, quizzes, blurs, focus items, exercises,
 * answer notes and answer sheets, each held in a static SparseArray keyed by the page's Index
 * attribute. loadContent must run first: it parses the file into contentData, and then each build
 * method reads the pages back from it and replaces its own map. Lookups take a page number, and
 * the area variants narrow the result further through LinkHitTester. getQuizAnswers turns quizzes
 * into a map from page to quiz index to type name.
 */
package com.taldaro.viewer.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import database.UserAccount;

import com.taldaro.room.dao.BookDao;
import com.taldaro.viewer.BookConfig;
import com.taldaro.viewer.R;
import com.taldaro.viewer.drm.DrmCrypto;
import com.taldaro.viewer.drm.DrmFileTypes;
import com.taldaro.viewer.focus.LinkHitTester;
import com.taldaro.viewer.focus.PageArea;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.xmlparser.LObject;
import app.db.lastpage.BookEntity;
import app.xml.XmlLoader;

/**
 * Every member is static, so the process holds the content of one book at a time, and each load
 * overwrites the previous book's maps.
 */
public class PageContent {
  /**
   * Attribute on an audio element; only the exact value "on" marks it for automatic playback in
   * getAudioPath, and in getAudioPaths when autoplay is requested.
   */
  public static final String AUTOPLAY = "autoplay";
  /**
   * Page child element names that count as media links; collectMedia reaches them through
   * MEDIA_TYPES.
   */
  public static final String PAGE_LINK = "pagelink";
  public static final String AUDIO = "audio";
  public static final String VIDEO = "video";
  public static final String IMAGE = "image";
  public static final String WIDGET = "widget";
  public static final String SCORM = "scorm";
  public static final String RTA = "rta";
  public static final String GAME = "game";
  public static final String WEB = "web";
  public static final String MAP = "map";
  public static final String PEN = "pen";

  /**
   * Page child element for answer notes; a note is kept only if its Rect splits into four parts.
   */
  public static final String ANSWER_NOTE = "answernote";

  /**
   * Read into answerSheetsByPage, which allows many per page; the separate "answersheet" element
   * feeds answerSheetByPage, which keeps one per page.
   */
  public static final String REVEAL_ANSWER_SHEET = "revealanswersheet";
  public static final String BLUR = "blur";

  // quizzes
  public static final String MCQ = "mcq";
  public static final String SAQ = "saq";
  public static final String WOQ = "woq";
  /**
   * For this type, RectValidator.hasValidQuizRect takes the bounds from CheckRect when Rect is
   * missing or empty.
   */
  public static final String CBQ = "cbq"; // check box
  public static final String CWQ = "cwq";
  public static final String CDQ = "cdq";
  public static final String DDQ = "ddq";

  /**
   * Focus items and exercises get a map key only on pages that have at least one valid entry.
   */
  public static final String FOCUS = "focus";
  public static final String EXERCISE = "exercise";

  /**
   * Default scorability by quiz element name, where WOQ is the only false entry; isScorable treats
   * names absent from this map as scorable.
   */
  private static final Map<String, Boolean> SCORABLE_BY_TYPE = new HashMap<String, Boolean>() {
    {
      put(MCQ, true);
      put(SAQ, true);
      put(WOQ, false);
      put(CBQ, true);
      put(CWQ, true);
      put(CDQ, true);
      put(DDQ, true);
    }
  };

  /**
   * The order here sets the order of each page's media list: all pagelink elements come first,
   * then all audio, and so on, rather than document order.
   */
  public static final String[] MEDIA_TYPES = new String[] {
      PAGE_LINK, AUDIO, VIDEO, IMAGE, WIDGET, SCORM, RTA, GAME, WEB, MAP, PEN
  };

  /**
   * Quizzes are grouped in this order in each page's list, in the same way as MEDIA_TYPES.
   */
  public static final String[] QUIZ_TYPES = new String[] {
      MCQ, SAQ, WOQ, CBQ, CWQ, CDQ, DDQ
  };

  /**
   * Root of the most recently parsed content.xml; getPages reads pages from it, so it must be set
   * before any build method runs.
   */
  private static LObject contentData;

  /**
   * Each map stays null until the first load and is then replaced wholesale by its build method. A
   * page whose Index is missing or not numeric gets no key.
   */
  private static SparseArray<List<LObject>> mediaByPage;
  private static SparseArray<List<LObject>> quizzesByPage;
  private static SparseArray<List<LObject>> blursByPage;
  private static SparseArray<List<LObject>> answerNotesByPage;
  private static SparseArray<List<LObject>> answerSheetsByPage;
  private static SparseArray<List<LObject>> focusItemsByPage;
  private static SparseArray<List<LObject>> exercisesByPage;

  /**
   * Holds only the first answersheet child of each page; pages without one have no key.
   */
  private static SparseArray<LObject> answerSheetByPage;
  /**
   * Starts true and is overwritten by loadSettings from R.bool.map_enabled before the media lists
   * are built; when false, map elements never enter them.
   */
  private static boolean mapEnabled = true;

  /**
   * Returns null before any load or for a page with no entry; otherwise the list may be empty when
   * no sheet had a valid Rect.
   */
  public static List<LObject> getAnswerSheets(int pageNum) {
    return answerSheetsByPage == null ? null : answerSheetsByPage.get(pageNum);
  }

  /**
   * Keeps, in their stored order, the sheets that LinkHitTester.isLinkInArea places inside the
   * area.
   */
  public static List<LObject> getAnswerSheets(int pageNum, PageArea area) {
    if (answerSheetsByPage == null) {
      return null;
    }

    List<LObject> sheets = answerSheetsByPage.get(pageNum);
    List<LObject> inAreaAnswerSheets = new ArrayList<>();
    for (LObject sheet : sheets) {
      if (LinkHitTester.isLinkInArea(area, sheet)) {
        inAreaAnswerSheets.add(sheet);
      }
    }

    return inAreaAnswerSheets;
  }

  /**
   * Keeps revealanswersheet children whose Rect splits into exactly four comma parts; gives an
   * empty list, never null, when there are none.
   */
  private static List<LObject> collectAnswerSheets(LObject page) {
    List<LObject> answerSheets = new ArrayList<>();
    List<LObject> answerSheetList = page.getChildArray(REVEAL_ANSWER_SHEET);
    if (answerSheetList != null) {
      for (LObject sheet : answerSheetList) {
        if (RectValidator.hasValidRect(sheet)) {
          answerSheets.add(sheet);
        }
      }
    }

    return answerSheets;
  }

  /**
   * Checks the single answersheet map, not the revealanswersheet lists, and needs the stored
   * object to report a size above zero.
   */
  public static boolean hasAnswerSheet(int pageNum) {
    return answerSheetByPage != null && answerSheetByPage.get(pageNum) != null && answerSheetByPage.get(pageNum).size() > 0;
  }

  /**
   * Always false when quizzes are disabled, because buildQuizzes then leaves the map empty.
   */
  public static boolean hasQuizzes(int pageNum) {
    return quizzesByPage != null && quizzesByPage.get(pageNum) != null && quizzesByPage.get(pageNum).size() > 0;
  }

  public static boolean hasAnswerSheets(int pageNumber) {
    List<LObject> answerSheets = getAnswerSheets(pageNumber);
    return answerSheets != null && answerSheets.size() > 0;
  }

  /**
   * Unlike the list-returning area variant, this stops at the first sheet inside the area and
   * gives false when the page has no entry.
   */
  public static boolean hasAnswerSheetInArea(int pageNumber, PageArea pageArea) {
    List<LObject> answerSheets = getAnswerSheets(pageNumber);
    if (answerSheets != null) {
      for (LObject sheet : answerSheets) {
        if (LinkHitTester.isLinkInArea(pageArea, sheet)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * A page with no entry yields a null list, which anyScorable reports as false.
   */
  public static boolean hasScorableQuiz(int pageNum) {
    return anyScorable(quizzesByPage.get(pageNum));
  }

  /**
   * Stops at the first scorable quiz; an empty list gives false.
   */
  public static boolean anyScorable(List<LObject> quizzes) {
    if (quizzes == null) {
      return false;
    }
    for (LObject quiz : quizzes) {
      if (isScorable(quiz)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Reads from the directory in AppConstants.rootDir, with bid as the book identifier passed on
   * for decryption.
   */
  public static void load(Context context, String bid) {
    loadContent(context, AppConstants.rootDir, bid);
  }

  /**
   * rootDir is joined directly, so it must end with a separator: "/books/b1/" gives
   * "/books/b1/info/content.xml" before DrmFileTypes.extensionFor produces the path actually read.
   */
  public static void loadContent(Context context, String rootDir, String bid) {
    String contentPath = rootDir + "info" + File.separator + "content.xml";
    String finalPath = DrmFileTypes.extensionFor(contentPath);

    if (DrmCrypto.hasDrmHeader(finalPath)) {
      contentData = (new XmlLoader()).parseBytes(DrmCrypto.decryptFile(bid, finalPath)); // content.xml
    } else {
      contentData = (new XmlLoader()).parseFile(finalPath); // content.xml
    }

    // contentData must already be set, because every build reads pages from it. loadSettings also
    // runs buildMedia, after it has read mapEnabled.
    loadSettings(context);
    buildQuizzes(context);
    buildBlurs();
    buildFocusItems();
    buildExercises();
    buildAnswerNotes();
    buildRevealAnswerSheets();
    buildAnswerSheets();
  }

  /**
   * Traces: woq gives false from the map; mcq with Scorable="false" gives false; a name absent
   * from the map gives true. Only the exact lowercase "false" overrides, so "FALSE" keeps the
   * default.
   */
  public static boolean isScorable(LObject quiz) {
    boolean scorable = SCORABLE_BY_TYPE.get(quiz.name) != null ? SCORABLE_BY_TYPE.get(quiz.name) : true;

    if (quiz.getValue("Scorable") != null && quiz.getValue("Scorable").equals("false")) {
      scorable = false;
    }
    return scorable;
  }

  /**
   * Every page with a numeric Index gets an entry, even an empty one; parseInt throws
   * NumberFormatException for a missing or non-numeric Index, and that page is skipped.
   */
  public static void buildAnswerNotes() {
    List<LObject> pages = getPages();
    answerNotesByPage = new SparseArray<>();

    for (LObject page : pages) {
      try {
        int pageNum = Integer.parseInt(page.getValue("Index"));
        answerNotesByPage.put(pageNum, collectAnswerNotes(page));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Pages without an answersheet child get no key, so getAnswerSheet returns null for them.
   */
  private static void buildAnswerSheets() {
    List<LObject> pageList = getPages();
    answerSheetByPage = new SparseArray<>();

    for (LObject page : pageList) {
      ArrayList<LObject> answerSheetList = page.getChildArray("answersheet");
      if (answerSheetList != null && answerSheetList.size() > 0) {
        try {
          int pageIndex = Integer.parseInt(page.getValue("Index"));
          answerSheetByPage.put(pageIndex, answerSheetList.get(0));

        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Like buildAnswerNotes, this stores an entry for every page with a numeric Index, empty or not.
   */
  public static void buildBlurs() {
    List<LObject> pages = getPages();

    blursByPage = new SparseArray<>();

    for (LObject page : pages) {
      try {
        int pageNum = Integer.parseInt(page.getValue("Index"));
        blursByPage.put(pageNum, collectBlurs(page));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The size check comes before parsing, so only pages with exercises appear among the keys that
   * getExercisesByPage exposes.
   */
  public static void buildExercises() {
    List<LObject> pages = getPages();

    exercisesByPage = new SparseArray<>();

    for (LObject page : pages) {
      ArrayList<LObject> exercises = collectExercises(page);
      if (exercises.size() > 0) {
        try {
          int pageNum = Integer.parseInt(page.getValue("Index"));
          exercisesByPage.put(pageNum, exercises);
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Pages without valid focus items get no key; the area variant of getFocusItems turns that into
   * an empty list.
   */
  public static void buildFocusItems() {
    List<LObject> pages = getPages();
    focusItemsByPage = new SparseArray<>();
    for (LObject page : pages) {
      ArrayList<LObject> focusItems = collectFocusItems(page);
      if (focusItems.size() > 0) {
        try {
          int pageNum = Integer.parseInt(page.getValue("Index"));
          focusItemsByPage.put(pageNum, focusItems);
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Runs from loadSettings, so mapEnabled is already current when collectMedia consults it.
   */
  private static void buildMedia() {
    List<LObject> pages = getPages();

    mediaByPage = new SparseArray<>();

    for (LObject page : pages) {
      try {
        int pageNum = Integer.parseInt(page.getValue("Index"));
        mediaByPage.put(pageNum, collectMedia(page));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The flag must be read before buildMedia, or map links would be filtered by the previous or
   * default setting.
   */
  private static void loadSettings(Context context) {
    mapEnabled = context.getResources().getBoolean(R.bool.map_enabled);

    buildMedia();
  }

  /**
   * The map is reset even when quizzes are disabled, so old quizzes never survive a reload.
   * hasQuizzes is then false and getQuizzes null for every page, and getQuizAnswers for the loaded
   * book returns an empty map.
   */
  private static void buildQuizzes(Context context) {
    boolean quizEnabled = context.getResources().getBoolean(R.bool.quiz_enabled);
    List<LObject> pages = getPages();

    quizzesByPage = new SparseArray<>();
    if (quizEnabled) {
      for (LObject page : pages) {
        try {
          int pageNum = Integer.parseInt(page.getValue("Index"));
          quizzesByPage.put(pageNum, collectQuizzes(page));
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Fills the list-per-page map that getAnswerSheets and hasAnswerSheets read; buildAnswerSheets
   * fills the one-per-page map.
   */
  public static void buildRevealAnswerSheets() {
    List<LObject> pages = getPages();
    answerSheetsByPage = new SparseArray<>();
    for (LObject page : pages) {
      try {
        int pageNum = Integer.parseInt(page.getValue("Index"));
        answerSheetsByPage.put(pageNum, collectAnswerSheets(page));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Gives the shared parsed root itself, which is null before the first load.
   */
  public static LObject getContentData() {
    return contentData;
  }

  /**
   * Same filtering as collectAnswerSheets, applied to answernote children.
   */
  private static List<LObject> collectAnswerNotes(LObject page) {
    List<LObject> answerNotes = new ArrayList<>();
    List<LObject> answerNotesList = page.getChildArray(ANSWER_NOTE);
    if (answerNotesList != null) {
      for (LObject answerNote : answerNotesList) {
        if (RectValidator.hasValidRect(answerNote)) {
          answerNotes.add(answerNote);
        }
      }
    }
    return answerNotes;
  }

  public static List<LObject> getAnswerNotes(int pageNum) {
    return answerNotesByPage == null ? null : answerNotesByPage.get(pageNum);
  }

  public static LObject getAnswerSheet(int pageNum) {
    return answerSheetByPage == null ? null : answerSheetByPage.get(pageNum);
  }

  /**
   * Walks the page's media in stored order and returns the Path of the first file, under an audio
   * link marked autoplay "on", whose Language matches pronounceType ignoring case ("en" matches
   * "EN"). Audio without autoplay is skipped, and the result is null when nothing matches.
   */
  public static String getAudioPath(int pageNum, @NonNull String pronounceType) {
    if (mediaByPage != null && mediaByPage.get(pageNum) != null && mediaByPage.get(pageNum).size() > 0) {
      for (LObject link : mediaByPage.get(pageNum)) {
        if (link != null && AUDIO.equals(link.name)) {
          String autoplay = link.getValue(AUTOPLAY);

          if (! "on".equals(autoplay)) {
            continue;
          }

          List<LObject> fileList = link.getChildArray("file");
          if (fileList != null && fileList.size() > 0) {
            for (LObject file : fileList) {
              String pt = file.getValue("Language");
              if (pronounceType.equalsIgnoreCase(pt)) {
                return file.getValue("Path");
              }
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * Collects one Path per qualifying audio link, from the file child that getChildObject returns;
   * links without a file child add nothing.
   */
  public static List<String> getAudioPaths(boolean autoplay, int pageNum) {
    List<String> paths = new ArrayList<>();
    if (mediaByPage != null && mediaByPage.get(pageNum) != null && mediaByPage.get(pageNum).size() > 0) {
      for (LObject link : mediaByPage.get(pageNum)) {
        // True means skip. Null and non-audio entries are always skipped. With autoplay true, an
        // audio link whose autoplay is not "on" is also skipped; with autoplay false, the same
        // link is kept.
        boolean playable = !(link != null && AUDIO.equals(link.name)) || autoplay && !"on".equals(link.getValue(
            AUTOPLAY));

        if (playable) {
          continue;
        }

        LObject file = link.getChildObject("file");
        if (file != null) {
          paths.add(file.getValue("Path"));
        }
      }
    }
    return paths;
  }

  public static List<LObject> getBlurs(int pageNum) {
    return blursByPage == null ? null : blursByPage.get(pageNum);
  }

  private static List<LObject> collectBlurs(LObject page) {
    List<LObject> blurs = new ArrayList<>();
    List<LObject> blurList = page.getChildArray(BLUR);
    if (blurList != null) {
      for (LObject blur : blurList) {
        if (RectValidator.hasValidRect(blur)) {
          blurs.add(blur);
        }
      }
    }
    return blurs;
  }

  /**
   * Returns the stored map itself, so changes made through it alter shared state until the next
   * buildExercises replaces it.
   */
  public static SparseArray<List<LObject>> getExercisesByPage() {
    return exercisesByPage;
  }

  public static List<LObject> getExercises(int pageNum) {
    return exercisesByPage == null ? null : exercisesByPage.get(pageNum);
  }

  /**
   * Returns an ArrayList so that buildExercises can check its size before storing it.
   */
  private static ArrayList<LObject> collectExercises(LObject page) {
    ArrayList<LObject> exercises = new ArrayList<>();
    ArrayList<LObject> exerciseList = page.getChildArray(EXERCISE);
    if (exerciseList != null) {
      for (LObject exercise : exerciseList) {
        if (RectValidator.hasValidRect(exercise)) {
          exercises.add(exercise);
        }
      }
    }
    return exercises;
  }

  public static List<LObject> getFocusItems(int pageNumber) {
    return focusItemsByPage == null ? null : focusItemsByPage.get(pageNumber);
  }

  /**
   * Keeps only items that have a reveal answer and whose reveal-answer region LinkHitTester places
   * in the area.
   */
  public static List<LObject> getFocusItems(int pageNumber, PageArea pageArea) {
    if (focusItemsByPage == null) {
      return null;
    }
    List<LObject> items = focusItemsByPage.get(pageNumber);
    List<LObject> filtered = new ArrayList<>();

    // A page with no entry, which happens when it has no valid focus items, gives an empty list.
    if (items == null) return filtered;
    for (LObject item : items) {
      if (LinkHitTester.hasRevealAnswer(item) && LinkHitTester.isRevealAnswerInArea(pageArea, item)) {
        filtered.add(item);
      }
    }
    return filtered;
  }

  private static ArrayList<LObject> collectFocusItems(LObject page) {
    ArrayList<LObject> focusItems = new ArrayList<>();
    ArrayList<LObject> focusItemList = page.getChildArray(FOCUS);
    if (focusItemList != null) {
      for (LObject item : focusItemList) {
        if (RectValidator.hasValidRect(item)) {
          focusItems.add(item);
        }
      }
    }
    return focusItems;
  }

  public static List<LObject> getMedia(int pageNum) {
    return mediaByPage == null ? null : mediaByPage.get(pageNum);
  }

  /**
   * Keeps links that LinkHitTester counts as media links and places inside the area, in stored
   * order.
   */
  public static List<LObject> getMedia(int pageNum, PageArea pageArea) {
    if (mediaByPage == null) {
      return null;
    }

    List<LObject> links = mediaByPage.get(pageNum);

    List<LObject> filtered = new ArrayList<>();

    for (LObject link : links) {
      if (LinkHitTester.isMediaLink(link) && LinkHitTester.isLinkInArea(pageArea, link)) {
        filtered.add(link);
      }
    }

    return filtered;
  }

  /**
   * Each accepted item needs a four-part Rect and an Icon whose first comma field is all digits.
   */
  private static List<LObject> collectMedia(LObject page) {
    List<LObject> links = new ArrayList<>();
    for (String type : MEDIA_TYPES) {
      // False only for the map type while the map setting is off; the comparison ignores case.
      boolean isNotMapOrMapEnabled = !MAP.equalsIgnoreCase(type) || mapEnabled;

      if (! isNotMapOrMapEnabled) {
        continue;
      }

      List<LObject> items = page.getChildArray(type);
      if (items != null) {
        for (LObject item : items) {
          if (RectValidator.isValidLink(item)) {
            links.add(item);
          }

        }
      }
    }
    return links;
  }

  /**
   * Reparses the media of every page instead of reading mediaByPage, using the current mapEnabled.
   * A Path is kept when MustWatch equals "true" ignoring case and the path is non-empty. A path
   * already seen is not added again, so the first occurrence fixes its position.
   */
  public static List<String> getMustWatchPaths() {
    List<LObject> pages = getPages();
    List<String> paths = new ArrayList<>();

    if (pages != null) {
      for (LObject page : pages) {
        List<LObject> pathObjects = collectMedia(page);
        for (LObject pathObject : pathObjects) {
          LObject file = pathObject.getChildObject("file");
          String path = file != null ? file.getValue("Path") : null;

          boolean shouldWatch = pathObject.getValue("MustWatch").equalsIgnoreCase("true") && !TextUtils.isEmpty(path);

          if (shouldWatch && !paths.contains(path)) {
            paths.add(path);
          }
        }
      }
    }
    return paths;
  }

  /**
   * Gives an empty list rather than null when nothing is loaded or pageinfo is absent or empty, so
   * the build loops need no null check.
   */
  @NonNull private static List<LObject> getPages() {
    List<LObject> pages = new ArrayList<>();

    if (contentData != null) {
      LObject pageinfo = contentData.getChildObject("spindlebook").getChildObject("pageinfo");
      if (pageinfo != null && pageinfo.size() > 0) {
        pages = pageinfo.getChildArray("page");
      }
    }
    return pages;
  }

  /**
   * Same lookup on a given root, but returns null instead of an empty list; loadAnswerMap checks
   * for that null.
   */
  private static List<LObject> extractPages(LObject content) {
    List<LObject> pages;
    if (content != null) {
      LObject pageinfo = content.getChildObject("spindlebook").getChildObject("pageinfo");
      if (pageinfo != null && pageinfo.size() > 0) {
        pages = pageinfo.getChildArray("page");
        return pages;
      }
    }
    return null;
  }

  public static List<LObject> getQuizzes(int pageNum) {
    return quizzesByPage == null ? null : quizzesByPage.get(pageNum);
  }

  /**
   * A page with no entry gives an empty list; only a never-built map gives null.
   */
  public static List<LObject> getQuizzes(int pageNum, PageArea pageArea) {
    if (quizzesByPage == null) return null;

    List<LObject> links = quizzesByPage.get(pageNum);

    List<LObject> filtered = new ArrayList<>();
    if (links == null) return filtered;

    for (LObject link : links) {
      if (LinkHitTester.isQuizInArea(pageArea, link)) {
        filtered.add(link);
      }
    }
    return filtered;
  }

  /**
   * Uses the quiz-specific bounds check, so a checkbox quiz may pass through its CheckRect.
   */
  private static List<LObject> collectQuizzes(LObject page) {
    List<LObject> quizzes = new ArrayList<>();

    for (String type : QUIZ_TYPES) {
      List<LObject> items = page.getChildArray(type);

      if (items != null) {
        for (LObject item : items) {
          if (RectValidator.hasValidQuizRect(item)) {
            quizzes.add(item);
          }
        }
      }
    }
    return quizzes;
  }

  /**
   * Fast path: the loaded quizzes are reused when bid matches BookConfig.bid. Otherwise the book
   * record is fetched for the current user through BookDao, and the result is null when that user
   * has no record for the book.
   */
  public static SparseArray<SparseArray<String>> getQuizAnswers(
      Context context, String bid
  ) {
    if (quizzesByPage != null && BookConfig.bid != null && BookConfig.bid.equals(bid)) {
      return toAnswerMap(quizzesByPage);
    }

    String userId = UserAccount.getCurrentUserId(context);
    BookEntity ebook = BookDao.create(context).getBookForUser(userId, bid);

    return ebook != null ? loadAnswerMap(ebook) : null;
  }

  /**
   * Example: page 3 holding an mcq with Index 1 and a saq with Index 2 gives {3: {1: "MCQ", 2:
   * "SAQ"}}. A null input returns null.
   */
  private static SparseArray<SparseArray<String>> toAnswerMap(
      SparseArray<List<LObject>> sparse
  ) {
    SparseArray<SparseArray<String>> quizAnswers = null;

    if (sparse != null) {
      quizAnswers = new SparseArray<>();

      int size = sparse.size();

      // keyAt walks the keys in ascending order, which suits append on the new SparseArray.
      for (int ix = 0; ix < size; ix++) {
        int pageNum = sparse.keyAt(ix);
        List<LObject> quizzes = sparse.get(pageNum);
        SparseArray<String> current = new SparseArray<>();

        try {
          for (LObject quiz : quizzes) {
            int quizIndex = Integer.parseInt(quiz.getValue("Index"));
            current.put(quizIndex, quiz.name.toUpperCase());
          }

          // Runs only after every quiz on the page has parsed, so one bad Index drops the whole
          // page, not just that quiz.
          quizAnswers.append(pageNum, current);
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }

    return quizAnswers;
  }

  /**
   * Mirrors the parsing in loadContent, but takes the path from the book record and decrypts with
   * its id name.
   */
  private static SparseArray<SparseArray<String>> loadAnswerMap(BookEntity ebook) {
    String rootDir = ebook.getBookDirectory() + File.separator;
    String contentPath = rootDir + "info" + File.separator + "content.xml";
    String finalPath = DrmFileTypes.extensionFor(contentPath);

    SparseArray<List<LObject>> sparse = new SparseArray<>();
    // This local shadows the static field, so reading another book's answers leaves the loaded
    // book's shared state untouched.
    LObject contentData;
    if (DrmCrypto.hasDrmHeader(finalPath)) {
      String bid = ebook.getBookIdName();
      contentData = new XmlLoader().parseBytes(DrmCrypto.decryptFile(bid, finalPath));
    } else {
      contentData = new XmlLoader().parseFile(finalPath);
    }
    // A file without pages leaves the map empty, and the result is then an empty map rather than
    // null.
    List<LObject> pages = extractPages(contentData);

    if (pages != null) {
      for (LObject page : pages) {
        try {
          int pageNum = Integer.parseInt(page.getValue("Index"));
          sparse.put(pageNum, collectQuizzes(page));
        } catch (NumberFormatException e) {
          e.printStackTrace();
        }
      }
    }

    return toAnswerMap(sparse);
  }

}
