/*
 * Schedules weekly reminder alarms, one per weekday, and posts a notification that opens the main
 * screen each time an alarm fires. Each weekday's alarm uses a broadcast PendingIntent whose
 * request code is that day's Calendar constant. Scheduling and cancelling the same day therefore
 * address the same alarm. When an alarm fires, onReceive builds the notification, first creating a
 * channel on Android O and later.
 */
package com.bralania.group.heightincreasethreeinch.Utils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.bralania.group.heightincreasethreeinch.MainActivity;
import com.bralania.group.heightincreasethreeinch.R;

import java.util.Calendar;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    /** Repeats the reminder every seven days on the given day, under the day as request code. */
    public static void scheduleWeekday(Context context, AlarmManager alarmManager, Calendar calendar, int day) {
        // This changes the caller's calendar but keeps its time of day, so the reminder rings at
        // that time on the chosen weekday.
        calendar.set(Calendar.DAY_OF_WEEK, day);
        long startTime = calendar.getTimeInMillis();
        // A day already past this week starts next week instead of ringing at once.
        if (startTime < System.currentTimeMillis()) startTime += AlarmManager.INTERVAL_DAY * 7;
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTime, AlarmManager.INTERVAL_DAY * 7, weekdayIntent(context, day));
    }

    /** Cancels every weekday's alarm, as a newly set reminder replaces them. */
    public static void cancelWeekdayAlarms(Context context, AlarmManager alarmManager) {
        // Calendar.SUNDAY through Calendar.SATURDAY covers the seven request codes that
        // scheduleWeekday may use.
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            alarmManager.cancel(weekdayIntent(context, day));
        }
    }

    private static PendingIntent weekdayIntent(Context context, int day) {
        // The same target and request code give an equal PendingIntent, so cancel matches what
        // scheduleWeekday set; FLAG_UPDATE_CURRENT reuses an existing one and refreshes its
        // extras.
        return PendingIntent.getBroadcast(context, day, new Intent(context, AlarmBroadcastReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    void showNotification(Context context) {
        String channelId = "your_name";
        String channelName = context.getResources().getString(R.string.app_name);
        Intent intent = new Intent(context, MainActivity.class);
        Bundle extras = new Bundle();
        intent.putExtras(extras);
        // Opens the main screen and clears any activities above it if it is already in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed ID means each new reminder replaces the previous one if it is still showing.
        final int NOTIFY_ID = 0; // ID of notification
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not duplicate it, so this can run on
            // every alarm.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(context, channelId);
            builder
                    .setSmallIcon(R.mipmap.app_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.app_icon)).setLights(Color.RED, 300, 300)
                    .setChannelId(channelId)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentTitle("Height Increase");
        } else {
            // Devices before Android O have no channels, so the sound default is set on the
            // notification itself.
            builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.mipmap.app_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon)).setPriority(NotificationCompat.PRIORITY_HIGH).setDefaults(Notification.DEFAULT_SOUND)
                    .setContentTitle("Height Increase");
        }
        Notification notification;
        notification = builder.setContentIntent(contentIntent)
                .setContentText("It's workout time.")
                .setAutoCancel(true)
                .build();
        notificationManager.notify(NOTIFY_ID, notification);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        showNotification(context);
    }
}
