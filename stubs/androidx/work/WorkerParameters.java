/* Stand-in for the background work library's worker parameters. */
package androidx.work;

public class WorkerParameters {
}
