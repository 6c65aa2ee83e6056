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
	public final MutableLiveData<TodoFilter> filter;

	public TodoRepository repository;

	public TodoViewModel(Application application) {
		super(application);
		// filter starts without a value, so no task query is chosen until a filter is set.
		filter = new MutableLiveData<>();
		repository = new TodoRepository(application);
		categories = repository.categoryDao.observeAll();

		TodoSearchMapper todoSearchMapper = new TodoSearchMapper(this);
		MediatorLiveData<List<Event>> todosList = new MediatorLiveData<>();
		todosList.addSource(filter, new SwitchMapObserver(todoSearchMapper, todosList));
		todos = todosList;
	}

	// Saves the given todos
	public void saveTodos(Event... todos) {
		// Each call builds and runs a new WriteTask in UPDATE mode over the given tasks.
		new TodoRepository.WriteTask(TodoRepository.WriteTask.UPDATE, repository.todoDao).execute(todos);
	}

	// Deletes the given todos
	public void deleteTodos(Event... todos) {
		// Same as saveTodos but in DELETE mode.
		new TodoRepository.WriteTask(TodoRepository.WriteTask.DELETE, repository.todoDao).execute(todos);
	}
}
