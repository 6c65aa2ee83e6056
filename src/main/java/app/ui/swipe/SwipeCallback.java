/*
 * Connects ItemTouchHelper to the list: drags and swipes reported by the helper go to the adapter
 * through SwipeAdapter, and selection and release go to the row through SwipeViewHolder. The
 * adapter is fixed when the callback is built. Both row callbacks cast the holder, so every row
 * the helper handles has to implement SwipeViewHolder.
 */
package app.ui.swipe;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

import swipe.helper.SwipeAdapter;
import swipe.helper.SwipeViewHolder;

/** Rows drag up and down and swipe away sideways. */
public class SwipeCallback extends ItemTouchHelper.Callback {
    public final SwipeAdapter adapter;

    public SwipeCallback(SwipeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // The drag flags sit at bit 16 and the swipe flags at bit 8, using ItemTouchHelper's UP=1,
        // DOWN=2, LEFT=4 and RIGHT=8. So rows drag vertically and swipe horizontally, the same
        // value that makeMovementFlags(UP|DOWN, LEFT|RIGHT) gives.
        return (1 | 2) << 16 | (4 | 8) << 8;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        return adapter.itemMoved(holder.position, target.position);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        adapter.itemDismissed(holder.position);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder holder, int state) {
        ((SwipeViewHolder) holder).onItemSelected();
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        ((SwipeViewHolder) holder).onItemClear();
    }
}
