package at.bravalia.remotemouse;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import at.bravalia.remotemouse.ui.MainActivity;

/**
 * Starts the app with Robolectric as its host (README: start command): launches MainActivity,
 * follows the screens it opens, keeps the main looper running for -Dstart.seconds (default 15),
 * prints the screen shown with its title and texts (and those of a dialog over it), and saves a PNG
 * of the screen as target/screen.png.
 * It asserts nothing; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  @Test
  public void start() throws IOException {
    // A value that is not a whole number throws NumberFormatException before the app starts.
    long seconds = Long.parseLong(System.getProperty("start.seconds", "15"));
    Host host = new Host();
    Activity screen = host.start(MainActivity.class, null);
    // Wall-clock deadline: with the default 15, the loop runs about 15 000 ms in 500 ms pumps,
    // roughly 30 rounds.
    long end = System.currentTimeMillis() + seconds * 1000;
    String shown = "";
    while (System.currentTimeMillis() < end) {
      Host.pump(500);
      // Only a newly started activity replaces the screen; earlier ones stay built until
      // host.stop() closes them.
      Activity next = host.followStarted();
      if (next != null) {
        screen = next;
      }
      String now = describe(screen);
      // Prints only when the description changes, so a screen that stays the same is printed once.
      if (!now.equals(shown)) {
        System.out.println(now);
        shown = now;
      }
    }
    // The target directory must already exist, or FileOutputStream throws.
    save(screen.getWindow().getDecorView(), new File("target/screen.png"));
    host.stop();
  }

  private static String describe(Activity activity) {
    StringBuilder text = new StringBuilder();
    texts(activity.getWindow().getDecorView(), text);
    // Only the most recent dialog is described, and only while it is showing.
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      text.append("\n  dialog:");
      texts(dialog.getWindow().getDecorView(), text);
    }
    return "screen: " + activity.getClass().getSimpleName() + ", title: " + activity.getTitle() + "\n  texts:" + text;
  }

  private static void texts(View view, StringBuilder out) {
    // A hidden or gone view is skipped together with all its children.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.append(" [").append(((TextView) view).getText()).append(']');
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        texts(group.getChildAt(i), out);
      }
    }
  }

  private static void save(View root, File file) throws IOException {
    // A view that was never laid out has width or height 0, which createBitmap rejects; the
    // minimum of 1 gives a 1x1 image instead.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("saved " + file.getAbsolutePath());
  }
}
