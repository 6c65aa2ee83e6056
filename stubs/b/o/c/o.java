/* Stand-in for the list library's item touch helper: turns touches on a RecyclerView into swipe and drag calls on its callback. */
package b.o.c;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class o {
    public final d_2 m;
    public RecyclerView r_2;
    public VelocityTracker t;
    /** Finger offset from the touch down, across and down. */
    public float i, h;
    private float downX, downY, startTop;
    private RecyclerView.b0 selected;
    private int state;

    public o(d_2 callback) {
        m = callback;
    }

    /** Attaches to a list, or detaches with null. */
    public void i(RecyclerView recyclerView) {
        if (r_2 != null) r_2.touch = null;
        r_2 = recyclerView;
        if (recyclerView != null) recyclerView.touch = this;
    }

    /** Starts moving a row: state 1 swipes it, 2 drags it. */
    public void s(RecyclerView.b0 holder, int state) {
        selected = holder;
        this.state = state;
        startTop = holder.b_4.getTop();
        m.selected(holder, state);
    }

    private void release() {
        selected.b_4.setTranslationX(0);
        selected.b_4.setTranslationY(0);
        m.clear(r_2, selected);
        selected = null;
    }

    private RecyclerView.b0 rowAt(float x, float y) {
        for (RecyclerView.b0 holder : r_2.holders) {
            View v = holder.b_4;
            if (x >= v.getLeft() && x < v.getRight() && y >= v.getTop() && y < v.getBottom()) return holder;
        }
        return null;
    }

    /** Handles a touch on the attached list; true while a row is swiped or dragged. */
    public boolean a(MotionEvent e) {
        if (t == null) t = VelocityTracker.obtain();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            t.clear();
            downX = e.getX();
            downY = e.getY();
        }
        t.addMovement(e);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) return selected != null;
        i = e.getX() - downX;
        h = e.getY() - downY;
        if (selected == null && e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(i) > ViewConfiguration.get(r_2.getContext()).getScaledTouchSlop() && Math.abs(i) > Math.abs(h)) {
            RecyclerView.b0 holder = rowAt(downX, downY);
            if (holder != null && (m.d(r_2, holder) >> 8 & (i > 0 ? 8 : 4)) != 0) s(holder, 1);
        }
        if (selected == null) return false;
        View v = selected.b_4;
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (state == 1) {
                v.setTranslationX(i);
            } else {
                v.setTranslationY(startTop + h - v.getTop());
                RecyclerView.b0 target = rowAt(v.getLeft(), e.getY());
                if (target != null && target != selected && m.move(r_2, selected, target)) {
                    // The dragged item now shows in target's row, which follows the finger from here.
                    release();
                    selected = target;
                    m.selected(target, 2);
                    target.b_4.setTranslationY(startTop + h - target.b_4.getTop());
                }
            }
        } else {
            t.computeCurrentVelocity(1000);
            float vx = t.getXVelocity();
            if (state == 1 && e.getActionMasked() == MotionEvent.ACTION_UP && (Math.abs(i) > v.getWidth() / 2f
                    || vx * i > 0 && Math.abs(vx) > ViewConfiguration.get(r_2.getContext()).getScaledMinimumFlingVelocity())) {
                m.swiped(selected, i > 0 ? 8 : 4);
            }
            release();
        }
        return true;
    }

    /** What the helper asks of the app. */
    public abstract static class d_2 {
        /** Movement flags: drag directions in bits 16-23, swipe directions in bits 8-15 (1 up, 2 down, 4 left, 8 right). */
        public abstract int d(RecyclerView recyclerView, RecyclerView.b0 holder);

        /** A dragged row is over target; true when they were swapped. */
        public abstract boolean move(RecyclerView recyclerView, RecyclerView.b0 holder, RecyclerView.b0 target);

        /** A row was swiped away in that direction. */
        public abstract void swiped(RecyclerView.b0 holder, int direction);

        /** A row starts being swiped (state 1) or dragged (2). */
        public abstract void selected(RecyclerView.b0 holder, int state);

        /** A row is let go. */
        public abstract void clear(RecyclerView recyclerView, RecyclerView.b0 holder);
    }
}
