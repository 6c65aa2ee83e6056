package app.todo.ui;

import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.data.TodoFilter;
import app.data.TodoRepository;
import app.todo.model.Event;

import java.util.Date;
import java.util.List;

public final class TodoSearchMapper implements Function {

	public final TodoViewModel viewModel;

	public TodoSearchMapper(TodoViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final Object apply(Object input) {
		TodoFilter filter = (TodoFilter) input;
		TodoRepository database = viewModel.database;
		// LIKE pattern: matches everything unless a query is given
		String pattern = "%";
		if (!TextUtils.isEmpty(filter.text)) {
			pattern = "%" + filter.text + "%";
		}
		Long categoryId = filter.listId;
		LiveData<List<Event>> result;
		// Only one filter applies: category first, then date, then starred, then the plain text
		// search.
		if (categoryId != null) {
			result = database.todoDao.observeByTagAndId(pattern, categoryId);
		} else {
			Date date = filter.dueDate;
			result = date != null ? database.todoDao.observeByTagSince(pattern, date)
					: filter.done ? database.todoDao.observeByTag(pattern) : database.todoDao.observeByTitle(pattern);
		}
		return result;
	}
}
