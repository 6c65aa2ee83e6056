/*
 * Tests the alerts feature through the options menu's dialog, the stored alert settings, the work
 * that saving schedules and the notification that `AlertsWorker` posts. Each test first calls
 * `TestSupport.start()`, which clears the database and the settings, then stores any settings it
 * needs before acting. `addTask` inserts a task through the repository's `AsyncTask` and flushes,
 * so the row exists before anything reads it. `runWorker` and `save` both go through
 * `onWorkThread`, which queues a callable on WorkManager's background executor and blocks until it
 * has run. The tests read that executor's queue to see which delayed work is pending.
 */
package com.melridor.todos.core.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.melridor.todos.checklistwithreminders.R;
import com.melridor.todos.checklistwithreminders.TestSupport;
import com.melridor.todos.checklistwithreminders.TodoListActivity;
import com.melridor.todos.core.TodoDatabase;

import app.data.TodoRepository;
import app.settings.AlertSettings;
import app.todo.model.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    /**
     * One day in milliseconds, used for due dates relative to now.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    @Test
    public void menuShowsStoredSettingsAndSwitchShowsDays() {
        TodoListActivity activity = TestSupport.start();
        // Written after start, when the settings are empty, and before the dialog opens, so the
        // dialog should show these values.
        prefs().edit().putBoolean("alerts", false).putInt("days", 5).commit();
        AlertDialog dialog = openAlerts(activity);
        Switch enabled = dialog.findViewById(R.id.switch_btn);
        EditText days = dialog.findViewById(R.id.days_et);

        assertFalse(enabled.isChecked());
        assertEquals("5", days.getText().toString());
        // With alerts off, both the days field and its label are hidden; clicking the switch on
        // shows them.
        assertEquals(View.GONE, days.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.days_tv).getVisibility());
        enabled.performClick();
        assertEquals(View.VISIBLE, days.getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.days_tv).getVisibility());
    }

    @Test
    public void saveOnStoresAndRunsDailyAlertsEveryDaysReplacingEarlierWork() throws Exception {
        TodoListActivity activity = TestSupport.start();
        addTask(DAY);
        // Marks an alert as just sent before the two saves.
        prefs().edit().putLong("last_alert", System.currentTimeMillis()).commit();

        save(activity, true, "5");
        // The second save must replace the first one's pending work, not add to it, so only one
        // entry is left in the queue below.
        save(activity, true, "3");

        assertTrue(prefs().getBoolean("alerts", false));
        assertEquals(3, prefs().getInt("days", 0));
        assertEquals(1, notifications().size());
        BlockingQueue<Runnable> queue = work().getQueue();
        assertEquals(1, queue.size());
        // The delay is turned from minutes into days: 3 days is 3 × 1440 = 4320 minutes, which
        // rounds to 3.
        assertEquals(3, Math.round(((ScheduledFuture<?>) queue.peek()).getDelay(TimeUnit.MINUTES) / 1440.0));
    }

    @Test
    public void saveOffCancelsAndEmptyDaysStoresOne() throws Exception {
        TodoListActivity activity = TestSupport.start();
        save(activity, true, "3");
        save(activity, false, "");

        assertFalse(prefs().getBoolean("alerts", true));
        // An empty days field is stored as 1.
        assertEquals(1, prefs().getInt("days", 0));
        assertEquals(0, work().getQueue().size());
    }

    @Test
    public void saveWithZeroDaysStillSchedules() throws Exception {
        TodoListActivity activity = TestSupport.start();
        save(activity, true, "0");

        // Zero is stored as given, not raised to 1.
        assertEquals(0, prefs().getInt("days", -1));
        assertEquals(1, work().getQueue().size());
    }

    @Test
    public void cancelStoresNothing() {
        TodoListActivity activity = TestSupport.start();
        AlertDialog dialog = openAlerts(activity);
        ((Switch) dialog.findViewById(R.id.switch_btn)).performClick();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.flush();

        assertFalse(dialog.isShowing());
        // Cancel leaves the key absent, not stored as false.
        assertFalse(prefs().contains("alerts"));
        assertEquals(0, work().getQueue().size());
    }

    @Test
    public void workerPostsDueCountOnceADay() throws Exception {
        TestSupport.start();
        prefs().edit().putBoolean("alerts", true).putInt("days", 2).commit();
        // With days = 2, the task due in one day counts and the one due in five days does not, so
        // the text says 1.
        addTask(DAY);
        addTask(5 * DAY);
        long before = System.currentTimeMillis();
        runWorker();

        Notification notification = notifications().get(0);
        assertEquals(app().getString(R.string.alerts_channel_id), notification.getChannelId());
        assertEquals(R.mipmap.logo, notification.getSmallIcon().getResId());
        assertEquals(app().getString(R.string.title_tasks), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("1 pending item(s) need your attention.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(prefs().getLong("last_alert", 0) >= before);

        app().getSystemService(NotificationManager.class).cancelAll();
        // `last_alert` was set by the first run, so a second run on the same day must post
        // nothing.
        runWorker();
        assertEquals(0, notifications().size());
    }

    @Test
    public void workerSkipsWhenAlertsOff() throws Exception {
        TestSupport.start();
        // The settings were cleared by `start()`, so "alerts" is absent and the worker must skip
        // even an overdue task.
        addTask(0);
        runWorker();
        assertEquals(0, notifications().size());
    }

    @Test
    public void workerWithNothingDuePostsNothing() throws Exception {
        TestSupport.start();
        prefs().edit().putBoolean("alerts", true).putInt("days", 2).commit();
        addTask(5 * DAY);
        runWorker();

        assertEquals(0, notifications().size());
        // Nothing posted means `last_alert` stays unwritten.
        assertFalse(prefs().contains("last_alert"));
    }

    @Test
    public void tappingNotificationOpensOverdue() throws Exception {
        TestSupport.start();
        prefs().edit().putBoolean("alerts", true).commit();
        addTask(0);
        runWorker();

        // Robolectric records the activity that the intent starts; `launch` then opens it, and the
        // spinner must start on "Overdue".
        notifications().get(0).contentIntent.send();
        TodoListActivity opened = TestSupport.launch(shadowOf(app()).getNextStartedActivity());
        assertEquals("Overdue", opened.categorySpinner.getSelectedItem().toString());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        return AlertSettings.SettingsHolder.instance.preferences;
    }

    private static List<Notification> notifications() {
        return shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private static ScheduledThreadPoolExecutor work() {
        // Casts the background executor so the tests can read its queue of pending scheduled
        // tasks.
        return (ScheduledThreadPoolExecutor) WorkManagerImpl.getInstance().workTaskExecutor.backgroundExecutor;
    }

    private static void onWorkThread(Callable<?> call) throws Exception {
        FutureTask<?> task = new FutureTask<>(call);
        work().execute(task);
        // Blocks at most 10 seconds and throws `TimeoutException` after that; an exception thrown
        // by the callable comes back wrapped in `ExecutionException`.
        task.get(10, TimeUnit.SECONDS);
    }

    private static void runWorker() throws Exception {
        // Calls `doWork` directly, on the executor's thread, without WorkManager scheduling it.
        onWorkThread(() -> new AlertsWorker(app(), new WorkerParameters()).doWork());
    }

    private static void addTask(long dueIn) {
        Event event = new Event();
        event.title = "Task due in " + dueIn;
        event.dueDate = new Date(System.currentTimeMillis() + dueIn);
        // `execute` runs the insert on `AsyncTask`'s serial executor, which the flush below
        // drains, so the row is stored before any worker runs.
        new TodoRepository.WriteTask(TodoRepository.WriteTask.INSERT, TodoDatabase.getInstance(app()).todoDao()).execute(event);
        TestSupport.flush();
    }

    private static AlertDialog openAlerts(TodoListActivity activity) {
        // Fires the menu item as a tap would; the flush lets the dialog be built and shown before
        // it is fetched.
        shadowOf(activity).clickMenuItem(R.id.action_set_alerts);
        TestSupport.flush();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Opens the alerts dialog, sets the switch and the days, saves and waits for the work thread. */
    private static void save(TodoListActivity activity, boolean on, String days) throws Exception {
        AlertDialog dialog = openAlerts(activity);
        Switch enabled = dialog.findViewById(R.id.switch_btn);
        // Clicks only when the state differs, so the switch ends at `on` whatever was stored
        // before.
        if (enabled.isChecked() != on) enabled.performClick();
        ((EditText) dialog.findViewById(R.id.days_et)).setText(days);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.flush();
        // Queues a no-op after the work the save queued and waits for it to run.
        onWorkThread(() -> null);
    }
}
