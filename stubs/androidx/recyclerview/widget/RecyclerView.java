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
    public final List<ViewHolder> holders = new ArrayList<>();
    private final List<DividerItemDecoration> decorations = new ArrayList<>();
    private Adapter adapter;
    private boolean reverse;
    /** The attached touch helper, which gets every touch on the list first. */
    public ItemTouchHelper touchHelper;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        setOrientation(manager.orientation);
        reverse = manager.reverse;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.observable.registerObserver(this::changed);
        changed();
    }

    public void addItemDecoration(DividerItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    /** A label naming this list and its adapter, for messages. */
    public String label() {
        return " " + this + " adapter " + adapter;
    }

    private void changed() {
        int n = adapter.getItemCount();
        while (holders.size() > n) removeView(holders.remove(holders.size() - 1).itemView);
        for (int p = 0; p < n; p++) {
            if (p == holders.size()) {
                holders.add(adapter.onCreateViewHolder(this, 0));
                addView(holders.get(p).itemView, reverse ? 0 : -1);
            }
            holders.get(p).position = p;
            adapter.onBindViewHolder(holders.get(p), p);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (DividerItemDecoration decoration : decorations) decoration.onDraw(canvas, this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return touchHelper != null && touchHelper.handleTouch(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return touchHelper != null && (touchHelper.handleTouch(e) || e.getActionMasked() == MotionEvent.ACTION_DOWN);
    }

    public abstract static class Adapter {
        public final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();
    }

    /** Tells the lists showing an adapter that its data changed. */
    public static class AdapterDataObservable extends android.database.Observable<Runnable> {
        public void notifyChanged() {
            for (Runnable observer : mObservers) observer.run();
        }
    }

    public static class ViewHolder {
        public final View itemView;
        /** The adapter position this row was last bound to. */
        public int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
