/*
 * Joins ContextItem's stored context to the ToolEntry type, so such entries can be handed on as
 * tool items.
 */
package app.core;

import android.content.Context;

/**
 * A tool entry built from a context.
 */
public abstract class ContextEntry extends ContextItem implements ToolEntry {
  protected ContextEntry(Context context) {
    super(context);
  }
}
