/* Stand-in for the lifecycle library's MediatorLiveData: a value fed by the sources added to it. */
package androidx.lifecycle;

public class MediatorLiveData<T> extends MutableLiveData<T> {
    public <S> void addSource(LiveData<S> source, Observer<? super S> observer) {
        source.observe(null, observer);
    }
}
