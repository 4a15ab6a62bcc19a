/*
 * Returns the constant's zero-based declaration position; a null argument throws
 * NullPointerException.
 */
package app.core;

/**
 * Maps an enum constant to an int.
 */
public final class EnumMapper {
  /**
   * The constant's ordinal.
   */
  public static int toInt(Enum<?> value) {
    return value.ordinal();
  }
}
