/* Stand-in for the lifecycle library's AndroidViewModel. */
package b.m;

import android.app.Application;

import androidx.lifecycle.ViewModel;

public class a_2 extends ViewModel {
    public final Application application;

    public a_2(Application application) {
        this.application = application;
    }
}
