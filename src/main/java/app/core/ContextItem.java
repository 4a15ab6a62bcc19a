/*
 * Stores the constructor's context in a final field, so subclasses keep the same one for their
 * lifetime.
 */
package app.core;

import android.content.Context;

/**
 * Holds the context that subclasses read.
 */
public abstract class ContextItem {
  protected final Context context;

  protected ContextItem(Context context) {
    this.context = context;
  }
}
