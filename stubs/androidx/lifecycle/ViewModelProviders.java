/* Stand-in for the lifecycle library's ViewModelProviders. */
package androidx.lifecycle;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class ViewModelProviders {
    /** The activity's own view models; the activity is an AppCompatActivity. */
    public static ViewModelProvider of(Activity activity) {
        AppCompatActivity owner = (AppCompatActivity) activity;
        return new ViewModelProvider(owner.getViewModelStore(), owner.getDefaultViewModelProviderFactory());
    }
}
