/*
 * Supplies BaseListAdapter with a row layout and a bind step; the base class keeps the list, the
 * click listener and the lock threshold, and tells bindItem whether a row is locked.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

/**
 * A grid of stickers given as drawable ids; rows from lockFrom on are locked.
 */
public class StickerAdapter extends BaseListAdapter<Integer, StickerViewHolder> {

  public StickerAdapter(Context context, List<Integer> stickers, ItemClickListener<Integer> clickListener, int lockFrom) {
    super(context, stickers, clickListener, lockFrom);
  }

  @Override
  public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new StickerViewHolder(inflateView(R.layout.sticker_row, parent));
  }

  @Override
  protected void bindItem(StickerViewHolder viewHolder, int position, Integer content, boolean locked) {
    // content is a drawable resource id, set directly as the row's image.
    viewHolder.image.setImageResource(content);
    // Lock and reveal state are set on every bind because RecyclerView reuses holders, which would
    // otherwise keep the look of the row they last showed.
    viewHolder.setLocked(locked);
    viewHolder.setRevealed(false);
  }
}
