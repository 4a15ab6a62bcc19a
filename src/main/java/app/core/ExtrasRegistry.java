/*
 * One public static slot that any code may overwrite; the last assignment wins, and
 * ToolCatalogTest sets it back to null after each test.
 */
package app.core;

import java.util.Map;

/**
 * Holds the provider that ToolCatalog.ConfigurableTool.extras() asks. None is registered at first.
 */
public final class ExtrasRegistry {
  public static ExtrasProvider provider;

  public interface ExtrasProvider {
    Map<String, String> getExtras(ToolCatalog.ConfigurableTool tool);
  }
}
