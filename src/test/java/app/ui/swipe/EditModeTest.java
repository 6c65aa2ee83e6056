package app.ui.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melridor.todos.checklistwithreminders.R;
import com.melridor.todos.checklistwithreminders.TestSupport;
import com.melridor.todos.checklistwithreminders.TodoListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.todo.ui.TodoListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditModeTest {
    TodoListActivity activity;

    @Before
    public void setUp() {
        activity = TestSupport.start();
        // Every test starts with three pending rows, A, B and C, in that order.
        add("A", "B", "C");
    }

    void add(String... titles) {
        for (String title : titles) {
            activity.messageEdit.setText(title);
            // addTask is called with no view, as if the add button had been pressed.
            activity.addTask(null);
            TestSupport.flush();
        }
    }

    RecyclerView list() {
        // The pending tasks live in the fragment tagged "pending".
        return ((TodoListFragment) activity.getSupportFragmentManager().findFragmentByTag("pending")).recyclerView;
    }

    /**
     * Reads the titles of the row views currently attached, in screen order.
     */
    List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            titles.add(((TextView) list().getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /** Sends one touch to the list at the middle of view v, moved by dx, dy. */
    void touch(int action, View v, float dx, float dy) {
        int[] list = new int[2], at = new int[2];
        list().getLocationInWindow(list);
        v.getLocationInWindow(at);
        // Coordinates are the view's centre minus the list's window position, so the list receives
        // them in its own space.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                at[0] - list[0] + v.getWidth() / 2f + dx, at[1] - list[1] + v.getHeight() / 2f + dy, 0);
        list().dispatchTouchEvent(e);
        // Returns the obtained event to the pool once the list has handled it.
        e.recycle();
    }

    void swipe(int row) {
        View title = list().getChildAt(row).findViewById(R.id.title);
        float across = list().getWidth() * 0.6f;
        touch(MotionEvent.ACTION_DOWN, title, 0, 0);
        // A short first move lets the gesture pass the touch slop before the long move.
        touch(MotionEvent.ACTION_MOVE, title, 30, 0);
        // 0.6 of the list width is past ItemTouchHelper's default swipe threshold of half the
        // width.
        touch(MotionEvent.ACTION_MOVE, title, across, 0);
        touch(MotionEvent.ACTION_UP, title, across, 0);
        TestSupport.flush();
    }

    /** Presses the row's handle, moves it one row down and lets go. */
    void drag(int row, Runnable whilePressed) {
        View handle = list().getChildAt(row).findViewById(R.id.handle);
        // Moving by one row height puts the dragged row over the next one.
        float down = list().getChildAt(row).getHeight();
        touch(MotionEvent.ACTION_DOWN, handle, 0, 0);
        // Runs while the handle is held, so a caller can inspect the row's pressed state mid-drag.
        whilePressed.run();
        touch(MotionEvent.ACTION_MOVE, handle, 0, down);
        touch(MotionEvent.ACTION_UP, handle, 0, down);
        TestSupport.flush();
    }

    /** Whether the screen shows this text; clicks it when asked. */
    boolean shows(String text, boolean click) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws when nothing matches, so click is only used for text known to be on
        // screen.
        if (click) found.get(0).performClick();
        TestSupport.flush();
        return !found.isEmpty();
    }

    @Test
    public void editModeShowsOrHidesTheHandles() {
        View handle = list().getChildAt(0).findViewById(R.id.handle);
        assertEquals(View.VISIBLE, handle.getVisibility());
        // Leaving edit mode hides the drag handles, and in that state a swipe deletes nothing.
        shadowOf(activity).clickMenuItem(R.id.action_edit_mode);
        assertEquals(View.GONE, handle.getVisibility());
        swipe(0);
        assertEquals(Arrays.asList("A", "B", "C"), titles());

        shadowOf(activity).clickMenuItem(R.id.action_edit_mode);
        assertEquals(View.VISIBLE, handle.getVisibility());
        // Entering edit mode shows a toast that explains the gestures.
        assertEquals("Swipe to delete. Drag to reorder.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swipedRowsAreDeletedOnConfirm() {
        swipe(0);
        assertEquals(Arrays.asList("B", "C"), titles());
        // Each swipe adds to the pending batch, and the snackbar shows the running count.
        assertTrue(shows("1 item(s) deleted.", false));
        swipe(0);
        assertTrue(shows("2 item(s) deleted.", false));
        shows("Confirm", true);
        assertFalse(shows("deleted.", false));
        // Confirm deletes both swiped rows, leaving C as the only task in the view model.
        assertEquals("[C]", activity.viewModel.todos.getValue().toString());
    }

    @Test
    public void draggedRowSwapsAndKeepStoresTheOrder() {
        View row = list().getChildAt(0);
        // While pressed, the row is grey; after release its background colour is back to 0.
        drag(0, () -> assertEquals(Color.LTGRAY, ((ColorDrawable) row.getBackground()).getColor()));
        assertEquals(Arrays.asList("B", "A", "C"), titles());
        assertEquals(0, ((ColorDrawable) list().getChildAt(1).getBackground()).getColor());
        assertTrue(shows("Item(s) reordered.", false));
        shows("Keep", true);

        // A new activity reloads from the database, which shows that Keep stored the swapped
        // order.
        activity = Robolectric.buildActivity(TodoListActivity.class).setup().get();
        TestSupport.flush();
        assertEquals(Arrays.asList("B", "A", "C"), titles());
    }

    @Test
    public void moveInTheStarredListStoresNothing() {
        activity.starButton.performClick();
        add("D", "E");
        // Spinner position 2 shows the starred tasks D and E.
        activity.categorySpinner.setSelection(2);
        TestSupport.flush();
        drag(0, () -> { });
        assertEquals(Arrays.asList("E", "D"), titles());
        // No snackbar appears, so the starred view offers no Keep for a move.
        assertNull(activity.snackbar);
        activity.categorySpinner.setSelection(0);
        TestSupport.flush();
        // The All view still lists D before E, so the swap in the starred view was not saved.
        assertEquals(Arrays.asList("A", "B", "C", "D", "E"), titles());
    }

    @Test
    public void backDropsThePendingBatchThenLeaves() {
        swipe(0);
        // The first Back with a batch pending drops the batch and restores the swiped row.
        activity.onBackPressed();
        assertFalse(shows("deleted.", false));
        assertEquals(Arrays.asList("A", "B", "C"), titles());
        swipe(0);
        assertTrue(shows("1 item(s) deleted.", false));
        activity.onBackPressed();
        // With a batch pending, Back only discards the batch; the next Back leaves.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
