/*
 * Declares nothing, so ServiceListener can leave no abstract method for this concrete class to
 * implement.
 */
package app.core;

public class NoOpServiceListener implements ServiceListener {
}
