/*
 * Compares the installer the PackageManager recorded for this app with one fixed store package
 * name.
 */
package app.core;

import android.content.Context;

/**
 * Tells which store variant of the app is installed.
 */
public final class VariantChecker {
  private static final String AMAZON_APPSTORE = "com.amazon.venezia";

  /**
   * True when Amazon's app store installed this app. The PackageManager's exceptions propagate.
   */
  public static boolean isAmazonVariant(Context context) {
    String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
    // Calling equals on the constant keeps a null installer, as when none was recorded, from
    // throwing; it gives false.
    return AMAZON_APPSTORE.equals(installer);
  }
}
