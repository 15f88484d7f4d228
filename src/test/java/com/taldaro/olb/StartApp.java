/*
 * Runs under Robolectric as a single test that serves as a desktop launcher for the app. It picks
 * either the package's launch intent or, when the screen system property names a class, an
 * explicit intent for that class. It starts that activity and lets queued work run for one second.
 * It then prints the Application class, the activity and whether it is finishing, and the next
 * started activity. It also prints every visible non-empty text and writes a PNG of the window
 * when the window has a size. Native graphics mode makes the drawn bitmap hold real pixels.
 */
package com.taldaro.olb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the host's part of a phone. Robolectric creates the Application
 * from the manifest, then this starts the launcher, or the screen named by -Dscreen behind it,
 * and prints the activity that shows, its texts, and where the PNG of its window went.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws Exception {
    // A phone has an ANDROID_ID; Robolectric has none until one is set.
    android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Secure.ANDROID_ID, "local-device");
    // An empty default selects the launcher. Any other value must be a fully qualified activity
    // class name, which is resolved in the app's own package.
    String screen = System.getProperty("screen", "");
    Intent intent = screen.isEmpty()
        ? RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
        : new Intent().setClassName(RuntimeEnvironment.getApplication(), screen);
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    // Advances the main looper clock by one second, running queued tasks and the delayed tasks
    // that fall due in that span.
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

    System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
    System.out.println("Showing: " + activity.getClass().getName()
        + (activity.isFinishing() ? " (finishing)" : ""));
    // Consumes only the first started intent; later ones are not printed.
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    System.out.println("Started next: " + (next == null ? "nothing" : next.getComponent().getClassName()));
    View window = activity.getWindow().getDecorView();
    printTexts(window);
    // A window that was never laid out has zero size, and createBitmap rejects a zero dimension,
    // so no PNG is written in that case.
    if (window.getWidth() > 0 && window.getHeight() > 0) {
      Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
      window.draw(new Canvas(bitmap));
      // Relative to the working directory and overwritten on each run.
      File png = new File("target/screen.png");
      try (FileOutputStream out = new FileOutputStream(png)) {
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Window: " + png.getAbsolutePath());
    }
  }

  private static void printTexts(View view) {
    // An invisible or gone view hides its whole subtree, so none of its descendants are printed.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Buttons and edit fields are TextViews too, so their texts are printed as well; empty texts
    // are skipped.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("Text: " + ((TextView) view).getText());
    }
    // Children are visited in index order, which gives a depth-first listing.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
