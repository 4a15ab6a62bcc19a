/*
 * Builds its layout in code, a DraggableImageView over a one-row sticker grid, then hands the
 * intent's uri and extras to an OverlayExporter, which shows the photo in this activity.
 * getImageView, getBitmap and setBitmap expose the view and the shown bitmap to other classes.
 * Clicks on the grid come back through onItemClick, which adds an overlay and asks the exporter to
 * refresh.
 */
package com.singstarphoto.starstudio.editing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core.ItemClickListener;
import app.core.Overlay;
import app.core.OverlayExporter;
import app.core.R;
import app.core.StickerAdapter;

import com.singstarphoto.starstudio.editing.sticker.DraggableImageView;

import java.util.Arrays;
import java.util.List;

/**
 * The editor: shows the photo given as intent data, turned and filtered as the extras ask, with a
 * sticker grid under it. A free sticker goes onto the photo's centre; a locked one does nothing.
 */
public class Bgay extends Activity implements ItemClickListener<Integer> {
  /** Boolean: turn the photo 90 degrees. */
  public static final String EXTRA_ROTATE = "rotate";
  /** Int: an index into FilterCatalog.filters, -1 for none. */
  public static final String EXTRA_FILTER = "filter";

  private static final List<Integer> STICKERS = Arrays.asList(
      R.drawable.sticker_red, R.drawable.sticker_green, R.drawable.sticker_blue, R.drawable.sticker_yellow);
  /**
   * With four stickers, positions 2 and 3 are locked and positions 0 and 1 are free.
   */
  private static final int LOCK_FROM = 2;

  private DraggableImageView imageView;
  private Bitmap bitmap;
  private OverlayExporter exporter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    imageView = new DraggableImageView(this);
    RecyclerView stickers = new RecyclerView(this);
    // One column per sticker, so all four sit in a single row.
    stickers.setLayoutManager(new GridLayoutManager(this, STICKERS.size()));
    stickers.setAdapter(new StickerAdapter(this, STICKERS, this, LOCK_FROM));

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    // Height 0 with weight 1 gives the image view all the height that the grid's wrap_content
    // leaves.
    root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    root.addView(stickers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    setContentView(root);

    exporter = new OverlayExporter(this);
    Intent intent = getIntent();
    try {
      // Without extras the photo is shown unturned and unfiltered (false, -1); catching here keeps
      // onCreate from failing, so an unreadable photo only logs.
      exporter.displayImage(intent.getData(), this, intent.getBooleanExtra(EXTRA_ROTATE, false), intent.getIntExtra(EXTRA_FILTER, -1));
    } catch (Exception e) {
      // BitmapLoader has already finished this activity when the photo could not be read.
      Log.e("Bgay", "Cannot show " + intent.getData(), e);
    }
  }

  @Override
  public void onItemClick(int position, Integer sticker, boolean locked) {
    // The locked flag reflects the adapter's threshold at click time, so a row locked later
    // through setLockFrom is ignored too.
    if (locked) {
      return;
    }
    Overlay overlay = new Overlay(BitmapFactory.decodeResource(getResources(), sticker));
    RectF photo = imageView.getInnerBitmapSize();
    // Centres the sticker on the photo in view coordinates: a photo rectangle spanning x 0 to 400
    // and a 100 px wide sticker give x = 200 - 50 = 150.
    overlay.getUserMatrix().setTranslate(photo.centerX() - overlay.bitmap.getWidth() / 2f,
        photo.centerY() - overlay.bitmap.getHeight() / 2f);
    // Appended last, the sticker is drawn on top and is the one a drag moves.
    imageView.getOverlayList().add(overlay);
    // Adding to the list does not redraw the view by itself.
    exporter.refreshView();
  }

  public DraggableImageView getImageView() {
    return imageView;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
  }
}
