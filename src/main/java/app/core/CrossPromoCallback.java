/*
 * Callback with one method that receives an App and one that takes no argument.
 */
package app.core;

import com.android.crosspromote.model.App;

public interface CrossPromoCallback {
  void onAppReady(App app);

  void onReady();
}
