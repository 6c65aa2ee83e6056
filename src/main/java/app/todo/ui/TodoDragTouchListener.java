/*
 * On a touch-down on a row's drag handle, starts dragging that row through the fragment's
 * ItemTouchHelper. It first checks that the callback allows dragging for the row and that the row
 * is a child of the helper's RecyclerView, and logs an error instead of dragging if either check
 * fails. It never consumes the touch.
 */
package app.todo.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.recyclerview.widget.ItemTouchHelper;

import swipe.helper.DragStartListener;

public class TodoDragTouchListener implements android.view.View.OnTouchListener {
	public final TodoListAdapter adapter;
	public final TodoListAdapter.TodoViewHolder holder;

	public TodoDragTouchListener(TodoListAdapter adapter, TodoListAdapter.TodoViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public boolean onTouch(android.view.View v, MotionEvent event) {
		if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
			DragStartListener startListener = adapter.dragStarter;
			if (startListener != null) {
				ItemTouchHelper itemTouchHelper = ((TodoListFragment) startListener).itemTouchHelper;
				String message;
				// Drag flags sit in the third byte of the movement flags
				if ((itemTouchHelper.callback.getMovementFlags(itemTouchHelper.recyclerView, holder) & 0xff0000) == 0) {
					message = "Start drag has been called but dragging is not enabled";
				} else {
					// Proceeds only if the row's view still sits directly in the helper's
					// RecyclerView.
					if (holder.itemView.getParent() == itemTouchHelper.recyclerView) {
						VelocityTracker tracker = itemTouchHelper.velocityTracker;
						if (tracker != null) {
							// The old tracker is recycled before a new one is obtained, and dx and
							// dy are zeroed, so movement from an earlier gesture does not carry
							// into this drag.
							tracker.recycle();
						}
						itemTouchHelper.velocityTracker = VelocityTracker.obtain();
						itemTouchHelper.dx = 0.0F;
						itemTouchHelper.dy = 0.0F;
						// Action state 2 is ItemTouchHelper.ACTION_STATE_DRAG.
						itemTouchHelper.select(holder, 2);
						// Returning false leaves the touch unconsumed, so other handling of the
						// event still happens.
						return false;
					}
					message = "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.";
				}
				Log.e("ItemTouchHelper", message);
			}
		}
		return false;
	}
}
