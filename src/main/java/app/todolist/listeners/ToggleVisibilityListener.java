/*
 * Shows the label and the input while the switch is checked. Otherwise it hides them; the activity
 * argument is unused.
 */
package app.todolist.listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.melridor.todos.checklistwithreminders.TodoListActivity;

public class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {
	public final TextView label;
	public final EditText input;

	public ToggleVisibilityListener(TodoListActivity activity, TextView label, EditText input) {
		this.label = label;
		this.input = input;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// GONE rather than INVISIBLE, so hidden views take no layout space.
		label.setVisibility(isChecked ? View.VISIBLE : View.GONE);
		input.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}
}
