package app.ui.swipe;

import androidx.recyclerview.widget.RecyclerView;

import b.o.c.o;

import swipe.helper.SwipeAdapter;
import swipe.helper.SwipeViewHolder;

/** Rows drag up and down and swipe away sideways. */
public class SwipeCallback extends o.d_2 {
    public final SwipeAdapter adapter;

    public SwipeCallback(SwipeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int d(RecyclerView recyclerView, RecyclerView.b0 holder) {
        return (1 | 2) << 16 | (4 | 8) << 8;
    }

    @Override
    public boolean move(RecyclerView recyclerView, RecyclerView.b0 holder, RecyclerView.b0 target) {
        return adapter.itemMoved(holder.position, target.position);
    }

    @Override
    public void swiped(RecyclerView.b0 holder, int direction) {
        adapter.itemDismissed(holder.position);
    }

    @Override
    public void selected(RecyclerView.b0 holder, int state) {
        ((SwipeViewHolder) holder).onItemSelected();
    }

    @Override
    public void clear(RecyclerView recyclerView, RecyclerView.b0 holder) {
        ((SwipeViewHolder) holder).onItemClear();
    }
}
