/*
 * Builds three colour matrices once, at class load, into an unmodifiable list, so an index outside
 * 0 to 2 throws and the list cannot be changed.
 */
package app.core;

import android.graphics.ColorMatrix;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The colour-matrix filters by index: 0 grey, 1 sepia, 2 inverted.
 */
public final class FilterCatalog {
  public static final List<ColorMatrix> filters = Collections.unmodifiableList(Arrays.asList(
      grey(),
      sepia(),
      new ColorMatrix(new float[] {
          -1, 0, 0, 0, 255,
          0, -1, 0, 0, 255,
          0, 0, -1, 0, 255,
          0, 0, 0, 1, 0})));

  private static ColorMatrix grey() {
    ColorMatrix matrix = new ColorMatrix();
    matrix.setSaturation(0);
    return matrix;
  }

  private static ColorMatrix sepia() {
    ColorMatrix matrix = grey();
    // postConcat applies these offsets after the greying, so a grey level of 100 ends as red 140,
    // green 120, blue 80; added before greying, the offsets would be blended into one grey level.
    matrix.postConcat(new ColorMatrix(new float[] {
        1, 0, 0, 0, 40,
        0, 1, 0, 0, 20,
        0, 0, 1, 0, -20,
        0, 0, 0, 1, 0}));
    return matrix;
  }
}
