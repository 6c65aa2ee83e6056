/* Stand-in for the lifecycle library's LiveData: holds a value and hands it to its observers on the main thread. */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.concurrent.CopyOnWriteArrayList;

public class LiveData<T> {
    private static final Object UNSET = new Object();

    private final CopyOnWriteArrayList<Pair<Object, Observer<? super T>>> observers = new CopyOnWriteArrayList<>();
    private volatile Object value = UNSET;

    /** Observes while the owner (an activity or a fragment; null for always) lives. */
    public void observe(Object owner, Observer<? super T> observer) {
        observers.add(new Pair<>(owner, observer));
        if (observers.size() == 1) onActive();
        if (value != UNSET) observer.onChanged(getValue());
    }

    public void removeObserver(Observer<? super T> observer) {
        for (Pair<Object, Observer<? super T>> entry : observers) {
            if (entry.second == observer) observers.remove(entry);
        }
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return value == UNSET ? null : (T) value;
    }

    /**
     * Unlike the library, setValue here does not check that it runs on the main thread.
     */
    protected void setValue(T newValue) {
        value = newValue;
        for (Pair<Object, Observer<? super T>> entry : observers) {
            if (alive(entry.first)) entry.second.onChanged(newValue);
            else observers.remove(entry);
        }
    }

    protected void postValue(final T newValue) {
        // Every call posts its own task, whereas the library drops all but the last value posted
        // before the main thread runs.
        new Handler(Looper.getMainLooper()).post(() -> setValue(newValue));
    }

    protected void onActive() {
    }

    private static boolean alive(Object owner) {
        if (owner instanceof Activity) return !((Activity) owner).isDestroyed();
        return !(owner instanceof Fragment) || ((Fragment) owner).isAdded();
    }
}
