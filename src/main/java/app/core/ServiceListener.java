package app.core;

/**
 * A listener of a service. NoOpServiceListener implements it.
 */
public interface ServiceListener {
}
