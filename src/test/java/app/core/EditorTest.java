/*
 * Opens Bgay under Robolectric with a generated two-colour photo and checks, through its accessors
 * and OverlayExporter, the turn and filter, repeated display, failure on a missing file, the text
 * dialog, drawing, dragging and export of overlays, and the sticker grid's locks. Each test writes
 * its own photo into a temporary folder and reads pixels at known positions.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.singstarphoto.starstudio.editing.Bgay;
import com.singstarphoto.starstudio.editing.sticker.DraggableImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /** A 40x20 photo, its left half red and its right half blue. */
  private Uri photo() throws Exception {
    Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
    photo.eraseColor(Color.RED);
    Paint blue = new Paint();
    blue.setColor(Color.BLUE);
    // Covers x 20 to 39, so the right half is blue.
    new Canvas(photo).drawRect(20, 0, 40, 20, blue);
    // newFile fails when the name already exists, so photo() can run only once per test.
    File file = folder.newFile("photo.png");
    try (OutputStream out = new FileOutputStream(file)) {
      photo.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return Uri.fromFile(file);
  }

  private static Bgay open(Uri photo, boolean rotate, int filter) {
    Intent intent = new Intent(Intent.ACTION_VIEW, photo)
        .putExtra(Bgay.EXTRA_ROTATE, rotate)
        .putExtra(Bgay.EXTRA_FILTER, filter);
    // setup runs onCreate, so the photo is already shown when open returns.
    return Robolectric.buildActivity(Bgay.class, intent).setup().get();
  }

  @Test
  public void opensThePhotoTurnedAndFiltered() throws Exception {
    Bgay editor = open(photo(), true, 0);
    Bitmap shown = editor.getBitmap();
    assertSame(shown, ((BitmapDrawable) editor.getImageView().getDrawable()).getBitmap());
    // A 90-degree turn swaps the sides: 40x20 becomes 20x40.
    assertEquals(20, shown.getWidth());
    assertEquals(40, shown.getHeight());
    // Turned clockwise, the red half is on top; grey keeps red brighter than blue.
    int top = shown.getPixel(10, 5);
    int bottom = shown.getPixel(10, 35);
    // Grey output has equal channels; red (255, 0, 0) greys to about 0.213 x 255 = 54 and blue to
    // about 0.072 x 255 = 18, so the top stays brighter.
    assertEquals(Color.red(top), Color.blue(top));
    assertEquals(Color.green(bottom), Color.blue(bottom));
    assertTrue(Color.red(top) > Color.red(bottom));
  }

  @Test
  public void showingThePhotoAgainTurnsItOnlyOnce() throws Exception {
    Uri photo = photo();
    Bgay editor = open(photo, false, -1);
    OverlayExporter exporter = new OverlayExporter(editor);
    exporter.displayImage(photo, editor, true, -1);
    exporter.displayImage(photo, editor, true, -1);
    // Turning the shown bitmap twice would give 40 again; width 20 shows each call starts from the
    // file.
    assertEquals(20, editor.getBitmap().getWidth());
  }

  @Test
  public void anUnreadablePhotoEndsTheEditorAndExportsNothing() {
    Bgay editor = open(Uri.fromFile(new File(folder.getRoot(), "missing.png")), false, -1);
    // The missing file makes opening the stream throw, and the loader finishes the editor before
    // onCreate logs the failure.
    assertTrue(editor.isFinishing());
    // With no bitmap shown, the composite is null.
    assertNull(new OverlayExporter(editor).renderComposite());
  }

  @Test
  public void theInputDialogHandsTheTypedTextOnOk() throws Exception {
    Bgay editor = open(photo(), false, -1);
    final List<String> typed = new ArrayList<>();
    // The empty string checks that empty input is still handed on, not dropped.
    for (String text : new String[] {"Hello", ""}) {
      new OverlayExporter(editor).showInputDialog(new OverlayExporter.TextInputCallback() {
        @Override
        public void onTextEntered(String entered) {
          typed.add(entered);
        }
      });
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("Enter text", shadowOf(dialog).getTitle().toString());
      ((EditText) shadowOf(dialog).getView()).setText(text);
      dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      // The dialog delivers the button click through a handler message, so the looper must run
      // before the callback records the text.
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(Arrays.asList("Hello", ""), typed);
  }

  @Test
  public void anOverlayIsDrawnDraggedAndExportedWhereItStands() throws Exception {
    Bgay editor = open(photo(), false, -1);
    DraggableImageView view = editor.getImageView();
    RectF shown = view.getInnerBitmapSize();
    // A quarter of the shown width equals 10 photo pixels, since the photo is 40 wide.
    int side = (int) (shown.width() / 4);
    Bitmap sticker = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
    sticker.eraseColor(Color.GREEN);
    Overlay overlay = new Overlay(sticker);
    // The left edge starts 10 view pixels left of the photo's centre, level with its top.
    overlay.getUserMatrix().setTranslate(shown.centerX() - 10, shown.top);
    view.getOverlayList().add(overlay);
    OverlayExporter exporter = new OverlayExporter(editor);
    exporter.refreshView();

    Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(screen));
    // One pixel inside the sticker's top-left corner.
    assertEquals(Color.GREEN, screen.getPixel((int) shown.centerX() - 9, (int) shown.top + 1));

    // A one-finger drag moves the overlay 10 px right: its left edge on the photo's centre.
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
    // The positions are arbitrary; only their difference of 10 view pixels is applied.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, 50, 0));

    // The photo is 40 px wide: the overlay covers x 20 to 30 and y 0 to 10 of the full-size copy.
    Bitmap composite = exporter.renderComposite();
    // The composite keeps the photo's 40 px width, not the view's; with the photo shown 400 wide,
    // say, the 100 px sticker spans from the view centre, which maps back to photo x 20 to 30.
    assertEquals(40, composite.getWidth());
    assertEquals(Color.GREEN, composite.getPixel(25, 5));
    // Left of the sticker the red half shows, and below it the blue half.
    assertEquals(Color.RED, composite.getPixel(15, 5));
    assertEquals(Color.BLUE, composite.getPixel(25, 15));
    // The shown bitmap still has no sticker, so the export draws onto a copy.
    assertEquals(Color.BLUE, editor.getBitmap().getPixel(25, 5));
  }

  @Test
  public void theStickerGridLocksRowsAndAddsOnlyFreeStickers() throws Exception {
    Bgay editor = open(photo(), false, -1);
    // The grid is the root layout's second child, after the image view.
    RecyclerView grid = (RecyclerView) ((ViewGroup) editor.getImageView().getParent()).getChildAt(1);
    // All four stickers fit in one grid row, so all four are laid out.
    assertEquals(4, grid.getChildCount());
    for (int position = 0; position < 4; position++) {
      StickerViewHolder row = (StickerViewHolder) grid.findViewHolderForAdapterPosition(position);
      boolean locked = position >= 2;
      // Locked rows show the lock icon and hide the image; free rows do the reverse.
      assertEquals(locked ? View.VISIBLE : View.INVISIBLE, row.lockIcon.getVisibility());
      assertEquals(locked ? View.INVISIBLE : View.VISIBLE, row.image.getVisibility());
    }
    List<Overlay> overlays = editor.getImageView().getOverlayList();
    // Position 3 is locked, so the click adds nothing.
    grid.findViewHolderForAdapterPosition(3).itemView.performClick();
    assertTrue(overlays.isEmpty());

    grid.findViewHolderForAdapterPosition(0).itemView.performClick();
    assertEquals(1, overlays.size());
    // The red sticker stands over the photo's centre.
    assertEquals(Color.rgb(229, 57, 53), new OverlayExporter(editor).renderComposite().getPixel(20, 10));

    ((StickerAdapter) grid.getAdapter()).setLockFrom(1);
    // Running the looper lets the grid rebind after setLockFrom, so holder 1 shows the new lock
    // before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    StickerViewHolder second = (StickerViewHolder) grid.findViewHolderForAdapterPosition(1);
    assertEquals(View.VISIBLE, second.lockIcon.getVisibility());
    second.itemView.performClick();
    // A click on a row that was locked after the editor opened is ignored as well.
    assertEquals(1, overlays.size());
  }
}
