package app.core;

/**
 * The entry a list or adapter tool provides.
 */
public interface ListEntry extends ToolEntry {
}
