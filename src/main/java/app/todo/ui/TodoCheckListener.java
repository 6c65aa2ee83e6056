/*
 * Handles a row checkbox toggle: it marks the bound task done (status 1, progress 100) or open
 * (status 0, progress 0) in place, then passes it to the adapter's listener when one is set.
 */
package app.todo.ui;

import android.widget.CompoundButton;

import app.todo.model.Event;

public class TodoCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	public final TodoListAdapter adapter;
	public final TodoListAdapter.TodoViewHolder holder;

	public TodoCheckListener(TodoListAdapter adapter, TodoListAdapter.TodoViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Event todo = holder.todo;
		todo.status = isChecked ? 1 : 0;
		todo.progress = isChecked ? 100 : 0;
		TodoListFragment.TodoListListener listener = adapter.listener;
		if (listener != null) {
			listener.onTodoChecked(todo);
		}
	}
}
