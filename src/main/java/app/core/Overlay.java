/*
 * Pairs a bitmap with two matrices; the getters hand out the overlay's own Matrix objects, so
 * callers such as Bgay and DraggableImageView move an overlay by changing them in place.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A bitmap drawn over the photo. The user matrix places it in view coordinates; the location
 * matrix holds the photo's top-left in the view.
 */
public class Overlay {
  public Bitmap bitmap;
  private final Matrix locationMatrix = new Matrix();
  private final Matrix userMatrix = new Matrix();

  public Overlay(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public Matrix getLocationMatrix() {
    return locationMatrix;
  }

  public Matrix getUserMatrix() {
    return userMatrix;
  }
}
