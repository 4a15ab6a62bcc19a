/*
 * Bgay implements it, adding stickers on free rows and ignoring locked ones.
 */
package app.core;

/**
 * Told by BaseListAdapter which row was clicked, its item and whether it is locked.
 */
public interface ItemClickListener<T> {
  void onItemClick(int position, T item, boolean locked);
}
