package swipe.helper;

/** What a swipe callback calls on the adapter. */
public interface SwipeAdapter {
    /** The row at from was dragged over the row at to; true when they were swapped. */
    boolean itemMoved(int from, int to);

    /** The row at position was swiped away. */
    void itemDismissed(int position);
}
