/*
 * Checks the first launch: the spinner shows All, the pending and completed fragments are added
 * and show their empty views, and the disclaimer dialog is open with Accept and Decline buttons.
 */
package com.melridor.todos.checklistwithreminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import app.todo.ui.TodoListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartShowsAllBothListsAndTheDisclaimer() {
        // A null intent opens the screen as a plain launch.
        TodoListActivity activity = TestSupport.launch(null);

        assertEquals("All", activity.categorySpinner.getSelectedItem().toString());
        for (String tag : new String[]{"pending", "completed"}) {
            TodoListFragment fragment = (TodoListFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            assertTrue(fragment.isAdded());
            assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        }
        AlertDialog disclaimer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        assertEquals("Accept", disclaimer.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Decline", disclaimer.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }
}
