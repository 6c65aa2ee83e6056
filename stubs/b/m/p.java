/* Stand-in for the lifecycle library's MediatorLiveData: a value fed by the sources added to it. */
package b.m;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public class p<T> extends r<T> {
    public <S> void m(LiveData<S> source, Observer<? super S> observer) {
        source.f(null, observer);
    }
}
