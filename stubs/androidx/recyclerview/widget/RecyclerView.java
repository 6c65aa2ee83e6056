/* Stand-in for the list library's RecyclerView: a linear list of rows made and bound by its adapter. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    /** The rows shown, by adapter position; kept and rebound when the data changes. */
    public final List<b0> holders = new ArrayList<>();
    private final List<b.o.c.l> decorations = new ArrayList<>();
    private e_2 adapter;
    private boolean reverse;
    /** The attached touch helper, which gets every touch on the list first. */
    public b.o.c.o touch;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        setOrientation(manager.orientation);
        reverse = manager.reverse;
    }

    public void setAdapter(e_2 adapter) {
        this.adapter = adapter;
        adapter.a.registerObserver(this::changed);
        changed();
    }

    public void g(b.o.c.l decoration) {
        decorations.add(decoration);
        invalidate();
    }

    public String A() {
        return " " + this + " adapter " + adapter;
    }

    private void changed() {
        int n = adapter.a();
        while (holders.size() > n) removeView(holders.remove(holders.size() - 1).b_4);
        for (int p = 0; p < n; p++) {
            if (p == holders.size()) {
                holders.add(adapter.d(this, 0));
                addView(holders.get(p).b_4, reverse ? 0 : -1);
            }
            holders.get(p).position = p;
            adapter.c(holders.get(p), p);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (b.o.c.l decoration : decorations) decoration.a(canvas, this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return touch != null && touch.a(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return touch != null && (touch.a(e) || e.getActionMasked() == MotionEvent.ACTION_DOWN);
    }

    public abstract static class e_2 {
        public final f_2 a = new f_2();

        public abstract b0 d(ViewGroup parent, int viewType);

        public abstract void c(b0 holder, int position);

        public abstract int a();
    }

    /** Tells the lists showing an adapter that its data changed. */
    public static class f_2 extends android.database.Observable<Runnable> {
        public void b() {
            for (Runnable observer : mObservers) observer.run();
        }
    }

    public static class b0 {
        public final View b_4;
        /** The adapter position this row was last bound to. */
        public int position;

        public b0(View itemView) {
            b_4 = itemView;
        }
    }
}
