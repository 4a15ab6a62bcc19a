/*
 * Draws the ImageView's photo, then each overlay by its user matrix, and turns one-finger moves
 * into translations of the last overlay; getInnerBitmapSize maps the photo's intrinsic size into
 * view coordinates for callers placing overlays.
 */
package com.singstarphoto.starstudio.editing.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.core.Overlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the photo with overlays on top, each placed by its user matrix in view coordinates. A
 * one-finger drag moves the topmost overlay.
 */
public class DraggableImageView extends ImageView {
  /**
   * List order is draw order, so the last entry is drawn on top.
   */
  private final List<Overlay> overlays = new ArrayList<>();
  private float lastX;
  private float lastY;

  public DraggableImageView(Context context) {
    super(context);
  }

  public List<Overlay> getOverlayList() {
    return overlays;
  }

  /**
   * Where the photo lies inside the view, in view coordinates.
   */
  public RectF getInnerBitmapSize() {
    RectF bounds = new RectF();
    Drawable drawable = getDrawable();
    if (drawable != null) {
      bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      // getImageMatrix leaves out padding, hence the offset below; with ImageView's default
      // fit-centre scaling, a 40x20 photo in a 400x400 view maps to (0, 100, 400, 300) before it.
      getImageMatrix().mapRect(bounds);
    }
    // With no drawable the rectangle is empty, at the padding's corner.
    bounds.offset(getPaddingLeft(), getPaddingTop());
    return bounds;
  }

  /**
   * Anchors each overlay's location matrix at the photo's top-left.
   */
  public void refresh() {
    RectF photo = getInnerBitmapSize();
    for (Overlay overlay : overlays) {
      // setTranslate replaces the matrix, so repeated calls never add up.
      overlay.getLocationMatrix().setTranslate(photo.left, photo.top);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    for (Overlay overlay : overlays) {
      canvas.drawBitmap(overlay.bitmap, overlay.getUserMatrix(), null);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (overlays.isEmpty() || event.getPointerCount() != 1) {
      return super.onTouchEvent(event);
    }
    // Only moves translate; down and up just record the point, so a down at (50, 50) then a move
    // to (60, 50) shifts the top overlay 10 px right.
    if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
      overlays.get(overlays.size() - 1).getUserMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
      invalidate();
    }
    lastX = event.getX();
    lastY = event.getY();
    // Returning true claims the gesture, so the following move events reach this view.
    return true;
  }
}
