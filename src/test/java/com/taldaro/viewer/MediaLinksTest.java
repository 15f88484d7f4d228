/*
 * Robolectric tests of the media links on the sample book's first page, each driving the real
 * reader views and the activities they start. Setup installs and opens the book for every test and
 * tells the MediaPlayer shadow that every source lasts TONE_MS, so playback positions only move as
 * play advances the main looper's clock. Started activities are taken from the application's
 * shadow queue with nextStarted, then built with Robolectric to check what they load. The
 * dictionary test also runs the local backend and fetches the page it loads with OkHttp.
 */
package com.taldaro.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;
import app.db.lastpage.BookEntity;
import app.network.LocalBackend;
import com.taldaro.viewer.player.AudioPlayer;
import com.taldaro.viewer.supplement.SupplementLayer;
import com.taldaro.viewer.supplement.SupplementView;
import com.taldaro.viewer.video.VideoActivity;
import com.taldaro.viewer.view.audio.AudioView;
import com.taldaro.viewer.widget.RtaActivity;
import com.taldaro.viewer.widget.WidgetActivity;
import java.io.File;
import java.time.Duration;
import com.taldaro.viewer.dictionary.DictionaryActivity;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import oxford.learners.bookshelf.R;

/**
 * The sample book's media links on its first page (made by stubs/make_sample_book.py): audio plays
 * in the menu's audio panel, video opens in the supplement panel and full screen, a widget is
 * unpacked and opened, an RTA page opens. Playback runs on Robolectric's MediaPlayer shadow, told
 * the tone's length.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaLinksTest {
  /**
   * The length in milliseconds that the MediaPlayer shadow reports for every source; the loop
   * test's marks must fall inside it.
   */
  private static final int TONE_MS = 2000;
  private final Context app = RuntimeEnvironment.getApplication();
  private BookActivity viewer;
  private File bookDir;

  @Before
  public void openTheSampleBook() throws Exception {
    // Set before the reader opens, so any player created during setup already gets this length;
    // the second argument, 0, is the preparation delay.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TONE_MS, 0));
    BookEntity book = SampleBook.installAfresh(app);
    // Resource paths are checked against absolute paths under this folder.
    bookDir = new File(book.getBookDirectory());
    viewer = SampleBook.open(app, book).get();
    // Runs the work the reader posted while it was opening.
    idle();
  }

  @After
  public void forgetDatabases() throws Exception {
    SampleBook.closeAllAndForget();
  }

  private static void idle() {
    // Runs only the tasks that are due now; the clock does not move.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void play(long ms) {
    // Moves the paused main looper's clock forward by ms and runs what falls due, which is what
    // advances the shadow player's position.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /** The first page's link button of the given kind (audio, video, widget ...). */
  private View link(String kind) {
    // Fails the test unless exactly one link of that kind is on the page.
    return SampleBook.link(viewer, kind);
  }

  private Intent nextStarted() {
    // Takes the oldest started intent off the queue, or null when none is left; each call uses one
    // up.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void anAudioLinkPlaysItsFileInTheAudioPanelAndABRepeatLoopsBetweenTheMarks() {
    link("audio").performClick();
    idle();
    AudioView audio = viewer.findViewById(R.id.view_audio);
    assertEquals(new File(bookDir, "resource/tone.wav").getAbsolutePath(), audio.getSource());
    assertEquals(AudioPlayer.State.PLAYING, audio.getAudioState());
    assertEquals("the menu opens its audio panel", View.VISIBLE, audio.getVisibility());

    View repeat = audio.findViewById(R.id.repeat_button);
    // Mark A comes after 500 ms and mark B 700 ms later, near 1200, both inside the 2000 ms tone.
    play(500);
    repeat.performClick(); // A
    play(700);
    repeat.performClick(); // B: the loop starts
    long a = audio.getLoopState().getStart(), b = audio.getLoopState().getEnd();
    // b must stay below TONE_MS, or the loop could never wrap before the tone ends.
    assertTrue(a + ".." + b, a >= 500 && b > a && b < TONE_MS);
    assertTrue(repeat.isActivated());

    // Longer than the whole tone: without the loop it would have ended.
    long lowest = Long.MAX_VALUE, highest = 0;
    boolean wentBack = false;
    long last = audio.getCurrentPosition();
    // Thirty steps of 100 ms make 3000 ms, more than the tone; wentBack records any step where the
    // position dropped, meaning a jump back to A.
    for (int i = 0; i < 30; i++) {
      play(100);
      long now = audio.getCurrentPosition();
      lowest = Math.min(lowest, now);
      highest = Math.max(highest, now);
      wentBack |= now < last;
      last = now;
    }
    assertEquals(AudioPlayer.State.PLAYING, audio.getAudioState());
    assertTrue("went back to A", wentBack);
    // The 100 ms of slack allows for a position just past B before the jump back, because
    // positions are only sampled every 100 ms.
    assertTrue(lowest + ".." + highest, lowest >= a && highest <= b + 100);

    repeat.performClick(); // clears the loop: the tone plays to its end
    // With the loop cleared, 2000 ms more covers at least the rest of the tone.
    play(TONE_MS);
    assertEquals(AudioPlayer.State.COMPLETED, audio.getAudioState());
  }

  @Test
  public void aTapOnTheAudioHandleClosesTheOpenAudioPanelAndBringsBackTheMenu() {
    link("audio").performClick();
    idle();
    View audio = viewer.findViewById(R.id.view_audio);
    assertEquals(View.VISIBLE, audio.getVisibility());

    // Uses a real tap through the window rather than performClick, so the handle's own touch
    // handling is what closes the panel.
    SampleBook.tap(viewer, viewer.findViewById(R.id.handler_audio));
    idle();
    assertEquals(View.GONE, audio.getVisibility());
    assertEquals(View.VISIBLE, viewer.findViewById(R.id.bottom_menu).getVisibility());
  }

  @Test
  public void anAudioLinkWhoseFileIsGoneSaysSoAndPlaysNothing() {
    // Deleting the unpacked file leaves the link pointing at a missing resource; the assertion
    // confirms the file existed and was removed.
    assertTrue(new File(bookDir, "resource/tone.wav").delete());
    link("audio").performClick();
    idle();
    // The toast is compared with the app's string resource, so the check does not depend on the
    // language.
    assertEquals(app.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast());
    AudioView audio = viewer.findViewById(R.id.view_audio);
    assertEquals("the audio panel stays closed", View.GONE, audio.getVisibility());
    assertTrue(!audio.isPlaying());
  }

  @Test
  public void aFinishedInlineVideoPlaysAgainFromItsPlayButton() {
    link("video").performClick();
    idle();
    SupplementView video = (SupplementView) viewer.findViewById(R.id.supplementPanel).findViewById(R.id.supplement_video);
    VideoView player = video.findViewById(R.id.video_view);
    // The clip plays to its end: the player stops and tells its listener.
    player.pause();
    shadowOf(player).getOnCompletionListener().onCompletion(null);
    idle();

    // After completion, pressing the play button must start playback again.
    video.findViewById(R.id.video_play).performClick();
    idle();
    assertTrue(video.isPlaying());
  }

  @Test
  public void aVideoLinkOpensTheInlinePanelWithItsSubtitlesGoesFullScreenAndComesBack() {
    link("video").performClick();
    idle();
    SupplementLayer panel = viewer.findViewById(R.id.supplementPanel);
    SupplementView video = (SupplementView) panel.findViewById(R.id.supplement_video);
    assertNotNull("inline video panel", video);
    String clip = new File(bookDir, "resource/clip.mp4").getAbsolutePath();
    assertEquals(clip, video.getSource());
    // The shadow records the path set on the real VideoView, so this checks what the panel
    // actually gave the player and not just the panel's own field.
    assertEquals(clip, shadowOf((VideoView) video.findViewById(R.id.video_view)).getVideoPath());
    assertTrue(video.isPlaying());
    assertEquals(View.VISIBLE, video.findViewById(R.id.video_subtitle_button).getVisibility());

    video.findViewById(R.id.video_fullscreen).performClick();
    // The full-screen button starts VideoActivity with the clip in the "source" extra and pauses
    // the inline player.
    Intent full = nextStarted();
    assertEquals(VideoActivity.class.getName(), full.getComponent().getClassName());
    assertEquals(clip, full.getStringExtra("source"));
    assertTrue("paused inline while full screen", !video.isPlaying());
    // Robolectric does not launch started intents by itself; building the activity from the intent
    // runs VideoActivity with the same extras.
    ActivityController<VideoActivity> fullScreen = Robolectric.buildActivity(VideoActivity.class, full).setup();
    VideoActivity screen = fullScreen.get();
    VideoView fullView = findFirst(screen.getWindow().getDecorView(), VideoView.class);
    assertEquals(clip, new File(java.net.URI.create(shadowOf(fullView).getVideoURIString())).getAbsolutePath());
    // Seeking to 2.2 s and then advancing 60 ms lets the caption update for that time.
    fullView.seekTo(2200);
    play(60);
    TextView caption = screen.findViewById(R.id.video_caption);
    assertEquals(View.VISIBLE, caption.getVisibility());
    assertEquals("the subtitle at 2.2 s", "This is the sample clip.", caption.getText().toString());

    // Back from full screen: the inline panel plays on from where the full-screen player was.
    fullView.seekTo(1500);
    screen.onBackPressed();
    // The reader's callbacks for the return from full screen run on the idle that follows.
    fullScreen.pause().stop().destroy();
    idle();
    assertEquals(1500, video.getCurrentPosition());
    assertTrue(video.isPlaying());

    video.findViewById(R.id.video_close).performClick();
    // A height of 0 means the closed panel takes no room from the pages.
    assertEquals("closed, the panel leaves the pages as a closed image does", 0, panel.getLayoutParams().height);
  }

  @Test
  public void aWidgetLinkUnpacksItsZipAndOpensTheIndexPage() throws Exception {
    link("widget").performClick();
    // The widget's zip is unpacked off the main thread, so the loop sleeps and idles up to 100
    // times, about five seconds, until an activity start shows up.
    Intent open = null;
    for (int i = 0; i < 100 && open == null; i++) {
      Thread.sleep(50);
      idle();
      open = nextStarted();
    }
    assertNotNull("widget opened", open);
    assertEquals(WidgetActivity.class.getName(), open.getComponent().getClassName());
    File index = new File(open.getStringExtra("path"), open.getStringExtra("index"));
    // Canonical paths are compared because the extras may name the folder by a different but
    // equivalent path.
    assertEquals(new File(bookDir, "widget/wordgame/index.html").getCanonicalPath(), index.getCanonicalPath());
    assertTrue(index.isFile());

    WidgetActivity screen = Robolectric.buildActivity(WidgetActivity.class, open).setup().get();
    WebView page = findFirst(screen.getWindow().getDecorView(), WebView.class);
    // The web view must load the index as a file URL built from its absolute path.
    assertEquals("file://" + index.getAbsolutePath(), shadowOf(page).getLastLoadedUrl());
  }

  @Test
  public void anRtaLinkOpensItsPageFromTheBooksResourceFolder() {
    link("rta").performClick();
    Intent open = nextStarted();
    assertEquals(RtaActivity.class.getName(), open.getComponent().getClassName());
    RtaActivity screen = Robolectric.buildActivity(RtaActivity.class, open).setup().get();
    // isFinishing being false shows the activity found its page instead of closing at once.
    assertTrue("the page stays open", !screen.isFinishing());
    WebView page = findFirst(screen.getWindow().getDecorView(), WebView.class);
    assertEquals("file://" + new File(bookDir, "resource/reading_check.html").getAbsolutePath(), shadowOf(page).getLastLoadedUrl());
  }

  @Test
  public void aDictionaryLookupInTheSearchPopupLoadsTheServersPageForTheWordAtTheBooksLevel() throws Exception {
    // The backend listens on port 8480, the one in ZIP_URL, and try-with-resources stops it when
    // the test ends.
    try (LocalBackend server = LocalBackend.start(8480)) {
      // A book of several levels: the dictionary looks words up at the first.
      SampleBook.closeAll();
      // install is used, not installAfresh, so the user and database from setup stay; the intent
      // also gets a "cefr" extra listing two levels.
      ActivityController<BookActivity> opened = Robolectric.buildActivity(BookActivity.class,
          SampleBook.intent(app, SampleBook.install(app)).putExtra("cefr", "B1, B2")).setup();
      BookActivity reader = opened.get();
      idle();
      reader.findViewById(R.id.menu_search).performClick();
      // The popup opens on its dictionary tab: the search key looks the typed word up.
      assertTrue(((android.widget.RadioButton) reader.findViewById(R.id.search_tab_dictionary)).isChecked());
      EditText field = reader.findViewById(R.id.search_submit);
      field.setText("apple");
      // setText alone only fills the field; the keyboard's search action is what starts the
      // lookup.
      field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
      idle();

      WebView tab = reader.findViewById(R.id.search_dictionary_view);
      String url = shadowOf(tab).getLastLoadedUrl();
      assertNotNull("the dictionary tab loads a page", url);
      // HttpUrl parses the loaded URL; the word and B1, the first of the two levels, must be its
      // query parameters.
      assertEquals("apple", HttpUrl.get(url).queryParameter("word"));
      assertEquals("B1", HttpUrl.get(url).queryParameter("cefr"));
      // Fetching the same URL from the local backend checks that it answers with a page for that
      // word and level.
      try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
        assertEquals(200, page.code());
        String html = page.body().string();
        assertTrue(html, html.contains("<h1 class=\"headword\">apple</h1>") && html.contains("B1"));
      }

      // Full screen shows the same page.
      reader.findViewById(R.id.search_dictionary_fullscreen).performClick();
      Intent full = nextStarted();
      assertEquals(DictionaryActivity.class.getName(), full.getComponent().getClassName());
      DictionaryActivity screen = Robolectric.buildActivity(DictionaryActivity.class, full).setup().get();
      assertEquals(url, shadowOf(findFirst(screen.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
      // This reader was built directly and not through SampleBook.open, so closeAll does not know
      // about it and it is destroyed here.
      opened.pause().stop().destroy();
    }
  }

  /**
   * Depth-first search that returns the first view of the type, the root included, or null if
   * there is none; the isInstance check covers the unchecked cast.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T findFirst(View v, Class<T> type) {
    if (type.isInstance(v)) return (T) v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        T t = findFirst(((ViewGroup) v).getChildAt(i), type);
        if (t != null) return t;
      }
    }
    return null;
  }
}
