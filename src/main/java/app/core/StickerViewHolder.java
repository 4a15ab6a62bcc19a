/*
 * View holder that shows a lock icon on locked rows and hides a locked row's image until it is
 * revealed.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

public class StickerViewHolder extends LockableViewHolder<Integer> {

    public ImageView image;
    public ImageView lockIcon;
    // the image stays hidden while locked unless it is revealed
    private boolean locked;
    private boolean revealed;

    public StickerViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.imageView);
        lockIcon = itemView.findViewById(R.id.lockedView);
    }

    /**
     * Keeps its own locked flag and does not call super; call it before setRevealed, which alone
     * recomputes image visibility from this flag.
     */
    @Override public void setLocked(boolean locked) {
        this.locked = locked;
        lockIcon.setVisibility(locked ? View.VISIBLE : View.INVISIBLE);
    }

    public void setRevealed(boolean revealed) {
        this.revealed = revealed;
        image.setVisibility(locked && !revealed ? View.INVISIBLE : View.VISIBLE);
    }
}
