/*
 * Process start-up registers the default-importance alerts notification channel, initialises
 * WorkManager by hand, and keeps the application as a static context. getDateFormat reads that
 * context, so it only works after onCreate has run.
 */
package com.melridor.todos.checklistwithreminders;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.text.format.DateFormat;

import androidx.work.impl.WorkManagerImpl;

import java.text.SimpleDateFormat;

public class App extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that static helpers such as getDateFormat have a context.
        appContext = this;
        getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                getString(R.string.alerts_channel_id), getString(R.string.daily_alerts), NotificationManager.IMPORTANCE_DEFAULT));
        WorkManagerImpl.initialize(this);
    }

    /**
     * The user's short date pattern, as set on the device.
     */
    public static String getDateFormat() {
        // The cast assumes the platform's short date format is a SimpleDateFormat, which is the
        // only way to get its pattern string.
        return ((SimpleDateFormat) DateFormat.getDateFormat(appContext)).toPattern();
    }
}
