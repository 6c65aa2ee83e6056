/* Stand-in for the lifecycle library's MutableLiveData. */
package b.m;

import androidx.lifecycle.LiveData;

public class r<T> extends LiveData<T> {
    public void l(T value) {
        setValue(value);
    }
}
