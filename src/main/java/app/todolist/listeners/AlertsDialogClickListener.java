/*
 * Saves the alert dialog's settings, then schedules or cancels the periodic alert work. On click
 * it reads the day count and the switch and stores both in the activity's preferences. If the
 * switch is on, it enqueues unique work named "daily_alerts" that runs AlertsWorker every that
 * many days. If the switch is off, it cancels all work under that name.
 */
package app.todolist.listeners;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Switch;

import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.melridor.todos.checklistwithreminders.TodoListActivity;
import com.melridor.todos.core.async.AlertsWorker;

import app.settings.AlertSettings;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class AlertsDialogClickListener implements DialogInterface.OnClickListener {
	public final TodoListActivity activity;
	public final EditText daysInput;
	public final Switch enabledSwitch;

	public AlertsDialogClickListener(TodoListActivity activity, EditText daysInput, Switch enabledSwitch) {
		this.activity = activity;
		this.daysInput = daysInput;
		this.enabledSwitch = enabledSwitch;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Empty input, or a number too large for an int, defaults to 1 day; zero or negative
		// values are stored as given.
		int days;
		try {
			days = TextUtils.isEmpty(daysInput.getText()) ? 1 : Integer.parseInt(daysInput.getText().toString());
		} catch (NumberFormatException e) {
			days = 1;
		}
		// The switch state and the day count are written together in one edit.
		activity.preferences.edit().putBoolean("alerts", enabledSwitch.isChecked()).putInt("days", days).apply();
		if (enabledSwitch.isChecked()) {
			// Resetting last_alert to 0 lets the next worker run pass its one-day throttle; commit
			// writes synchronously, so the value is stored before the work is enqueued.
			AlertSettings.SettingsHolder.instance.preferences.edit().putLong("last_alert", 0L).commit();

			// The parsed day count sets the interval, so an input of 3 gives a request that
			// repeats every 3 days.
			PeriodicWorkRequest request =
					new PeriodicWorkRequest.Builder(AlertsWorker.class, days, TimeUnit.DAYS)      // Sets the repeat interval and TimeUnit.
							.build();

			// Throws when no WorkManager instance exists, so the click fails instead of skipping
			// the scheduling without notice.
			WorkManagerImpl instance = WorkManagerImpl.getInstance();
			if (instance == null) {
				throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
			}

			// The request is queued under the unique name that the cancel branch uses, with policy
			// value 1 and no parent continuations.
			new WorkContinuationImpl(instance, "daily_alerts",
					1, Collections.singletonList(request), null).enqueue();
		} else {
			WorkManagerImpl instance = WorkManagerImpl.getInstance();
			if (instance == null) {
				throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
			}
			CancelWorkRunnable cancel = new CancelWorkRunnable(instance,
					"daily_alerts", true);
			// The cancellation runs on WorkManager's background executor, not on the click's
			// thread.
			instance.workTaskExecutor.backgroundExecutor.execute(cancel);
		}
	}
}
