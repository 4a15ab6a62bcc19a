/*
 * Posts rating notifications for Bgay through RatingNotifier and inspects them in Robolectric's
 * notification manager: the text must be a line of the expected string array, the title is fixed,
 * and tapping must open Bgay. Each test starts with no notifications.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.singstarphoto.starstudio.editing.Bgay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RatingNotifierTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final ShadowNotificationManager notifications =
      shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

  private Notification notify(boolean unlock, int arrayId) throws Exception {
    new RatingNotifier(context).showNotification(Bgay.class, unlock);
    // getNotification takes a notification id, so both kinds are posted under id 0.
    Notification notification = notifications.getNotification(0);
    List<String> lines = Arrays.asList(context.getResources().getStringArray(arrayId));
    // Any line of the array is accepted, so the check does not depend on which line is picked.
    assertTrue(lines.contains(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
    return notification;
  }

  @Test
  public void postsOneNotificationThatOpensTheActivity() throws Exception {
    Notification notification = notify(false, R.array.rating_notifications);
    assertEquals("Photo Editor", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(Bgay.class.getName(), opened.getComponent().getClassName());
    // -1 as the default tells a missing rci extra apart from the expected 0.
    assertEquals(0, opened.getIntExtra("rci", -1));
  }

  @Test
  public void unlockPicksFromItsOwnArrayAndReplacesTheFirst() throws Exception {
    notify(false, R.array.rating_notifications);
    notify(true, R.array.unlock_rating_notifications);
    // Both used id 0, so the second replaced the first and one notification remains.
    assertEquals(1, notifications.size());
  }
}
