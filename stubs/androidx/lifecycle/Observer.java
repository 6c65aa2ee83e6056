/* Stand-in for the lifecycle library's Observer, the named form of b.m.s. */
package androidx.lifecycle;

public interface Observer<T> extends b.m.s {
    void onChanged(T t);

    @SuppressWarnings("unchecked")
    default void a(Object value) {
        onChanged((T) value);
    }
}
