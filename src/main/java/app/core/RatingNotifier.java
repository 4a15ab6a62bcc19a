/*
 * Posts a dismissible notification with a random rating message that opens the given activity when
 * tapped. showNotification builds it and takes its text from pickMessage; the reflective lookups
 * in the pending intent throw checked exceptions, which showNotification passes on.
 */
package app.core;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import java.util.Random;

public final class RatingNotifier {
    private Context context;

    public RatingNotifier(Context context) {
        this.context = context;
    }

    public void showNotification(Class<?> targetActivity, boolean unlock) throws Exception {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(R.drawable.ic_launcher);
        mBuilder.setContentTitle(context.getString(R.string.app_name));
        mBuilder.setContentText(pickMessage(unlock));
        mBuilder.setOngoing(false);
        // Auto-cancel removes the notification once it is tapped.
        mBuilder.setAutoCancel(true);

        // request code and extra both come from the enum constant gb.zo, resolved reflectively
        PendingIntent viewIntent = PendingIntent.getActivity(context,
                EnumMapper.toInt((Enum) ReflectionHelper.loadClass("o.gb").getField("zo").get(null)),
                new Intent(context, targetActivity).putExtra("rci",
                        EnumMapper.toInt((Enum) ReflectionHelper.loadClass("o.gb").getField("zo").get(null))),
                PendingIntent.FLAG_UPDATE_CURRENT);

        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's extras.
        mBuilder.setContentIntent(viewIntent);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 0, so each call replaces the previous notification.
        mNotificationManager.notify(0, mBuilder.build());
    }

    private String pickMessage(boolean unlock) {
        // Seeded from the clock on every call.
        Random random = new Random(System.currentTimeMillis());

        String[] messages;

        if (unlock) {
            messages = context.getResources().getStringArray(R.array.unlock_rating_notifications);
        } else {
            messages = context.getResources().getStringArray(R.array.rating_notifications);
        }

        // An empty string array would make nextInt throw IllegalArgumentException.
        return messages[random.nextInt(messages.length)];
    }
}
