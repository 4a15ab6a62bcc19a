/*
 * Base RecyclerView view holder that only records the flag passed to setLocked; subclasses may
 * override setLocked.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class LockableViewHolder<T> extends RecyclerView.ViewHolder {

  private boolean locked;

  public LockableViewHolder(View itemView) {
    super(itemView);
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
  }
}
