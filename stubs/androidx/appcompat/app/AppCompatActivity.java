/* Stand-in for the appcompat library's AppCompatActivity: hands on to the framework activity, action bar and fragments. */
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public class AppCompatActivity extends android.app.Activity {
    private ViewModelStore viewModelStore;

    /** The delegate. */
    public AppCompatActivity getDelegate() {
        return this;
    }

    /** Sets the toolbar as the action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    /** The store survives recreation as the non-configuration instance. */
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            Object last = getLastNonConfigurationInstance();
            viewModelStore = last instanceof ViewModelStore ? (ViewModelStore) last : new ViewModelStore();
        }
        return viewModelStore;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return getViewModelStore();
    }

    /** Builds models that take the Application. */
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    return modelClass.getConstructor(android.app.Application.class).newInstance(getApplication());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        };
    }
}
