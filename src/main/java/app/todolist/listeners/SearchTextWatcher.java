package app.todolist.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.melridor.todos.checklistwithreminders.TodoListActivity;

import app.data.TodoFilter;

public class SearchTextWatcher implements TextWatcher {
	public final TodoListActivity activity;
	
	public SearchTextWatcher(TodoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// setValue delivers at once and needs the main thread; text watcher callbacks run there.
		activity.viewModel.filter.setValue(new TodoFilter(s.toString().trim(), activity.categoryId));
	}
}
