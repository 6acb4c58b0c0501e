/*
 * Creates NotificationCompat builders tied to a notification channel, then fills them with a
 * custom RemoteViews layout, the launcher icon and maximum priority. On API 26 and up with a
 * non-null manager, createBuilder and createResidentBuilder register a high-importance,
 * vibration-free channel and make a builder bound to its id; otherwise they make a builder with no
 * channel. Callers then pass that builder through withContentIntent and one of the apply methods,
 * each of which changes and returns the same builder, and build it themselves. Builder creation
 * and the icon steps read YoYoApplication.instance, so it must exist before those calls.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;

public class NotificationBuilderHelper {
    /**
     * Channel id for the loud variant. It is kept apart from the silent id because on API 26 and
     * up a channel keeps the sound and importance it was first created with, so one id cannot
     * switch between the two.
     */
    public static final String loudChannelId = StringDecoder.decode("", "");

    public static final String silentChannelId = StringDecoder.decode("", "");

    /**
     * Display name shared by the loud and silent channels.
     */
    public static final String channelName = StringDecoder.decode("", "");

    /**
     * The persistent notification made by createResidentBuilder gets its own channel id and name.
     */
    public static final String residentChannelId = StringDecoder.decode("", "");
    public static final String residentChannelName = StringDecoder.decode("", "");

    /**
     * The loud case keeps the channel's default sound and turns lights on; the silent case clears
     * both sound and lights.
     */
    public static NotificationCompat.Builder createBuilder(NotificationManager notificationManager, boolean withLoudReminder) {
        NotificationCompat.Builder builder;
        int versionCode = Build.VERSION.SDK_INT;

        // NotificationChannel exists only from API 26. A null manager also takes the branch
        // without a channel, even on newer systems.
        if (notificationManager != null
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId;
            if (withLoudReminder) {
                channelId = loudChannelId;
                NotificationChannel channel = new NotificationChannel(channelId, channelName,
                        NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.enableVibration(false);
                // A one-entry pattern of zero means no vibration at all, matching
                // enableVibration(false).
                channel.setVibrationPattern(new long[]{0});
                // Registering an id that already exists on each call does not reset the settings
                // the system holds for it.
                notificationManager.createNotificationChannel(channel);
                builder = new NotificationCompat.Builder(YoYoApplication.instance.getApplicationContext(), channelId);
            } else {
                channelId = silentChannelId;
                NotificationChannel channel = new NotificationChannel(channelId, channelName,
                        NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{0});
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
                builder = new NotificationCompat.Builder(YoYoApplication.instance.getApplicationContext(), channelId);
            }
        } else {
            // Before API 26 sound is a default set on each notification rather than a channel
            // setting, so only the loud case asks for it.
            builder = new NotificationCompat.Builder(YoYoApplication.instance.getApplicationContext());
            if (withLoudReminder) {
                builder.setDefaults(Notification.DEFAULT_SOUND);
            }
        }
        // Public visibility shows the full content on the lock screen; the constant is available
        // from API 21.
        if (versionCode >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        return builder;
    }

    /**
     * Follows the same steps as the silent branch of createBuilder but uses the resident channel,
     * with no sound, lights or vibration.
     */
    public static NotificationCompat.Builder createResidentBuilder(NotificationManager notificationManager) {
        NotificationCompat.Builder builder;
        int versionCode = Build.VERSION.SDK_INT;

        if (notificationManager != null
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId;

            channelId = residentChannelId;
            NotificationChannel channel = new NotificationChannel(channelId, residentChannelName,
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(YoYoApplication.instance.getApplicationContext(), channelId);
        } else {
            builder = new NotificationCompat.Builder(YoYoApplication.instance.getApplicationContext());
        }
        if (versionCode >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        return builder;
    }


    public static NotificationCompat.Builder withContentIntent(NotificationCompat.Builder builder,
                                                               PendingIntent pendingIntent) {
        // A null intent leaves whatever content intent the builder already had.
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        return builder;
    }

    /**
     * Uses one RemoteViews for the legacy content, the collapsed view and the expanded view, and
     * marks the notification ongoing so it cannot be swiped away. The launcher bitmap is decoded
     * again on every call.
     */
    public static NotificationCompat.Builder applyResidentStyle(NotificationCompat.Builder builder, RemoteViews remoteViews) {
        builder
                .setPriority(Notification.PRIORITY_MAX)
                .setLargeIcon(BitmapFactory.decodeResource(YoYoApplication.instance.getApplicationContext().getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContent(remoteViews);
        builder.setCustomBigContentView(remoteViews);
        builder.setCustomContentView(remoteViews);
        builder.setOngoing(true);
        return builder;
    }

    /**
     * Like applyResidentStyle, but also sets a title and text while keeping the notification
     * ongoing.
     */
    public static NotificationCompat.Builder applyResidentContent(NotificationCompat.Builder builder,
                                                                  String title,
                                                                  String content,
                                                                  RemoteViews remoteView) {
        builder.setContentTitle(title)
                .setContentText(content)
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setLargeIcon(BitmapFactory.decodeResource(YoYoApplication.instance.getApplicationContext().getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContent(remoteView);
        builder.setCustomBigContentView(remoteView);
        builder.setCustomContentView(remoteView);
        return builder;
    }

    /**
     * For a one-off notification: it is not ongoing, and it is dismissed when the user taps it.
     */
    public static NotificationCompat.Builder applyAutoCancelContent(NotificationCompat.Builder builder,
                                                                    String title,
                                                                    String content,
                                                                    RemoteViews remoteView) {
        builder
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setLargeIcon(BitmapFactory.decodeResource(YoYoApplication.instance.getApplicationContext().getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContent(remoteView);
        builder.setCustomBigContentView(remoteView);
        builder.setCustomContentView(remoteView);
        return builder;
    }

}
