package com.melridor.todos.checklistwithreminders;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.room.InvalidationTracker;

import com.melridor.todos.core.TodoDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.settings.AlertSettings;
import app.todo.model.Event;

import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** Starts the main screen as the launcher does and waits for the app's background work. */
public class TestSupport {
    public static ActivityController<TodoListActivity> controller;

    /** Opens the main screen on a fresh database, the disclaimer accepted. */
    public static TodoListActivity start() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("disclaimer", true).commit();
        return launch(null);
    }

    /** Opens the main screen on a fresh database and fresh settings. */
    public static TodoListActivity launch(Intent intent) {
        TodoDatabase.instance = null;
        AlertSettings.SettingsHolder.instance.preferences.edit().clear().commit();
        return open(intent);
    }

    /** Opens the main screen on what is stored. */
    public static TodoListActivity open(Intent intent) {
        controller = Robolectric.buildActivity(TodoListActivity.class, intent).setup();
        flush();
        return controller.get();
    }

    /** A new task. */
    public static Event event(String title, long listId, Date due, int starred) {
        Event todo = new Event();
        todo.title = title;
        todo.categoryId = listId;
        todo.dueDate = due;
        todo.starred = starred;
        return todo;
    }

    /** Waits for the writes and the live queries, and runs what they post to the main thread. */
    public static void flush() {
        for (int i = 0; i < 3; i++) {
            drain(AsyncTask.SERIAL_EXECUTOR);
            drain(InvalidationTracker.queryExecutor);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void drain(Executor executor) {
        CountDownLatch done = new CountDownLatch(1);
        executor.execute(done::countDown);
        try {
            done.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
