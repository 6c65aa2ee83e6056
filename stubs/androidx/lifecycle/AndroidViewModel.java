/* Stand-in for the lifecycle library's AndroidViewModel. */
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel extends ViewModel {
    public final Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }
}
