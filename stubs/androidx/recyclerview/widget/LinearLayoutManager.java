/* Stand-in for the list library's LinearLayoutManager: the direction a RecyclerView lays its rows out in. */
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    final int orientation;
    final boolean reverse;

    public LinearLayoutManager(int orientation, boolean reverse) {
        this.orientation = orientation;
        this.reverse = reverse;
    }
}
