/*
 * Forwards a tap on a row's title to the adapter's listener with the row's current task, and does
 * nothing when there is no listener.
 */
package app.todo.ui;

public class TodoTitleClickListener implements android.view.View.OnClickListener {
	public final TodoListAdapter adapter;
	public final TodoListAdapter.TodoViewHolder holder;

	public TodoTitleClickListener(TodoListAdapter adapter, TodoListAdapter.TodoViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(android.view.View v) {
		TodoListFragment.TodoListListener listener = adapter.listener;
		if (listener != null) {
			listener.onTodoClicked(holder.todo);
		}
	}
}
