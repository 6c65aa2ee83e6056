/*
 * Checks what the main screen keeps across disclaimer answers, recreation and restarts. The
 * accepted disclaimer is remembered. Recreation keeps the switcher, date text, star and edit mode.
 * Leaving stores the selected list and edit mode, and a categoryId extra on the launch intent
 * takes precedence over the stored list.
 */
package com.melridor.todos.checklistwithreminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.data.TodoRepository;
import app.todo.model.Category;

@RunWith(RobolectricTestRunner.class)
public class StateTest {
    @Test
    public void acceptedDisclaimerNeverShowsAgain() {
        TestSupport.launch(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.flush();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The recorded dialog is cleared so that a null afterwards proves the second launch showed
        // none.
        ShadowDialog.reset();
        TestSupport.open(null);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void declineFinishes() {
        TodoListActivity activity = TestSupport.launch(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.flush();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreationKeepsSwitcherDateStarAndEditMode() {
        TodoListActivity activity = TestSupport.start();
        activity.findViewById(R.id.toggleButton1).performClick();
        activity.dateText.setText("1/5/30");
        activity.starButton.performClick();
        // Edit mode is set off directly so the assertion shows the saved value and not a default.
        activity.editMode = false;

        TestSupport.controller.recreate();
        TestSupport.flush();
        TodoListActivity again = TestSupport.controller.get();
        assertEquals(1, again.viewSwitcher.getDisplayedChild());
        assertEquals("1/5/30", again.dateText.getText().toString());
        assertTrue(again.starred);
        assertFalse(again.editMode);
    }

    @Test
    public void leavingStoresEditModeAndListAndAnExtraWins() {
        TodoListActivity activity = TestSupport.start();
        Category list = new Category("Home", 0);
        list.color = "#4CAF50";
        new TodoRepository.WriteTask(TodoRepository.WriteTask.INSERT, activity.viewModel.repository.categoryDao).execute(list);
        TestSupport.flush();
        // Index 3 is the first user list, after the three built-in entries.
        activity.categorySpinner.setSelection(3);
        TestSupport.flush();
        ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_edit_mode, 0);
        TestSupport.controller.pause().stop().destroy();

        // A new activity, after the old one is destroyed, gets back the stored list and edit mode.
        TodoListActivity next = TestSupport.open(null);
        assertEquals("Home", next.categorySpinner.getSelectedItem().toString());
        assertFalse(next.editMode);
        TestSupport.controller.pause().stop().destroy();

        // The extra's value -1 selects Overdue even though Home is stored.
        Intent overdue = new Intent(RuntimeEnvironment.getApplication(), TodoListActivity.class).putExtra("categoryId", -1);
        assertEquals("Overdue", TestSupport.open(overdue).categorySpinner.getSelectedItem().toString());
    }
}
