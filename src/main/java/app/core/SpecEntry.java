/*
 * Adds no behaviour to ContextEntry; the constructor only passes the context up.
 */
package app.core;

import android.content.Context;

/**
 * A tool entry that describes a tool.
 */
public abstract class SpecEntry extends ContextEntry {
  protected SpecEntry(Context context) {
    super(context);
  }
}
