/*
 * Eligible exactly when VariantChecker.isAmazonVariant returns false for the given context.
 */
package app.core;

import android.content.Context;

public final class NonAmazonCondition extends Condition {

    @Override
    public boolean isEligible(Context context) throws Exception {
        return !VariantChecker.isAmazonVariant(context);
    }
}
