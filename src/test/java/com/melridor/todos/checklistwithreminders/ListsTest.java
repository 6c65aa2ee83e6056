/*
 * Tests creating, editing and deleting user lists through the toolbar menu and its dialogs. open
 * fires a menu item and returns the latest dialog. save presses the positive button and moves the
 * main-looper clock forward so delayed work runs. newList chains the two and returns the spinner's
 * selection. Three built-in entries come before user lists, so the first list a test adds sits at
 * index 3 of activity.categories.
 */
package com.melridor.todos.checklistwithreminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.todo.model.Category;
import app.todo.ui.ColorSwatchAdapter;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    TodoListActivity activity;

    @Before
    public void setUp() {
        activity = TestSupport.start();
    }

    Menu menu() {
        // Flushed first so the toolbar menu has been inflated before it is read.
        TestSupport.flush();
        return ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    AlertDialog open(int item) {
        menu().performIdentifierAction(item, 0);
        TestSupport.flush();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void save(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.flush();
        // Moves the main looper 600 ms forward so delayed tasks posted after saving run, and
        // flushes again for any work they start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestSupport.flush();
    }

    Category newList(String name, int color) {
        AlertDialog dialog = open(R.id.action_new_list);
        ((EditText) dialog.findViewById(R.id.title_et)).setText(name);
        ((Spinner) dialog.findViewById(R.id.color_spn)).setSelection(color);
        save(dialog);
        // A saved new list becomes the selected spinner entry.
        return (Category) activity.categorySpinner.getSelectedItem();
    }

    @Test
    public void newListIsStoredWithItsColourAndSelected() {
        AlertDialog dialog = open(R.id.action_new_list);
        Spinner colors = dialog.findViewById(R.id.color_spn);
        assertTrue(colors.getAdapter() instanceof ColorSwatchAdapter);
        // The colour spinner holds one entry per value in category_colors.
        assertEquals(activity.getResources().getStringArray(R.array.category_colors).length, colors.getCount());
        dialog.dismiss();

        Category list = newList("Groceries", 2);
        assertEquals("Groceries", list.title);
        // Colour index 2 is stored as the hex string "#4CAF50".
        assertEquals("#4CAF50", list.color);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(list.id, activity.categoryId);
    }

    @Test
    public void blankNameKeepsTheDialogOpenAndStoresNothing() {
        AlertDialog dialog = open(R.id.action_new_list);
        ((EditText) dialog.findViewById(R.id.title_et)).setText("   ");
        save(dialog);
        assertTrue(dialog.isShowing());
        // A name of only spaces counts as blank, so the dialog stays open and only the three
        // built-in entries exist.
        assertEquals(3, activity.categories.size());
    }

    @Test
    public void editListRenamesAndRecolours() {
        // Edit list is hidden while a built-in entry is selected and appears once a user list is
        // chosen.
        assertFalse(menu().findItem(R.id.action_edit_list).isVisible());
        newList("Groceries", 2);
        assertTrue(menu().findItem(R.id.action_edit_list).isVisible());

        AlertDialog dialog = open(R.id.action_edit_list);
        EditText name = dialog.findViewById(R.id.title_et);
        Spinner colors = dialog.findViewById(R.id.color_spn);
        assertEquals("Groceries", name.getText().toString());
        // The edit dialog opens with the list's current name and colour index.
        assertEquals(2, colors.getSelectedItemPosition());
        name.setText("Food");
        colors.setSelection(0);
        save(dialog);

        Category list = activity.categories.get(3);
        assertEquals("Food", list.title);
        // Colour index 0 is stored as "#3F51B5".
        assertEquals("#3F51B5", list.color);
    }

    @Test
    public void deleteListAsksThenRemovesTheListAndItsTasks() {
        newList("Groceries", 2);
        TasksTest.add(activity, "Buy milk");
        // The neutral button of the edit dialog asks to delete, and the confirm text names the
        // list.
        open(R.id.action_edit_list).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestSupport.flush();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.confirm_list_delete, "Groceries"),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.flush();
        // Declining keeps the list, so there are four entries, and its task stays.
        assertEquals(4, activity.categories.size());
        assertEquals(Arrays.asList("Buy milk"), TasksTest.titles(activity, "pending"));

        open(R.id.action_edit_list).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestSupport.flush();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.flush();
        assertEquals(3, activity.categories.size());
        // After deletion, the All view shows no pending task, so the list's task went with it.
        activity.categorySpinner.setSelection(0);
        TestSupport.flush();
        List<String> left = TasksTest.titles(activity, "pending");
        assertTrue(left.isEmpty());
    }
}
