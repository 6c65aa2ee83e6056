package com.melridor.todos.checklistwithreminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.TodoRepository;
import app.todo.model.Category;
import app.todo.model.Event;
import app.todo.ui.TodoListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    TodoListActivity activity;

    @Before
    public void setUp() {
        activity = TestSupport.start();
    }

    static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first match; with no match get(0) throws.
        found.get(0).performClick();
        TestSupport.flush();
    }

    static void add(TodoListActivity activity, String title) {
        activity.messageEdit.setText(title);
        // Adds a task as the user would: type the title, then press Add.
        click(activity.getWindow().getDecorView(), "Add");
    }

    static TodoListFragment list(TodoListActivity activity, String tag) {
        return (TodoListFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static List<String> titles(TodoListActivity activity, String tag) {
        List<String> titles = new ArrayList<>();
        TodoListFragment fragment = list(activity, tag);
        for (int i = 0; i < fragment.recyclerView.getChildCount(); i++) {
            titles.add(((TextView) fragment.recyclerView.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    static Event stored(TodoListActivity activity, String title) {
        // Returns null when no task has that title, which is how deleted or unsaved tasks are
        // detected.
        for (Event todo : activity.viewModel.todos.getValue()) if (title.equals(todo.title)) return todo;
        return null;
    }

    void select(int position) {
        activity.categorySpinner.setSelection(position);
        TestSupport.flush();
    }

    long addList(String name, String color) {
        Category category = new Category(name, 0);
        category.color = color;
        new TodoRepository.WriteTask(TodoRepository.WriteTask.INSERT, activity.viewModel.repository.categoryDao).execute(category);
        TestSupport.flush();
        // A list just inserted is the last entry in activity.categories.
        return activity.categories.get(activity.categories.size() - 1).id;
    }

    void save(Event todo) {
        new TodoRepository.WriteTask(TodoRepository.WriteTask.INSERT, activity.viewModel.repository.todoDao).execute(todo);
        TestSupport.flush();
    }

    @Test
    public void addShowsTheTaskAndClearsTheField() {
        add(activity, "Buy milk");
        assertEquals(Arrays.asList("Buy milk"), titles(activity, "pending"));
        // After a successful add, the field is cleared and the empty view is hidden.
        assertEquals("", activity.messageEdit.getText().toString());
        assertEquals(View.GONE, list(activity, "pending").emptyView.getVisibility());

        add(activity, "");
        // An empty title shows a toast and stores nothing, so the count stays at one.
        assertEquals("Enter a description", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.viewModel.todos.getValue().size());
    }

    @Test
    public void pickedDueDateIsShownAndSavedAndCancelSavesNone() {
        activity.dateText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so this is 5 January 2030.
        picker.updateDate(2030, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.flush();
        // Date(130, 0, 5) counts years from 1900 and months from 0, giving local midnight on 5
        // January 2030, the same day the picker set.
        assertEquals(activity.dateFormat.format(new Date(130, 0, 5)), activity.dateText.getText().toString());
        add(activity, "Pay rent");
        assertEquals(new Date(130, 0, 5), stored(activity, "Pay rent").dueDate);

        activity.dateText.performClick();
        // Cancelling the picker clears the chosen date, so the next task is saved with a null due
        // date.
        ShadowDialog.getLatestDialog().cancel();
        TestSupport.flush();
        assertEquals("No due date", activity.dateText.getText().toString());
        add(activity, "Read");
        assertNull(stored(activity, "Read").dueDate);
    }

    @Test
    public void starFlipsItsIconAndSavesTheTaskStarred() {
        activity.starButton.performClick();
        assertEquals("Starred", ShadowToast.getTextOfLatestToast());
        // The first click shows the filled star and the "Starred" toast, and the next task is
        // saved with starred = 1.
        assertEquals(R.drawable.ic_star_black_36, shadowOf(activity.starButton.getDrawable()).getCreatedFromResId());
        add(activity, "Call mum");
        assertEquals(1, stored(activity, "Call mum").starred);

        activity.starButton.performClick();
        assertEquals(R.drawable.ic_star_outline_black_36, shadowOf(activity.starButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void toggleSwitchesToSearchAndSearchNarrowsTheLists() {
        add(activity, "Buy milk");
        add(activity, "Walk dog");
        activity.findViewById(R.id.toggleButton1).performClick();
        // Child 1 of the switcher is the search field.
        assertEquals(1, activity.viewSwitcher.getDisplayedChild());

        // Upper-case "MILK" still matches "Buy milk", and Walk dog is left out.
        activity.searchEdit.setText("MILK");
        TestSupport.flush();
        assertEquals(Arrays.asList("Buy milk"), titles(activity, "pending"));
    }

    @Test
    public void spinnerFiltersByStarredOverdueAndList() {
        long home = addList("Home", "#E91E63");
        long now = System.currentTimeMillis();
        // Soon is due in one hour with list 0. Later is due in five days, in Home, and starred.
        // Someday is in Home with no date.
        save(TestSupport.event("Soon", 0, new Date(now + 3600_000L), 0));
        save(TestSupport.event("Later", home, new Date(now + 5 * 86400_000L), 1));
        save(TestSupport.event("Someday", home, null, 0));

        select(2);
        // Position 2 shows the starred tasks: only Later.
        assertEquals(Arrays.asList("Later"), titles(activity, "pending"));
        select(1);
        // Position 1 keeps only Soon; Later, five days out, and Someday, undated, drop out.
        assertEquals(Arrays.asList("Soon"), titles(activity, "pending"));
        select(3);
        // Position 3 is Home, giving both of its tasks, Later before Someday.
        assertEquals(Arrays.asList("Later", "Someday"), titles(activity, "pending"));
        // Inside a single list the row's list label is hidden.
        assertEquals(View.GONE, list(activity, "pending").recyclerView.getChildAt(0).findViewById(R.id.category_tv).getVisibility());
        select(0);
        assertEquals(3, titles(activity, "pending").size());
    }

    @Test
    public void rowsShowDateListStarOverdueAndDone() {
        long home = addList("Home", "#E91E63");
        // Late is in Home, due yesterday and starred; Done has status 1, which puts it in the
        // completed list.
        save(TestSupport.event("Late", home, new Date(System.currentTimeMillis() - 86400_000L), 1));
        Event done = TestSupport.event("Done", 0, null, 0);
        done.status = 1;
        save(done);

        View row = list(activity, "pending").recyclerView.getChildAt(0);
        TextView title = row.findViewById(R.id.title);
        TextView label = row.findViewById(R.id.category_tv);
        assertEquals(View.VISIBLE, row.findViewById(R.id.date_tv).getVisibility());
        assertEquals("Home", label.getText().toString());
        // The label's left drawable takes the list colour: "#E91E63" read with full alpha is
        // 0xFFE91E63.
        assertEquals(0xFFE91E63, ((GradientDrawable) label.getCompoundDrawables()[0]).getColor().getDefaultColor());
        assertEquals(View.VISIBLE, row.findViewById(R.id.star_iv).getVisibility());
        // The overdue row's title uses the msg_activ colour.
        assertEquals(activity.getColor(R.color.msg_activ), title.getCurrentTextColor());

        TextView doneTitle = list(activity, "completed").recyclerView.getChildAt(0).findViewById(R.id.title);
        assertEquals("Done", doneTitle.getText().toString());
        // Completed titles are drawn with a strike-through.
        assertTrue((doneTitle.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.GONE, list(activity, "completed").emptyView.getVisibility());
    }

    @Test
    public void checkingMovesTheTaskToCompletedAndBack() {
        add(activity, "Buy milk");
        // Ticking the checkbox sets status 1, which moves the task from pending to completed.
        list(activity, "pending").recyclerView.getChildAt(0).findViewById(R.id.checkbox).performClick();
        TestSupport.flush();
        assertEquals(Arrays.asList("Buy milk"), titles(activity, "completed"));
        assertTrue(titles(activity, "pending").isEmpty());
        assertEquals(1, stored(activity, "Buy milk").status);

        // Unticking it in the completed list moves it back to pending.
        list(activity, "completed").recyclerView.getChildAt(0).findViewById(R.id.checkbox).performClick();
        TestSupport.flush();
        assertEquals(Arrays.asList("Buy milk"), titles(activity, "pending"));
    }

    AlertDialog openEditor(String title) {
        add(activity, title);
        // Clicking a pending row's title opens the edit dialog, prefilled with that title.
        list(activity, "pending").recyclerView.getChildAt(0).findViewById(R.id.title).performClick();
        TestSupport.flush();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.title_et)).getText().toString());
        return dialog;
    }

    @Test
    public void editSavesTitleListDateAndStar() {
        long home = addList("Home", "#E91E63");
        AlertDialog dialog = openEditor("Buy milk");
        ((android.widget.Spinner) dialog.findViewById(R.id.spinner)).setSelection(1);
        ((TextView) dialog.findViewById(R.id.title_et)).setText("Buy oat milk");
        // The dialog is edited before saving: list position 1 becomes Home, the title changes, the
        // star is set, and a due date of 4 March 2031 (month index 2) is picked. The date checkbox
        // turns that date on.
        dialog.findViewById(R.id.star_ib).performClick();
        dialog.findViewById(R.id.date_tv).performClick();
        ((android.widget.DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(2031, 2, 4);
        dialog.findViewById(R.id.date_cb).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.flush();

        Event saved = stored(activity, "Buy oat milk");
        assertEquals(1, saved.starred);
        assertEquals(home, saved.categoryId);
        // Date(131, 2, 4) is local midnight on 4 March 2031, matching the picked date.
        assertEquals(new Date(131, 2, 4), saved.dueDate);
        assertEquals(Arrays.asList("Buy oat milk"), titles(activity, "pending"));
    }

    @Test
    public void editCancelKeepsAndDeleteRemoves() {
        AlertDialog dialog = openEditor("Buy milk");
        ((TextView) dialog.findViewById(R.id.title_et)).setText("Changed");
        // The negative button discards the edit, so the old title stays.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.flush();
        assertEquals(Arrays.asList("Buy milk"), titles(activity, "pending"));

        list(activity, "pending").recyclerView.getChildAt(0).findViewById(R.id.title).performClick();
        TestSupport.flush();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestSupport.flush();
        assertTrue(titles(activity, "pending").isEmpty());
        assertTrue(titles(activity, "completed").isEmpty());
        assertNull(stored(activity, "Buy milk"));
    }
}
