/*
 * Sits under every catalog tool: the context comes from ContextItem, toolConfig stays null until
 * set, and subclasses must build their ToolEntry in toItem.
 */
package app.core;

import android.content.Context;

/**
 * The root of every tool in ToolCatalog: built from a context, it hands its item on as a ToolEntry.
 */
public abstract class ToolSource extends ContextItem {
  /**
   * Written by ToolCatalog.ConfigTool.setConfig.
   */
  protected ToolConfig toolConfig;

  protected ToolSource(Context context) {
    super(context);
  }

  public abstract ToolEntry toItem();
}
