/*
 * Toggles the activity's starred flag when the star button is pressed and swaps the icon between
 * filled and outline.
 */
package app.todolist.listeners;

import android.view.View;
import android.widget.Toast;

import com.melridor.todos.checklistwithreminders.R;
import com.melridor.todos.checklistwithreminders.TodoListActivity;

public class StarClickListener implements View.OnClickListener {
	public final TodoListActivity activity;

	public StarClickListener(TodoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.starred = !activity.starred;
		activity.starButton.setImageResource(activity.starred ? R.drawable.ic_star_black_36 : R.drawable.ic_star_outline_black_36);
		if (activity.starred) {
			// The toast appears only when turning the star on; turning it off is silent.
			Toast.makeText(activity, "Starred", Toast.LENGTH_SHORT).show();
		}
	}
}
