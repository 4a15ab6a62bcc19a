/*
 * Loads a photo for a Bgay activity, optionally rotates and filters it, and later flattens the
 * activity's overlays onto a full-resolution copy of it. displayImage stores the final bitmap on
 * the activity, and renderComposite reads it back from there and draws each overlay with a matrix
 * from buildOverlayMatrix. refreshView and renderComposite cast the stored context to Bgay, so it
 * must be that activity. showInputDialog collects a line of text for a caller.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.widget.EditText;

import com.singstarphoto.starstudio.editing.Bgay;
import com.singstarphoto.starstudio.editing.sticker.DraggableImageView;

import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class OverlayExporter {
    private Context context;
    private Bitmap bitmap;
    private Matrix matrix = new Matrix();

    public OverlayExporter(Context context) {
        this.context = context;
    }

    public void displayImage(Uri imageUri, Bgay callerActivity, boolean rotate, int selectedFilter) throws Exception {
        bitmap = BitmapLoader.loadBitmap(callerActivity, imageUri, callerActivity, true);

        if (rotate) {
            // setRotate replaces any earlier value, so reusing the matrix field never piles up
            // rotations.
            matrix.setRotate(90);
            // A 90 degree rotation swaps the dimensions, e.g. 400x300 becomes 300x400.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // -1 means no filter; any other value indexes FilterCatalog.filters.
        if (selectedFilter != -1) {
            FilterRenderer renderer = new FilterRenderer(callerActivity);
            renderer.setFilter(FilterCatalog.filters.get(selectedFilter));
            renderer.setImage(bitmap);
            bitmap = renderer.getFilteredBitmap();
        }

        callerActivity.getImageView().setImageBitmap(bitmap);
        callerActivity.setBitmap(bitmap);
    }

    public void showInputDialog(final TextInputCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.enter_text);
        final EditText input = new EditText(context);
        builder.setView(input);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button reports text; dismissing the dialog calls nothing.
                callback.onTextEntered(input.getText().toString());
            }
        });
        builder.show();
    }

    public void refreshView() {
        Bgay activity = (Bgay) context;
        activity.getImageView().refresh();
        activity.getImageView().invalidate();
    }

    public interface TextInputCallback {
        void onTextEntered(String text);
    }

    @SuppressLint("NewApi")
    public Bitmap renderComposite() {
        Bgay activity = (Bgay) context;
        Bitmap base = activity.getBitmap();

        if (base == null) {
            return null;
        }

        // Canvas needs a mutable bitmap, so overlays are drawn on a mutable ARGB_8888 copy and the
        // activity's bitmap is left unchanged.
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);

        if (result == null) {
            return null;
        }

        Canvas canvas = new Canvas(result);
        DraggableImageView imageView = activity.getImageView();

        RectF imageRect = imageView.getInnerBitmapSize();
        // Ratio of full-resolution width to on-screen width, e.g. a 2000 px bitmap shown 500 wide
        // gives 4.
        float scaleToAccountForHiRes = result.getWidth() / imageRect.width();

        List<Overlay> overlays = imageView.getOverlayList();
        if (overlays.size() > 0) {
            Enumeration<Overlay> overlaysEnum = Collections.enumeration(overlays);

            // Overlays are drawn in list order, so later ones cover earlier ones.
            while (overlaysEnum.hasMoreElements()) {
                Overlay overlay = overlaysEnum.nextElement();
                canvas.drawBitmap(overlay.bitmap, buildOverlayMatrix(overlay, scaleToAccountForHiRes), null);
            }
        }

        return result;
    }

    // Maps an overlay from screen coordinates onto the full-resolution bitmap.
    private static Matrix buildOverlayMatrix(Overlay overlay, float scaleToAccountForHiRes) {
        Matrix overlayLocation = overlay.getLocationMatrix();

        float[] overlayLocationValues = new float[9];
        overlayLocation.getValues(overlayLocationValues);
        // Negating the translation shifts the overlay back by its on-screen offset.
        float left = -overlayLocationValues[Matrix.MTRANS_X];
        float top = -overlayLocationValues[Matrix.MTRANS_Y];

        Matrix toCenter = new Matrix();
        toCenter.postTranslate(left, top);

        Matrix userTransforms = overlay.getUserMatrix();
        Matrix hiResMatrix = new Matrix();
        hiResMatrix.postScale(scaleToAccountForHiRes, scaleToAccountForHiRes, 0f, 0f);

        // A missing user matrix is treated as identity.
        if (userTransforms == null) {
            userTransforms = new Matrix();
        }

        Matrix overlayMatrix = new Matrix();

        // Applied in order: user transforms, the offset shift, then the scale about the origin;
        // with offset (100,50) and scale 4, a point the user matrix sends to (120,60) becomes
        // (20,10) and ends at (80,40).
        overlayMatrix.postConcat(userTransforms);
        overlayMatrix.postConcat(toCenter);
        overlayMatrix.postConcat(hiResMatrix);

        return overlayMatrix;
    }
}
