package swipe.helper;

/** Marks what starts drags for an adapter's rows. */
public interface DragStartListener {
}
