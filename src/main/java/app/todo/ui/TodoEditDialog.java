package app.todo.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.melridor.todos.checklistwithreminders.App;
import com.melridor.todos.checklistwithreminders.R;

import app.todo.model.Category;
import app.todo.model.Event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TodoEditDialog extends DialogFragment {

	public long todoId;
	public TodoViewModel viewModel;
	public CategoryAdapter categoryAdapter;
	/** The star as toggled in this dialog; written to the task only on Save. */
	public int starred;
	public final SimpleDateFormat dateFormat = new SimpleDateFormat(App.getDateFormat());

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		if (args != null) {
			// Bundle.getLong returns 0 when the key is missing.
			todoId = args.getLong("todo_id");
		}

		viewModel = ViewModelProviders.of(getActivity()).get(TodoViewModel.class);

		// The returned object is the loaded instance itself, so nothing is written to it before Save.
		final Event todo = todo(todoId);
		starred = todo.starred;
		List<Category> categories = new ArrayList<>();
		// Position 0 is a synthetic Default entry with id 0, so a task with categoryId 0 selects
		// it, and choosing it saves categoryId 0.
		categories.add(new Category("Default", 0));
		categories.addAll(viewModel.categories.getValue());

		LayoutInflater inflater = requireActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_todo, null);

		final EditText text = view.findViewById(R.id.title_et);
		final DatePicker datePicker = view.findViewById(R.id.datePicker);
		final CheckBox dateCheckBox = view.findViewById(R.id.date_cb);
		final LinearLayout layout = view.findViewById(R.id.date_ll);
		final Spinner spinner = view.findViewById(R.id.spinner);
		final ImageButton starButton = view.findViewById(R.id.star_ib);
		final TextView dateView = view.findViewById(R.id.date_tv);

		categoryAdapter = new CategoryAdapter(getActivity(), categories);
		spinner.setAdapter(categoryAdapter);


		starButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				starred = starred == 1 ? 0 : 1;
				starButton.setImageResource(starred == 1 ? R.drawable.ic_star_black_36 : R.drawable.ic_star_outline_black_36);
			}
		});



		dateView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The label is refreshed on every tap, whether the date section opens or closes.
				layout.setVisibility(layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				updateTVDue(TodoEditDialog.this, datePicker, dateCheckBox, dateView);
			}
		});
		Date now = new Date();
		// Date.getYear counts from 1900, and months are zero-based in both Date and DatePicker, so
		// only the year needs an offset; the picker starts on today when the task has no due date.
		datePicker.init(now.getYear()+1900, now.getMonth(), now.getDate(), new DatePicker.OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				updateTVDue(TodoEditDialog.this, datePicker, dateCheckBox, dateView);
			}
		});
		dateCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				updateTVDue(TodoEditDialog.this, datePicker, dateCheckBox, dateView);
			}
		});


		text.setText(todo.title);

		// If no category id matches, the spinner keeps its default first position, Default.
		for (int i = 0; i < categories.size(); i++) {
			Category category = categories.get(i);
			if (todo.categoryId == category.id) {
				spinner.setSelection(i);
				break;
			}
		}
		
		starButton.setImageResource(todo.starred == 1 ? R.drawable.ic_star_black_36 : R.drawable.ic_star_outline_black_36);

		if (todo.dueDate != null) {
			datePicker.updateDate(todo.dueDate.getYear()+1900, todo.dueDate.getMonth(), todo.dueDate.getDate());
			// When the box's state changes, its checked-change listener registered above fills in
			// the date label.
			dateCheckBox.setChecked(true);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.edit_task);
		builder.params.view = view;
		builder.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				todo.title = text.getText().toString();
				todo.starred = starred;
				// Because CategoryAdapter.getItemId returns Category.id, this stores the chosen
				// category's id directly.
				todo.categoryId = spinner.getSelectedItemId();
				// Unchecked means no due date; otherwise the picker's day is stored at local
				// midnight, with 1900 subtracted for the Date constructor.
				todo.dueDate = dateCheckBox.isChecked() ? new Date(datePicker.getYear()-1900, datePicker.getMonth(), datePicker.getDayOfMonth()) : null;
				viewModel.saveTodos(todo);
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				viewModel.deleteTodos(todo);
			}
		};

		// Third button: delete
		// The third button is set directly on the builder params.
		builder.params.neutralButtonText = builder.params.context.getText(R.string.delete);
		// Delete acts immediately, with no confirmation step.
		builder.params.neutralButtonListener = listener;

		return builder.create();
	}

	/**
	 * Static helper that every listener calls with the owning dialog. It always builds a date from
	 * the picker, but shows it in the app date format only when the due checkbox is checked;
	 * otherwise it shows the no-due-date string.
	 */
	public static void updateTVDue(TodoEditDialog dialog, DatePicker datePicker, CheckBox dateCheckBox, TextView tvDue) {
		Date date = new Date(datePicker.getYear()-1900, datePicker.getMonth(), datePicker.getDayOfMonth());
		tvDue.setText(dateCheckBox.isChecked() ? dialog.dateFormat.format(date) : dialog.getString(R.string.no_due_date));
	}

	/**
	 * Linear search of the loaded tasks by id; returns null when no task has that id.
	 */
	private Event todo(long todoId) {
		for (Event todo : viewModel.todos.getValue()) {
			if (todo.id == todoId) return todo;
		}
		return null;
	}
}
