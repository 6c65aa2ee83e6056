package app.todo.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melridor.todos.checklistwithreminders.R;

import app.todo.model.Category;
import app.todo.model.Event;
import swipe.helper.DragStartListener;
import app.ui.swipe.SwipeCallback;

import java.util.ArrayList;
import java.util.List;

public class TodoListFragment extends Fragment implements DragStartListener {

	/**
	 * Implemented by the host activity; besides receiving row events, it answers the adapter's
	 * category lookups, current filter id and drag setting.
	 */
	public interface TodoListListener {
		void onTodoChecked(Event todo);
		void onTodoClicked(Event todo);
		void onTodoSelected(Event todo);
		void onTodoMoved(Event fromEvent, Event toEvent);
		Category getCategory(long id);
		long getFilterId();
		boolean isDragEnabled();
	}

	public TodoListListener listener;
	/**
	 * Shared by reference with the adapter, so reloadTodos refills it in place rather than
	 * replacing it.
	 */
	public final List<Event> todos = new ArrayList<>();
	public android.widget.TextView emptyView;
	public RecyclerView recyclerView;
	public TodoListAdapter adapter;
	public TodoViewModel viewModel;
	public boolean showCompleted;
	public ItemTouchHelper itemTouchHelper;

	@Override
	public void onActivityCreated(Bundle state) {
		super.onActivityCreated(state);
		viewModel = ViewModelProviders.of(getActivity()).get(TodoViewModel.class);
		// Observed with the fragment as lifecycle owner, so updates stop arriving once the
		// fragment is destroyed.
		viewModel.todos.observe(this, new Observer<List<Event>>() {
			@Override
			public void onChanged(List<Event> t) {
				reloadTodos();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			// Without arguments, showCompleted stays false and open tasks are listed.
			showCompleted = args.getBoolean("is_completed");
		}
	}

	@Override
	public android.view.View onCreateView(LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
		android.view.View view = inflater.inflate(R.layout.fragment_todo_list, container, false);

		Context context = view.getContext();
		emptyView = view.findViewById(android.R.id.empty);
		recyclerView = view.findViewById(R.id.list);
		recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));
		DividerItemDecoration divider = new DividerItemDecoration(context, RecyclerView.VERTICAL);
		Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider);
		if (drawable == null) {
			throw new IllegalArgumentException("Drawable cannot be null.");
		}
		divider.drawable = drawable;
		recyclerView.addItemDecoration(divider);
		// listener was set in onAttach, which runs first; the adapter keeps its own reference even
		// after onDetach clears the fragment's field.
		adapter = new TodoListAdapter(todos, listener, this);
		recyclerView.setAdapter(adapter);

		return view;
	}

	public void reloadTodos() {
		todos.clear();
		for (Event todo : viewModel.todos.getValue()) {
			// Rows with status -1 never appear in either list.
			if (todo.status == -1) continue;
			// The XOR keeps status != 0 for the completed view and status == 0 for the open view.
			if (showCompleted ^ todo.status == 0) {
				todos.add(todo);
			}
		}
		// The whole list rebinds after each reload.
		adapter.observable.notifyChanged();
		emptyView.setVisibility(todos.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
	}

	public void updateDragEnabled() {
		// Attaching null detaches the helper, so swipe and drag are turned on or off together; the
		// rebind then shows or hides the handles.
		itemTouchHelper.attachToRecyclerView(listener.isDragEnabled() ? recyclerView : null);
		adapter.observable.notifyChanged();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof TodoListListener) {
			listener = (TodoListListener) context;
		} else {
			throw new RuntimeException(context.toString() + " must implement OnListItemInteractionListener");
		}
	}

	@Override
	public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
		// The adapter exists by now because onCreateView runs before onViewCreated; the helper
		// starts attached only if drag is enabled.
		SwipeCallback callback = new SwipeCallback(adapter);
		itemTouchHelper = new ItemTouchHelper(callback);
		if (listener.isDragEnabled()) {
			itemTouchHelper.attachToRecyclerView(recyclerView);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}
}
