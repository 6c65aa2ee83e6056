/* Stand-in for the lifecycle library's MediatorLiveData: a value fed by the sources added to it. */
package b.m;

import androidx.lifecycle.LiveData;

public class p<T> extends r<T> {
    public void m(LiveData<?> source, s observer) {
        source.f(null, observer);
    }
}
