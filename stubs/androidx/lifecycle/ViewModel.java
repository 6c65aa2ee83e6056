/* Stand-in for the lifecycle library's ViewModel. */
package androidx.lifecycle;

public class ViewModel {
    /** Called when the store drops this model. */
    public void onCleared() {
    }
}
