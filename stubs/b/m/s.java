/* Stand-in for the lifecycle library's observer interface under its short name. */
package b.m;

public interface s {
    void a(Object value);
}
