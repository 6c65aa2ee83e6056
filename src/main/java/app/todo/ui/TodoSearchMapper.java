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
		TodoRepository repository = viewModel.repository;
		// LIKE pattern: matches everything unless a query is given
		String pattern = "%";
		if (!TextUtils.isEmpty(filter.text)) {
			// The text is wrapped in % on both sides, so milk becomes %milk% and matches any value
			// containing it; a % or _ typed by the user also acts as a wildcard.
			pattern = "%" + filter.text + "%";
		}
		Long categoryId = filter.listId;
		LiveData<List<Event>> result;
		if (categoryId != null) {
			result = repository.todoDao.observeByCategory(pattern, categoryId);
		} else {
			Date date = filter.dueDate;
			result = date != null ? repository.todoDao.observeDueBy(pattern, date)
					: filter.starred ? repository.todoDao.observeStarred(pattern) : repository.todoDao.observeByTitle(pattern);
		}
		return result;
	}
}
