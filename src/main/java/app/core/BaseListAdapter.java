/*
 * Adapter base class that binds each row through bindItem and sends row clicks to an
 * ItemClickListener, treating every position at or past lockFrom as locked. The bound position is
 * stored as the row view's tag and read back in onClick to find the item.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements View.OnClickListener {

  protected List<T> items;
  protected int lockFrom;
  protected Context context;
  protected final ItemClickListener<T> clickListener;

  public BaseListAdapter(Context context, List<T> list, ItemClickListener<T> clickListener, int lockFrom) {
    this.context = context;
    this.clickListener = clickListener;
    this.items = list;
    this.lockFrom = lockFrom;
  }

  /**
   * position is the adapter position, not an index into any other list.
   */
  protected abstract void bindItem(VH viewHolder, int position, T content, boolean locked);

  @Override
  public void onBindViewHolder(VH holder, int position) {
    // onClick reads this tag back as an Integer to look up the item and its lock state.
    holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    bindItem(holder, position, getItem(position), isLocked(position));
  }

  protected View inflateView(int layout, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Passing false lets RecyclerView attach the view itself.
    return inflater.inflate(layout, parent, false);
  }

  @Override
  public void onClick(View v) {
    if (clickListener != null && v != null) {
      int position = (Integer) v.getTag();
      clickListener.onItemClick(position, items.get(position), isLocked(position));
    }
  }

  protected boolean isLocked(int position) {
    // For lockFrom 3, positions 0 to 2 are unlocked and 3 onward are locked.
    return position >= lockFrom;
  }

  public void setLockFrom(int position) {
    lockFrom = position;
    // Rebinds every row so the new lock state is drawn.
    notifyDataSetChanged();
  }

  public T getItem(int position) {
    return items.get(position);
  }

    @Override public int getItemCount() {
    // A null list counts as empty.
    return null != items ? items.size() : 0;
  }
}
