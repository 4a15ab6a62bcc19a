package app.core;

/**
 * What a tool hands on through ToolSource.toItem().
 */
public interface ToolEntry {
}
