/*
 * Opens the uri through the context's ContentResolver and decodes it into a bitmap, throwing
 * IOException when nothing could be decoded; with finishOnFailure set, the given activity is
 * finished first.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes photos through the ContentResolver.
 */
public final class BitmapLoader {
  // activity is the one that shows the photo; finishOnFailure ends it when the photo cannot be read.
  public static Bitmap loadBitmap(Context context, Uri uri, Activity activity, boolean finishOnFailure) throws IOException {
    Bitmap bitmap = null;
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      bitmap = BitmapFactory.decodeStream(in);
    } finally {
      // This finally block also runs when opening the stream throws, so a missing file finishes
      // the activity before that exception leaves the method.
      if (bitmap == null && finishOnFailure) {
        activity.finish();
      }
    }
    if (bitmap == null) {
      throw new IOException("Cannot decode " + uri);
    }
    return bitmap;
  }
}
