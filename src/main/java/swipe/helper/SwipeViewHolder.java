package swipe.helper;

/** A row that shows when it is being swiped or dragged. */
public interface SwipeViewHolder {
    void onItemSelected();

    void onItemClear();
}
