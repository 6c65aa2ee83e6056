package app.todo.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SwitchMapObserver;

import app.data.TodoFilter;
import app.data.TodoRepository;
import app.todo.model.Category;
import app.todo.model.Event;

import java.util.List;

public class TodoViewModel extends AndroidViewModel {

	public final LiveData<List<Event>> todos;
	public final LiveData<List<Category>> categories;
	public final MutableLiveData<TodoFilter> searchQuery;

	public TodoRepository database;

	public TodoViewModel(Application application) {
		super(application);
		searchQuery = new MutableLiveData<>();
		database = new TodoRepository(application);
		categories = database.itemDao.observeAll();

		TodoSearchMapper todoSearchMapper = new TodoSearchMapper(this);
		MediatorLiveData<List<Event>> todosList = new MediatorLiveData<>();
		todosList.addSource(searchQuery, new SwitchMapObserver(todoSearchMapper, todosList));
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
