package com.melridor.todos.core.async;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.melridor.todos.checklistwithreminders.R;
import com.melridor.todos.checklistwithreminders.TodoListActivity;
import com.melridor.todos.core.TodoDatabase;
import app.settings.AlertSettings;
import app.todo.model.Event;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings("unused")
public class AlertsWorker extends Worker {

    /**
     * This is the context WorkManager passes in, used for the database, resources, preferences and
     * notifications.
     */
    public Context context;

    public AlertsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // The time is captured once, so the throttle check and the stored last_alert use the same
        // value.
        long now = System.currentTimeMillis();

        AlertSettings settings = AlertSettings.SettingsHolder.instance;
        // Returns success without doing anything when alerts are off or the last alert was less
        // than a day ago; a last_alert of 0, stored when alerts are enabled, passes this check.
        if (!settings.preferences.getBoolean("alerts", false) || now - settings.preferences.getLong("last_alert", 0L) < DateUtils.DAY_IN_MILLIS) {
            return new ListenableWorker.Result.Success();
        }

        TodoDatabase database = TodoDatabase.getInstance(context);
        Calendar due = Calendar.getInstance();
        // The cutoff is now plus the alert days, so a setting of 1 gives this time tomorrow;
        // Calendar.add carries into the month and year at month ends.
        due.add(Calendar.DAY_OF_MONTH, settings.getAlertDays());
        // Only the size of the returned list is used.
        List<Event> items = database.todoDao().findDueBy("%", due.getTime());
        if (items.size() > 0) {
            // Create an explicit intent for an Activity in your app
            Intent intent = new Intent(context, TodoListActivity.class);
            intent.putExtra("categoryId", -1);

            // Insert parent stack items before the target intent
            PendingIntent resultPendingIntent = buildShadowStack(intent);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.alerts_channel_id));
            builder.notification.icon = R.mipmap.logo;
            builder.contentTitle = NotificationCompat.Builder.limitCharSequenceLength(context.getString(R.string.title_tasks));
            builder.contentText = NotificationCompat.Builder.limitCharSequenceLength(
                    String.format("%d pending item(s) need your attention.", items.size()));
            builder.priority = Notification.PRIORITY_DEFAULT;
            builder.contentIntent = resultPendingIntent;
            // Auto-cancel removes the notification once it is tapped.
            builder.setAutoCancel(true);

            NotificationManagerCompat notificationManager = new NotificationManagerCompat(context);
            Notification notification = builder.build();
            // Issue the notification, through the side channel when the notification asks for it
            Bundle extras = NotificationCompat.getExtras(notification);
            // The side channel is used only when the notification's extras set the useSideChannel
            // flag.
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                NotificationManagerCompat.NotifyTask task =
                        new NotificationManagerCompat.NotifyTask(context.getPackageName(), 0, null, notification);
                // The side channel manager is created lazily under the lock, so concurrent runs
                // create it only once.
                synchronized (NotificationManagerCompat.lock) {
                    if (NotificationManagerCompat.sideChannelManager == null) {
                        NotificationManagerCompat.sideChannelManager =
                                new NotificationManagerCompat.SideChannelManager(context.getApplicationContext());
                    }
                    NotificationManagerCompat.sideChannelManager.handler.obtainMessage(0, task).sendToTarget();
                }
                // After the task is handed to the side channel, any system notification with no
                // tag and id 0 is cancelled.
                notificationManager.notificationManager.cancel(null, 0);
            } else {
                // Every alert uses id 0 with no tag, so a new alert replaces the previous one
                // instead of stacking.
                notificationManager.notificationManager.notify(null, 0, notification);
            }

            // last_alert is stamped with this run's start time and committed synchronously before
            // the worker returns.
            settings.preferences.edit().putLong("last_alert", now).commit();
        }
        return new ListenableWorker.Result.Success();
    }

    /*
     * Builds the parent activity stack of the target and wraps it in a PendingIntent.
     */
    @NonNull
    private PendingIntent buildShadowStack(@NonNull Intent target) {
        List<Intent> stack = new ArrayList<>();
        ComponentName componentName = target.getComponent();
        if (componentName == null) {
            // An intent without an explicit component is resolved through the package manager; if
            // that also fails, no parents are added.
            componentName = target.resolveActivity(context.getPackageManager());
        }
        if (componentName != null) {
            // insertAt stays 0, so each parent found goes in front of the one before it. For a
            // target C whose parent is B and grandparent is A, the stack becomes A, B, then C once
            // the target is appended.
            int insertAt = stack.size();
            try {
                Intent parentIntent = NavUtils.getParentActivityIntent(context, componentName);
                while (parentIntent != null) {
                    stack.add(insertAt, parentIntent);
                    componentName = parentIntent.getComponent();
                    parentIntent = NavUtils.getParentActivityIntent(context, componentName);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                // A parent named in the metadata that cannot be found makes the whole call fail.
                throw new IllegalArgumentException(e);
            }
        }

        stack.add(target);

        if (stack.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        Intent[] intents = stack.toArray(new Intent[stack.size()]);
        // Only the first intent gets the new-task flags, so a tap clears any existing task and
        // starts from the root parent.
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // With request code 0 and FLAG_UPDATE_CURRENT, a later alert updates this PendingIntent's
        // extras instead of creating another one.
        return PendingIntent.getActivities(context, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT, null);
    }

}
