/*
 * Base for a check on a context that answers yes or no and may throw.
 */
package app.core;

import android.content.Context;

/**
 * A condition that a context meets or not.
 */
public abstract class Condition {
  public abstract boolean isEligible(Context context) throws Exception;
}
