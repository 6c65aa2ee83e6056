/* Stand-in for the list library's ItemTouchHelper: turns touches on a RecyclerView into swipe and drag calls on its callback. */
package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

public class ItemTouchHelper {
    public final Callback callback;
    public RecyclerView recyclerView;
    public VelocityTracker velocityTracker;
    /** Finger offset from the touch down, across and down. */
    public float dx, dy;
    private float downX, downY, startTop;
    private RecyclerView.ViewHolder selected;
    private int state;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    /** Attaches to a list, or detaches with null. */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) this.recyclerView.touchHelper = null;
        this.recyclerView = recyclerView;
        if (recyclerView != null) recyclerView.touchHelper = this;
    }

    /** Starts moving a row: state 1 swipes it, 2 drags it. */
    public void select(RecyclerView.ViewHolder holder, int state) {
        selected = holder;
        this.state = state;
        startTop = holder.itemView.getTop();
        callback.onSelectedChanged(holder, state);
    }

    private void release() {
        selected.itemView.setTranslationX(0);
        selected.itemView.setTranslationY(0);
        callback.clearView(recyclerView, selected);
        selected = null;
    }

    private RecyclerView.ViewHolder rowAt(float x, float y) {
        for (RecyclerView.ViewHolder holder : recyclerView.holders) {
            View v = holder.itemView;
            if (x >= v.getLeft() && x < v.getRight() && y >= v.getTop() && y < v.getBottom()) return holder;
        }
        return null;
    }

    /** Handles a touch on the attached list; true while a row is swiped or dragged. */
    public boolean handleTouch(MotionEvent e) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            velocityTracker.clear();
            downX = e.getX();
            downY = e.getY();
        }
        velocityTracker.addMovement(e);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) return selected != null;
        dx = e.getX() - downX;
        dy = e.getY() - downY;
        if (selected == null && e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(dx) > ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop() && Math.abs(dx) > Math.abs(dy)) {
            RecyclerView.ViewHolder holder = rowAt(downX, downY);
            if (holder != null && (callback.getMovementFlags(recyclerView, holder) >> 8 & (dx > 0 ? 8 : 4)) != 0) select(holder, 1);
        }
        if (selected == null) return false;
        View v = selected.itemView;
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (state == 1) {
                v.setTranslationX(dx);
            } else {
                v.setTranslationY(startTop + dy - v.getTop());
                RecyclerView.ViewHolder target = rowAt(v.getLeft(), e.getY());
                if (target != null && target != selected && callback.onMove(recyclerView, selected, target)) {
                    // The dragged item now shows in target's row, which follows the finger from here.
                    release();
                    selected = target;
                    callback.onSelectedChanged(target, 2);
                    target.itemView.setTranslationY(startTop + dy - target.itemView.getTop());
                }
            }
        } else {
            velocityTracker.computeCurrentVelocity(1000);
            float vx = velocityTracker.getXVelocity();
            if (state == 1 && e.getActionMasked() == MotionEvent.ACTION_UP && (Math.abs(dx) > v.getWidth() / 2f
                    || vx * dx > 0 && Math.abs(vx) > ViewConfiguration.get(recyclerView.getContext()).getScaledMinimumFlingVelocity())) {
                callback.onSwiped(selected, dx > 0 ? 8 : 4);
            }
            release();
        }
        return true;
    }

    /** What the helper asks of the app. */
    public abstract static class Callback {
        /** Movement flags: drag directions in bits 16-23, swipe directions in bits 8-15 (1 up, 2 down, 4 left, 8 right). */
        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder);

        /** A dragged row is over target; true when they were swapped. */
        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target);

        /** A row was swiped away in that direction. */
        public abstract void onSwiped(RecyclerView.ViewHolder holder, int direction);

        /** A row starts being swiped (state 1) or dragged (2). */
        public abstract void onSelectedChanged(RecyclerView.ViewHolder holder, int state);

        /** A row is let go. */
        public abstract void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder);
    }
}
