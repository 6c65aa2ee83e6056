/* Stand-in for the arch library's Function interface. */
package b.c.a.c;

public interface a_2 {
    Object a(Object input);
}
