package app.core;

/**
 * The entry a ToolCatalog.ProviderTool provides.
 */
public interface ProviderEntry extends ToolEntry {
}
