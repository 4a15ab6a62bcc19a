package app.core;

/**
 * The configuration handed to a tool through ToolCatalog.ConfigTool.setConfig.
 */
public class ToolConfig {
}
