/* Stand-in for the arch library's Function interface. */
package androidx.arch.core.util;

public interface Function {
    Object apply(Object input);
}
