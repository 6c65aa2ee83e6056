package com.melridor.todos.checklistwithreminders;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;

import app.settings.AlertSettings;
import app.data.TodoFilter;
import app.data.TodoRepository;
import app.todo.model.Category;
import app.todo.model.Event;
import app.todolist.listeners.AlertsDialogClickListener;
import app.todolist.listeners.CancelClickListener;
import app.todolist.listeners.SearchTextWatcher;
import app.todolist.listeners.StarClickListener;
import app.todolist.listeners.ToggleVisibilityListener;
import app.format.DateFormats;
import app.format.SharedBuffer;
import app.todo.ui.CategoryAdapter;
import app.todo.ui.ColorSwatchAdapter;
import app.todo.ui.TodoEditDialog;
import app.todo.ui.TodoListFragment;
import app.todo.ui.TodoViewModel;
import app.dialogs.DisclaimerClickListener;
import app.dialogs.FinishClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class TodoListActivity extends AppCompatActivity implements TodoListFragment.TodoListListener {

    public EditText messageEdit;
    public ImageButton starButton;
    public TextView dateText;
    public ViewSwitcher viewSwitcher;
    public EditText searchEdit;
    public Spinner categorySpinner;
    public CategoryAdapter categoryAdapter;
    public SharedPreferences preferences;
    /**
     * Backing list of the spinner adapter: the three fixed filter entries come first, then the
     * stored lists, and it is rebuilt on every category change.
     */
    public final List<Category> categories = new ArrayList<>();
    public TodoViewModel viewModel;
    /**
     * Whether swipe-to-delete and drag-to-reorder are on; the fragments read it through
     * isDragEnabled.
     */
    public boolean editMode;
    /**
     * Star flag applied to the next added item; it is kept across recreation.
     */
    public boolean starred;
    /**
     * Created once and shared by pending deletions and pending reorders.
     */
    public Snackbar snackbar;
    /**
     * Swaps recorded since the last Keep, applied in the order they were added.
     */
    public List<Pair<Event, Event>> reorderPairs;
    /**
     * Items removed from view since the last Confirm that are not yet deleted from storage.
     */
    public List<Event> deletedTodos;
    /**
     * Formats and parses due dates in the user's pattern; onResume re-applies that pattern.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(App.getDateFormat());
    /**
     * Id of the selected spinner entry, using the filter meanings: 0 for All, -1 for Overdue, -2
     * for Starred, and a positive id for a real list.
     */
    public long categoryId;
    /**
     * Created in onCreate on the main thread; it delays the spinner selection after a list is
     * saved.
     */
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it.
        setTheme(R.style.AppTheme3);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo);

        messageEdit = findViewById(R.id.msg_et);
        starButton = findViewById(R.id.star_ib);
        searchEdit = findViewById(R.id.search_edit);
        dateText = findViewById(R.id.date_tv);
        ToggleButton btnToggle = findViewById(R.id.toggleButton1);
        viewSwitcher = findViewById(R.id.view_switcher);

        starButton.setOnClickListener(new StarClickListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        handler = new Handler();

        // Preferences
        AlertSettings settings = AlertSettings.SettingsHolder.instance;
        preferences = settings.preferences;
        // Edit mode defaults to on when no value has been saved yet.
        editMode = preferences.getBoolean("isEditMode", true);
        // The stored id defaults to 0, the All entry.
        long cid = settings.preferences.getLong("categoryId", 0L);
        categoryId = getIntent().getIntExtra("categoryId", (int) cid); // Intent extra takes precedence over the last selected list

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed first, because the getSupportActionBar calls below rely on
        // it.
        getDelegate().setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setIcon(R.mipmap.logo);

        // To-do lists
        categorySpinner = findViewById(R.id.spinner);
        // The adapter is built with the toolbar's context so the items take the toolbar's themed
        // styling.
        categoryAdapter = new CategoryAdapter(toolbar.getContext(), categories);
        categorySpinner.setAdapter(categoryAdapter);
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The id is recorded before invalidateOptionsMenu so that onPrepareOptionsMenu can
                // decide whether Edit list is visible.
                categoryId = id;
                invalidateOptionsMenu();
                // Every branch passes the trimmed search text, so the search box and the list
                // choice combine in one filter.
                TodoFilter filter;
                if ((int) id == -2) {
                    filter = new TodoFilter(searchEdit.getText().toString().trim(), true);
                } else if ((int) id == -1) {
                    // Overdue filters against a cutoff of now plus the configured alert days; with
                    // 3 alert days the cutoff is three days ahead.
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DATE, AlertSettings.SettingsHolder.instance.getAlertDays());
                    filter = new TodoFilter(searchEdit.getText().toString().trim(), cal.getTime());
                } else if ((int) id != 0) {
                    filter = new TodoFilter(searchEdit.getText().toString().trim(), id);
                } else {
                    filter = new TodoFilter(searchEdit.getText().toString().trim());
                }
                // Publishing the filter on the view model lets its observers reload the lists.
                viewModel.filter.setValue(filter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        String canonicalName = TodoViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = store.map.get(key);
        // An existing instance is reused, and a factory that supports requery is given the chance
        // to refresh it.
        if (TodoViewModel.class.isInstance(model)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(model);
            }
        } else {
            // Otherwise a keyed factory receives the key, and any other factory receives only the
            // class.
            model = factory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) factory).create(key, TodoViewModel.class)
                    : factory.create(TodoViewModel.class);
            // Any model displaced under the same key is cleared so it can release its resources.
            ViewModel previous = store.map.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        viewModel = (TodoViewModel) model;
        viewModel.categories.observe(this, new Observer<List<Category>>() {
            @Override
            public void onChanged(List<Category> items) {
                // The list is rebuilt from scratch each time, so the fixed entries are not
                // duplicated.
                categories.clear();
                categories.add(new Category("All", 0L));
                categories.add(new Category("Overdue", -1L));
                categories.add(new Category("Starred", -2L));
                categories.addAll(items);
                categoryAdapter.notifyDataSetChanged();
                // Restore spinner selection.
                for (int i = 0; i < categories.size(); i++) {
                    // Matching by id rather than by position keeps the choice when lists are added
                    // or removed; with no match, the spinner keeps its current position.
                    if (categories.get(i).id == categoryId) {
                        categorySpinner.setSelection(i);
                        break;
                    }
                }
            }
        });

        // List fragments
        if (savedInstanceState == null) {
            // This runs only on first creation, because after recreation the FragmentManager
            // restores both fragments itself and adding them again would duplicate them.
            FragmentManager fm = getSupportFragmentManager();
            BackStackRecord ft = new BackStackRecord(fm);
            Fragment pendingFragment = new TodoListFragment();
            Bundle args = new Bundle();
            // The is_completed flag tells each instance which half to show, and the tags pending
            // and completed are how this activity finds them later.
            args.putBoolean("is_completed", false);
            pendingFragment.setArguments(args);
            ft.add(R.id.pending_container, pendingFragment, "pending");
            ft.commit();

            fm = getSupportFragmentManager();
            ft = new BackStackRecord(fm);
            Fragment completedFragment = new TodoListFragment();
            args = new Bundle();
            args.putBoolean("is_completed", true);
            completedFragment.setArguments(args);
            ft.add(R.id.completed_container, completedFragment, "completed");
            ft.commit();
        }

        // Disclaimer dialog
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Shown on every start until the disclaimer flag in the default preferences becomes true.
        if (!defaultPrefs.getBoolean("disclaimer", false)) {
            TextView disclaimer = new TextView(this);
            String disclaimerText = "THIS SOFTWARE IS PROVIDED \"AS IS\" AND ANY EXPRESSED OR " +
                    "IMPLIED WARRANTIES, INCLUDING, BUT NOT LIMITED TO, THE IMPLIED WARRANTIES OF " +
                    "MERCHANTABILITY AND FITNESS FOR A PARTICULAR PURPOSE ARE DISCLAIMED. IN NO EVENT " +
                    "SHALL THE REGENTS OR CONTRIBUTORS BE LIABLE FOR ANY DIRECT, INDIRECT, INCIDENTAL, " +
                    "SPECIAL, EXEMPLARY, OR CONSEQUENTIAL DAMAGES (INCLUDING, BUT NOT LIMITED TO, " +
                    "PROCUREMENT OF SUBSTITUTE GOODS OR SERVICES; LOSS OF USE, DATA, OR PROFITS; OR " +
                    "BUSINESS INTERRUPTION) HOWEVER CAUSED AND ON ANY THEORY OF LIABILITY, WHETHER " +
                    "IN CONTRACT, STRICT LIABILITY, OR TORT (INCLUDING NEGLIGENCE OR OTHERWISE) ARISING " +
                    "IN ANY WAY OUT OF THE USE OF THIS SOFTWARE, EVEN IF ADVISED OF THE POSSIBILITY OF " +
                    "SUCH DAMAGE.";
            disclaimer.setText(disclaimerText);
            disclaimer.setTextColor(Color.GRAY);
            disclaimer.setPadding(25, 25, 25, 25);
            ScrollView scrollView = new ScrollView(this);
            scrollView.addView(disclaimer);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.params.title = "Disclaimer";
            builder.params.view = scrollView;
            // The dialog is not cancelable, so only Accept or Decline closes it.
            builder.params.cancelable = false;
            builder.params.positiveButtonText = "Accept";
            builder.params.positiveButtonListener = new DisclaimerClickListener(defaultPrefs);
            builder.params.negativeButtonText = "Decline";
            builder.params.negativeButtonListener = new FinishClickListener(this);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the displayed form view, the due date text, the star flag and edit mode;
        // onRestoreInstanceState reads back the same keys.
        outState.putInt("vs", viewSwitcher.getDisplayedChild());
        outState.putString("dueDate", dateText.getText().toString());
        outState.putBoolean("isStarred", starred);
        outState.putBoolean("isEditMode", editMode);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        viewSwitcher.setDisplayedChild(savedInstanceState.getInt("vs"));
        dateText.setText(savedInstanceState.getString("dueDate"));
        starred = savedInstanceState.getBoolean("isStarred");
        // The star icon is set to match the restored flag.
        starButton.setImageResource(starred ? R.drawable.ic_star_black_36 : R.drawable.ic_star_outline_black_36);
        editMode = savedInstanceState.getBoolean("isEditMode");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pattern is re-applied on each resume so the formatter follows the current app date
        // pattern.
        dateFormat.applyPattern(App.getDateFormat());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Both values are persisted on every pause under the keys onCreate reads, so the next
        // launch reopens the same list and mode.
        preferences.edit().putBoolean("isEditMode", editMode)
                .putLong("categoryId", categoryId).apply();
        super.onPause();
    }

    @Override
    public Category getCategory(long categoryId) {
        // Scans only the stored lists, so the fixed ids 0, -1 and -2 return null.
        for (Category category : viewModel.categories.getValue()) {
            if (category.id == categoryId) return category;
        }
        return null;
    }

    public void cancel(View v) {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.todo_list, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Only ids above 0 are real lists; All, Overdue and Starred can't be edited.
        menu.findItem(R.id.action_edit_list).setVisible(categoryId > 0);
        menu.findItem(R.id.action_edit_mode).setChecked(editMode);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_new_list:
                showListDialog(false);
                return true;
            case R.id.action_edit_list:
                showListDialog(true);
                return true;
            case R.id.action_edit_mode:
                // Toggling edit mode updates the menu check and tells both fragments to re-check
                // whether dragging is allowed.
                editMode = !editMode;
                item.setChecked(editMode);
                invalidateOptionsMenu();
                ((TodoListFragment) getSupportFragmentManager().findFragmentByTag("pending")).updateDragEnabled();
                ((TodoListFragment) getSupportFragmentManager().findFragmentByTag("completed")).updateDragEnabled();
                if (editMode) Toast.makeText(this, "Swipe to delete. Drag to reorder.",
                        Toast.LENGTH_LONG).show();
                return true;
            case R.id.action_set_alerts:
                // The switch starts from the alerts preference and the days field from the
                // configured alert days. The listener is attached before setChecked, so it also
                // reacts when the stored value changes the switch's state.
                View view = getLayoutInflater().inflate(R.layout.dialog_alerts, null);
                Switch alerts = view.findViewById(R.id.switch_btn);
                TextView days_tv = view.findViewById(R.id.days_tv);
                EditText days_et = view.findViewById(R.id.days_et);
                ToggleVisibilityListener listener = new ToggleVisibilityListener(this, days_tv, days_et);
                alerts.setOnCheckedChangeListener(listener);
                AlertSettings settings = AlertSettings.SettingsHolder.instance;
                alerts.setChecked(settings.preferences.getBoolean("alerts", false));
                days_et.setText(String.valueOf(settings.getAlertDays()));

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.daily_alerts);
                builder.params.view = view;
                builder.setPositiveButton(R.string.save, new AlertsDialogClickListener(this, days_et, alerts));
                builder.setNegativeButton(R.string.cancel, new CancelClickListener(this));
                AlertDialog popupDialog = builder.create();
                // Touching outside the dialog does not close it; only Save or Cancel does.
                popupDialog.setCanceledOnTouchOutside(false);
                popupDialog.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // New list and Edit list options
    public final void showListDialog(boolean editing) {
        // List dialog
        View view = getLayoutInflater().inflate(R.layout.dialog_todo_list, null);
        EditText titleEdit = view.findViewById(R.id.title_et);
        Spinner spinner = view.findViewById(R.id.color_spn);
        // Colors spinner
        final String[] colors = getResources().getStringArray(R.array.category_colors);
        // The color spinner lists the category_colors entries, and a new list starts on the first
        // one.
        ArrayAdapter<String> colorAdapter = new ColorSwatchAdapter(this, R.layout.item_color, colors);
        colorAdapter.setDropDownViewResource(R.layout.item_color);
        spinner.setAdapter(colorAdapter);

        if (editing) {
            // Editing is offered only for ids above 0, so the selected item is a real list. Its
            // title and stored color prefill the dialog, and an unmatched color leaves the first
            // swatch selected.
            Category category = (Category) categorySpinner.getSelectedItem();
            titleEdit.setText(category.title);
            for (int i = 0; i < colors.length; i++) {
                if (colors[i].equals(category.color)) {
                    spinner.setSelection(i);
                    break;
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(editing ? R.string.action_edit_list : R.string.new_list);
        builder.params.view = view;
        // No listener is set here because ListDialogShowListener replaces the button's handler
        // after show, which keeps the dialog open on an empty title.
        builder.setPositiveButton(R.string.save, null);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        if (editing) {
            // Delete asks for confirmation in a second dialog; Yes removes the list through a
            // write task that is given both the category DAO and the to-do DAO.
            DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The selection is read again at click time.
                    final Category category = (Category) categorySpinner.getSelectedItem();
                    AlertDialog.Builder confirm = new AlertDialog.Builder(TodoListActivity.this);
                    confirm.params.message = getString(R.string.confirm_list_delete, category.title);
                    confirm.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            TodoRepository repository = viewModel.repository;
                            new TodoRepository.WriteTask(TodoRepository.WriteTask.DELETE, repository.categoryDao, repository.todoDao)
                                    .execute(new Category[]{category});
                        }
                    });
                    confirm.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            d.dismiss();
                        }
                    });
                    confirm.create().show();
                }
            };
            // The neutral Delete button exists only when editing.
            builder.params.neutralButtonText = builder.params.context.getText(R.string.delete);
            builder.params.neutralButtonListener = deleteListener;
        }
        AlertDialog dialog = builder.create();
        // Outside touches are ignored so typed input isn't lost.
        dialog.setCanceledOnTouchOutside(false);
        // Save handling is attached once the dialog is shown.
        dialog.setOnShowListener(new ListDialogShowListener(this, dialog, titleEdit, editing, spinner));
        dialog.show();
    }

    public void addTask(View view) {
        // Validation
        boolean valid = true;
        // An empty description puts focus on the field and stops the insert.
        if (TextUtils.isEmpty(messageEdit.getText())) {
            messageEdit.requestFocus();
            Toast.makeText(this, "Enter a description", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        if (!valid) return;

        Date duedate;
        try {
            // The placeholder text means no date was chosen. Any other text is parsed with the
            // current pattern, and text it can't parse also gives no due date.
            if (!TextUtils.equals(dateText.getText(), getString(R.string.set_due_date)))
                duedate = dateFormat.parse(dateText.getText().toString());
            else duedate = null;
        } catch (ParseException e) {
            duedate = null;
        }
        Event todo = new Event();
        todo.title = messageEdit.getText().toString();
        todo.dueDate = duedate;
        // Only a real list id is stored; items added under All, Overdue or Starred keep the Event
        // default.
        if (categoryId > 0L) todo.categoryId = categoryId;
        // The star flag is stored as 1 or 0.
        todo.starred = starred ? 1 : 0;
        // The insert runs as an asynchronous write task.
        new TodoRepository.WriteTask(TodoRepository.WriteTask.INSERT, viewModel.repository.todoDao).execute(new Event[]{todo});
        // Only the description is cleared; the star flag and due date text stay for the next
        // entry.
        messageEdit.setText(null);
        // Back to all tasks when the Overdue or Starred filter was shown.
        if (categoryId < 0) categorySpinner.setSelection(0);
    }

    // Date picker
    @Override
    public Dialog onCreateDialog(int id) {
        // The picker opens on today's date.
        final Calendar c = Calendar.getInstance();
        switch (id) {
            // Id 4 is the value onClick passes to showDialog for the due date.
            case 4:
                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months count from 0, hence the +1: the fifth month arrives as
                        // 4 and is written as 5.
                        Object[] parts = {year, "-", monthOfYear + 1, "-", dayOfMonth};
                        // The builder is shared, so it is emptied before reuse.
                        SharedBuffer.builder.setLength(0);
                        for (Object part : parts) {
                            SharedBuffer.builder.append(part);
                        }
                        String date = SharedBuffer.builder.toString();
                        try {
                            // The y-M-d text is parsed with DateFormats.dateFormat and reformatted
                            // in the user's pattern; if parsing fails, the raw text is shown.
                            date = dateFormat.format(DateFormats.dateFormat.parse(date));
                        } catch (ParseException ignored) {
                        }
                        dateText.setText(date);
                    }
                };
                DatePickerDialog dpd = new DatePickerDialog(this, android.app.AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,
                        dateSetListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                // addTask compares only against the set_due_date text, so this text reaches its
                // parser.
                dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dateText.setText(getString(R.string.no_due_date));
                    }
                });
                return dpd;
        }
        return super.onCreateDialog(id);
    }

    public void onClick(View v) {
        // Click handler shared by the date text and the toggle button.
        switch (v.getId()) {
            case R.id.date_tv:
                showDialog(4);
                break;
            case R.id.toggleButton1: // Toggle buttons
                viewSwitcher.showNext();
                break;
        }
    }

    @Override
    public void onTodoClicked(Event todo) {
        TodoEditDialog f = new TodoEditDialog();
        Bundle args = new Bundle();
        args.putLong("todo_id", todo.id);
        f.setArguments(args);
        FragmentManager fm = getSupportFragmentManager();
        // These flags mark the dialog as shown by this code and not dismissed before it is added,
        // with no container, under the tag dialog_todo.
        f.dismissed = false;
        f.shownByMe = true;
        BackStackRecord ft = new BackStackRecord(fm);
        ft.add(0, f, "dialog_todo", 1);
        ft.commit(false);
    }

    @Override
    public void onTodoSelected(Event todo) {
        // Bulk deletion, confirmed through the snackbar.
        if (deletedTodos == null) deletedTodos = new ArrayList<>();
        // Each selection joins the pending batch; nothing is deleted from storage yet.
        deletedTodos.add(todo);
        // The snackbar is made once as indefinite, with its action text tinted in the highlight
        // color, and later calls reuse it.
        if (snackbar == null) {
            snackbar = Snackbar.make(findViewById(android.R.id.content), "", Snackbar.LENGTH_INDEFINITE);
            int snackbarActionColor = getResources().getColor(R.color.highlight);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).
                    getActionView().setTextColor(snackbarActionColor);
        }
        // For example, three selections show 3 item(s) deleted.
        snackbar.setText(String.format("%d item(s) deleted.", deletedTodos.size()));
        // setAction replaces the previous action, so whichever of this method or onTodoMoved ran
        // last decides what the button does.
        snackbar.setAction(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm deletes the whole batch in one call and then empties it.
                viewModel.deleteTodos(deletedTodos.toArray(new Event[deletedTodos.size()]));
                deletedTodos.clear();
            }
        });
        // Showing the snackbar only when it is hidden keeps one snackbar on screen while its text
        // updates.
        if (!snackbar.isShown()) {
            snackbar.show();
        }
    }

    @Override
    public void onTodoChecked(Event todo) {
        // A checked or unchecked item is saved at once, unlike deletions and moves.
        viewModel.saveTodos(todo);
    }

    @Override
    public void onTodoMoved(Event todo1, Event todo2) {
        if (categoryId < 0) return; // Not supported for the Overdue and Starred filters.

        // Each drag step is recorded as a pair to swap; the stored order is left alone until Keep
        // is pressed.
        if (reorderPairs == null) reorderPairs = new ArrayList<>();
        reorderPairs.add(new Pair<>(todo1, todo2));
        if (snackbar == null) {
            snackbar = Snackbar.make(findViewById(android.R.id.content), "", Snackbar.LENGTH_INDEFINITE);
            int snackbarActionColor = getResources().getColor(R.color.highlight);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).
                    getActionView().setTextColor(snackbarActionColor);
        }
        snackbar.setText("Item(s) reordered.");
        snackbar.setAction(R.string.keep, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashSet<Event> todos = new HashSet<>();
                for (Pair<Event, Event> pair : reorderPairs) {
                    // Pairs swap slNo in recording order: with A=1, B=2, C=3 and pairs (A,B) then
                    // (B,C), the result is A=2, B=3, C=1.
                    int order = pair.first.slNo;
                    pair.first.slNo = pair.second.slNo;
                    pair.second.slNo = order;
                    todos.add(pair.first);
                    todos.add(pair.second);
                }
                // The set holds each item met in several pairs once, by Event equality, so all
                // touched items are saved in one call before the pairs are dropped.
                viewModel.saveTodos(todos.toArray(new Event[todos.size()]));
                reorderPairs.clear();
            }
        });
        if (!snackbar.isShown()) {
            snackbar.show();
        }
    }

    @Override
    public void onBackPressed() {
        if (snackbar != null) {
            // Asks the SnackbarManager, under its lock, whether this snackbar is the one currently
            // on screen.
            SnackbarManager manager = SnackbarManager.getInstance();
            boolean shown;
            synchronized (manager.lock) {
                shown = manager.isCurrent(snackbar.managerCallback);
            }
            if (shown) {
                // While it is, Back dismisses it, discards the pending batches unsaved, and
                // reloads both fragments so they show stored data again; the press is then
                // consumed.
                snackbar.dispatchDismiss(3);
                if (reorderPairs != null) {
                    reorderPairs.clear(); // Nothing to
                }
                if (deletedTodos != null) {
                    deletedTodos.clear(); // restore.
                }
                // Also take care of fragments.
                ((TodoListFragment) getSupportFragmentManager().findFragmentByTag("pending")).reloadTodos();
                ((TodoListFragment) getSupportFragmentManager().findFragmentByTag("completed")).reloadTodos();
                return;
            }
        }
        // Without a current snackbar, Back behaves normally.
        super.onBackPressed();
    }

    public void showLists(View view) {
        // Opens the spinner's dropdown as if it had been tapped.
        categorySpinner.performClick();
    }

    @Override
    public boolean isDragEnabled() {
        return editMode;
    }

    @Override
    public long getFilterId() {
        // Gives the fragments the current filter id, with the same 0, -1 and -2 meanings.
        return categoryId;
    }
}
