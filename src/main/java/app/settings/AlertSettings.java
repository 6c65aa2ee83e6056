/*
 * Lazily created singleton that gives access to the app's private preferences file ending in
 * ".TASKS".
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.melridor.todos.checklistwithreminders.App;

public class AlertSettings {

    /**
     * The holder class is loaded on first access to instance, which builds the settings once, so
     * App.appContext must already be set by then.
     */
    public static class SettingsHolder {
        public static final AlertSettings instance = new AlertSettings();
    }

    public Context context;
    public SharedPreferences preferences;

    private AlertSettings() {
        this.context = App.appContext;
        this.preferences = context.getSharedPreferences(context.getPackageName() + ".TASKS", Context.MODE_PRIVATE);
    }

    public int getAlertDays() {
        // Falls back to 1 when "days" was never stored.
        return preferences.getInt("days", 1);
    }

}
