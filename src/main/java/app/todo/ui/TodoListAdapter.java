/*
 * RecyclerView adapter over the fragment's filtered task list, which it holds by reference. The
 * fragment refills that list and notifies, while itemMoved and itemDismissed change it here.
 * Binding fills each row from its task and attaches per-row listeners that route title clicks,
 * checkbox toggles and handle touches back through the adapter's listener and dragStarter. The
 * listener also controls how rows look: a positive filter id hides category labels, filter id -2
 * hides stars, and isDragEnabled decides whether drag handles show.
 */
package app.todo.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.melridor.todos.checklistwithreminders.App;
import com.melridor.todos.checklistwithreminders.R;

import app.todo.model.Category;
import app.todo.model.Event;
import swipe.helper.DragStartListener;
import swipe.helper.SwipeAdapter;
import swipe.helper.SwipeViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class TodoListAdapter extends RecyclerView.Adapter implements SwipeAdapter {

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_todo, parent, false);
		return new TodoViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		final TodoViewHolder holder = (TodoViewHolder) viewHolder;
		Context context = holder.itemView.getContext();
		// The holder keeps the bound task so that its listeners read the current task when an
		// event fires.
		holder.todo = todos.get(position);
		holder.titleView.setText(holder.todo.title);
		holder.checkBox.setChecked(holder.todo.status == 1);
		
		// Hidden first because holders are recycled and may still show the previous task's date.
		holder.dateView.setVisibility(android.view.View.GONE);
		if (holder.todo.dueDate != null) {
			holder.dateView.setVisibility(android.view.View.VISIBLE);
			holder.dateView.setText(dateFormat.format(holder.todo.dueDate));
		}
		
		holder.categoryView.setVisibility(android.view.View.GONE);
		// Category labels appear only when the filter id is 0 or negative and the category lookup
		// finds something.
		if (listener != null && listener.getFilterId() <= 0) {
			Category category = listener.getCategory(holder.todo.categoryId);
			if (category != null) {
				holder.categoryView.setVisibility(android.view.View.VISIBLE);
				holder.categoryView.setText(category.title);

				// Tints the left compound drawable (index 0) with the category color. mutate gives
				// this row its own drawable state, so other rows sharing the resource keep their
				// own color. A drawable of any other type, or a missing one, stays untinted.
				Drawable dot = holder.categoryView.getCompoundDrawables()[0];
				int color = Color.parseColor(category.color);

				if (dot instanceof ShapeDrawable) {
					((ShapeDrawable) dot.mutate()).getPaint().setColor(color);
				} else if (dot instanceof GradientDrawable) {
					((GradientDrawable) dot.mutate()).setColor(color);
				} else if (dot instanceof ColorDrawable) {
					((ColorDrawable) dot.mutate()).setColor(color);
				}
			}
		}

		// Starred tasks show the star unless filter id -2 hides it for every row.
		holder.starView.setVisibility(holder.todo.starred == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
		if (listener != null && listener.getFilterId() == -2L) {
			holder.starView.setVisibility(android.view.View.GONE);
		}
		
		// New listeners on each bind replace the ones left from the holder's previous task.
		holder.titleView.setOnClickListener(new TodoTitleClickListener(this, holder));
		
		holder.checkBox.setOnCheckedChangeListener(new TodoCheckListener(this, holder));
		
		if (holder.todo.status == 1) {
			holder.titleView.setPaintFlags(holder.titleView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			holder.titleView.setTextColor(context.getResources().getColor(R.color.msg_inactiv));
		}
		else {
			// The strike-through flag is cleared explicitly because a recycled view may still
			// carry it from a completed task.
			holder.titleView.setPaintFlags(holder.titleView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
			// Compared with the current moment, so a due date stored at local midnight, as the
			// edit dialog saves it, counts as past for the whole of that day.
			if (holder.todo.dueDate != null && holder.todo.dueDate.before(new java.util.Date())) {
				holder.titleView.setTextColor(context.getResources().getColor(R.color.msg_activ));
			}
			else {
				holder.titleView.setTextColor(context.getResources().getColor(R.color.msg_norm));
			}
		}

		if (listener != null && listener.isDragEnabled()) {
			holder.handleView.setVisibility(android.view.View.VISIBLE);
			// Start a drag whenever the handle view is touched
			holder.handleView.setOnTouchListener(new TodoDragTouchListener(this, holder));
		}
		else {
			// Clearing the touch listener stops a recycled handle from starting a drag while drag
			// is disabled.
			holder.handleView.setVisibility(android.view.View.GONE);
			holder.handleView.setOnTouchListener(null);
		}
	}

	@Override
	public int getItemCount() {
		return todos.size();
	}

	@Override
	public boolean itemMoved(int from, int to) {
		// Swaps the two positions, then reports the moved task followed by the task it displaced;
		// for example, from 1 to 2 on [A,B,C] gives [A,C,B] and passes B, then C.
		java.util.Collections.swap(todos, from, to);
		// Same as notifyDataSetChanged, so every visible row rebinds.
		observable.notifyChanged();
		listener.onTodoMoved(todos.get(to), todos.get(from));
		return true;
	}

	@Override
	public void itemDismissed(int position) {
		// Removes the swiped task from the shared list and reports it through onTodoSelected.
		Event todo = todos.remove(position);
		observable.notifyChanged();
		listener.onTodoSelected(todo);
	}

	/**
	 * Looks up the row's subviews once per inflated row and holds the bound task; onItemSelected
	 * shades the row light grey and onItemClear makes it transparent again.
	 */
	public class TodoViewHolder extends RecyclerView.ViewHolder implements SwipeViewHolder {

		public final android.widget.TextView dateView;
		public final android.widget.TextView categoryView;
		public final android.widget.ImageView starView;
		public final android.widget.TextView titleView;
		public final CheckBox checkBox;
		public final android.widget.ImageView handleView;

		public Event todo;

		public TodoViewHolder(android.view.View view) {
			super(view);
			dateView = view.findViewById(R.id.date_tv);
			categoryView = view.findViewById(R.id.category_tv);
			starView = view.findViewById(R.id.star_iv);
			titleView = view.findViewById(R.id.title);
			checkBox = view.findViewById(R.id.checkbox);
			handleView = view.findViewById(R.id.handle);
		}

		@Override
		public void onItemSelected() {
			itemView.setBackgroundColor(android.graphics.Color.LTGRAY);
		}

		@Override
		public void onItemClear() {
			itemView.setBackgroundColor(Color.TRANSPARENT);
		}

		@Override
		public String toString() {
			return super.toString() + " '" + titleView.getText() + "'";
		}
	}

	public final DragStartListener dragStarter;
	public final TodoListFragment.TodoListListener listener;
	public final List<Event> todos;
	public final SimpleDateFormat dateFormat;

	public TodoListAdapter(List<Event> items, TodoListFragment.TodoListListener listener, DragStartListener dragStarter) {
		todos = items;
		this.listener = listener;
		this.dragStarter = dragStarter;
		// The date format is read once here, so every row this adapter binds uses the same
		// pattern.
		dateFormat = new SimpleDateFormat(App.getDateFormat());
	}
}
