/* Stand-in for the lifecycle library's switch-map observer: each input picks the source that feeds the mediator. */
package androidx.lifecycle;

import androidx.arch.core.util.Function;

public class SwitchMapObserver implements Observer<Object> {
    public final Function function;
    public final MediatorLiveData<Object> mediator;
    public LiveData<?> source;
    public final Observer<Object> forward;

    @SuppressWarnings("unchecked")
    public SwitchMapObserver(Function function, MediatorLiveData<?> mediator) {
        this.function = function;
        this.mediator = (MediatorLiveData<Object>) mediator;
        this.forward = this.mediator::setValue;
    }

    @Override
    public void onChanged(Object input) {
        LiveData<?> next = (LiveData<?>) function.apply(input);
        if (next == source) return;
        if (source != null) source.removeObserver(forward);
        source = next;
        // Observes next at once, even while the mediator has no observers, unlike the library.
        if (next != null) mediator.addSource(next, forward);
    }
}
