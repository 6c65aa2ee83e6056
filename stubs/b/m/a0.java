/* Stand-in for the lifecycle library's switch-map observer: each input picks the source that feeds the mediator. */
package b.m;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public class a0 implements Observer<Object> {
    public final b.c.a.c.a_2 function;
    public final p<Object> mediator;
    public LiveData<?> source;
    public final Observer<Object> forward;

    @SuppressWarnings("unchecked")
    public a0(b.c.a.c.a_2 function, p<?> mediator) {
        this.function = function;
        this.mediator = (p<Object>) mediator;
        this.forward = this.mediator::l;
    }

    @Override
    public void onChanged(Object input) {
        LiveData<?> next = (LiveData<?>) function.a(input);
        if (next == source) return;
        if (source != null) source.removeObserver(forward);
        source = next;
        if (next != null) mediator.m(next, forward);
    }
}
