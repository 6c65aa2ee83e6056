package app.todo.ui;

import android.app.Application;

import androidx.lifecycle.LiveData;

import b.m.a0;
import b.m.p;
import b.m.r;

import app.data.TodoFilter;
import app.data.TodoRepository;
import app.todo.model.Category;
import app.todo.model.Event;

import java.util.List;

public class TodoViewModel extends b.m.a_2 {

	public final LiveData<List<Event>> todos;
	public final LiveData<List<Category>> categories;
	public final r<TodoFilter> searchQuery;

	public TodoRepository database;

	public TodoViewModel(Application application) {
		super(application);
		searchQuery = new r<>();
		database = new TodoRepository(application);
		categories = database.itemDao.observeAll();

		TodoSearchMapper todoSearchMapper = new TodoSearchMapper(this);
		p<List<Event>> todosList = new p<>();
		todosList.m(searchQuery, new a0(todoSearchMapper, todosList));
		todos = todosList;
	}

	// Operation code 2 saves the given todos
	public void saveTodos(Event... todos) {
		new TodoRepository.WriteTask(2, database.todoDao).execute(todos);
	}

	// Operation code 3 deletes the given todos
	public void deleteTodos(Event... todos) {
		new TodoRepository.WriteTask(3, database.todoDao).execute(todos);
	}
}
