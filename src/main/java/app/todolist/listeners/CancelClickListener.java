/*
 * Cancels the dialog when a button is pressed; the activity argument is ignored.
 */
package app.todolist.listeners;

import android.content.DialogInterface;

import com.melridor.todos.checklistwithreminders.TodoListActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {

	public CancelClickListener(TodoListActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
