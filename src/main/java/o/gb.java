/*
 * A rename of the class or constant breaks that lookup only at run time.
 */
package o;

/**
 * RatingNotifier loads zo by name through this class's name: keep both names.
 */
public enum gb {
  zo
}
