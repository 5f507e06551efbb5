/*
 * Turns a broadcast into a to-do notification: it reads the message and id extras, builds a
 * high-priority notification whose tap reopens MainActivity in a fresh task, and posts it under
 * that id.
 */
package com.wellerex.todolistandlinksaver.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.wellerex.todolistandlinksaver.MainActivity;
import com.wellerex.todolistandlinksaver.R;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNull(intent);
        String message = intent.getStringExtra("message");

        // A missing id falls back to 123; posting reuses the id, so a later alarm with the same id
        // replaces the shown notification.
        int notifyId = intent.getIntExtra("id", 123);

        Intent mainIntent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed to start an activity from a receiver context; CLEAR_TASK drops the
        // existing task's activities first.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // notifyId is also the request code, so each id gets its own PendingIntent instead of
        // sharing one with other ids.
        PendingIntent contentIntent = PendingIntent.getActivity(context, notifyId,
                mainIntent, PendingIntent.FLAG_IMMUTABLE);

        Intrinsics.checkNotNull(context);
        // Posted on the "todolist" channel that ToDoListViewModel.createNotificationChannel creates.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "todolist");
        int icon = R.mipmap.ic_launcher_round;
        builder.setSmallIcon(icon)
                .setContentTitle("To Do List")
                .setContentText("Todo : "+message+" ");
        // Removed from the shade once tapped.
        builder.setAutoCancel(true);
        builder.setVibrate(new long[]{1000,1000,1000,1000,1000});
        builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        // Priority applies below Android 8; from 8 on, the channel's importance governs.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentIntent(contentIntent);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);


        Notification notification = builder.build();
        // Posts directly, or through the side channel when the notification asks for it
        notificationManager.notify(notifyId, notification);

        Log.d("alarm","complete");
    }
}
