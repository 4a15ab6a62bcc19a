package app.core;

/**
 * The configuration handed to a ToolCatalog.ListTool.
 */
public class ListConfig {
}
