/*
 * Wraps Class.forName, which initializes the found class and throws ClassNotFoundException for an
 * unknown name.
 */
package app.core;

/**
 * Loads classes by name.
 */
public final class ReflectionHelper {
  public static Class<?> loadClass(String name) throws ClassNotFoundException {
    return Class.forName(name);
  }
}
