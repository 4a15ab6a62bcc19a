/*
 * Holds a filter and an image set through the setters, then paints the image through the filter
 * onto a fresh same-size bitmap; both setters must run before getFilteredBitmap, which reads the
 * image's size first and throws on a null image.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Draws an image through a colour-matrix filter into a new bitmap; the image itself is left as it is.
 */
public class FilterRenderer {
  private ColorMatrix filter;
  private Bitmap image;

  /**
   * A colour matrix needs nothing from the context.
   */
  public FilterRenderer(Context context) {
  }

  public void setFilter(ColorMatrix filter) {
    this.filter = filter;
  }

  public void setImage(Bitmap image) {
    this.image = image;
  }

  public Bitmap getFilteredBitmap() {
    // The result is always ARGB_8888 whatever the source's config, and each call allocates a new
    // bitmap.
    Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
    Paint paint = new Paint();
    paint.setColorFilter(new ColorMatrixColorFilter(filter));
    // Drawing at the origin with no scaling keeps every pixel at its own position, only its colour
    // changed.
    new Canvas(result).drawBitmap(image, 0, 0, paint);
    return result;
  }
}
