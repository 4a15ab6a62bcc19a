/*
 * Listener whose two methods each receive the App concerned.
 */
package app.core;

import com.android.crosspromote.model.App;

public interface CrossPromoListener {
  void onAppShown(App app);
  void onAppClicked(App app);
}
