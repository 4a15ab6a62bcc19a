/*
 * Runs the editor once under Robolectric from system properties, prints the decoded photo's size
 * or that it could not be read, and saves a drawing of the whole window as a PNG.
 */
package app.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.singstarphoto.starstudio.editing.Bgay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the editor under Robolectric, the app's host here (see README):
 * mvn -q test -Dtest=EditorLauncher -Dphoto=FILE [-Drotate=true] [-Dfilter=N]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorLauncher {

  @Test
  public void launch() throws Exception {
    // Without -Dphoto the property is null and new File throws NullPointerException; rotate is
    // true only for the text true, ignoring case, and a missing or non-numeric filter gives -1.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(System.getProperty("photo"))))
        .putExtra(Bgay.EXTRA_ROTATE, Boolean.getBoolean("rotate"))
        .putExtra(Bgay.EXTRA_FILTER, Integer.getInteger("filter", -1));
    Bgay editor = Robolectric.buildActivity(Bgay.class, intent).setup().get();
    Bitmap shown = editor.getBitmap();
    System.out.println(shown == null ? "The photo could not be read." : "Shown photo: " + shown.getWidth() + "x" + shown.getHeight());

    View window = editor.getWindow().getDecorView();
    Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(screen));
    // The path is relative to the working directory, and each run overwrites the file.
    try (OutputStream out = new FileOutputStream("target/editor.png")) {
      screen.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Window saved to target/editor.png");
  }
}
