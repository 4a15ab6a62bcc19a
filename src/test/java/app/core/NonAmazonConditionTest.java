/*
 * Pins NonAmazonCondition to the installer check: eligible with no installer recorded or with
 * another store, not eligible with the one package VariantChecker compares against.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NonAmazonConditionTest {

  @Test
  public void eligibleUnlessAmazonsStoreInstalledTheApp() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    NonAmazonCondition condition = new NonAmazonCondition();

    assertTrue(condition.isEligible(context));
    // Robolectric's package manager records the installer, so the same context answers differently
    // afterwards.
    context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.amazon.venezia");
    assertFalse(condition.isEligible(context));
    context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android.vending");
    assertTrue(condition.isEligible(context));
  }
}
