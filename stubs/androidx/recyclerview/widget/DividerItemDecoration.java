/* Stand-in for the list library's DividerItemDecoration: draws its drawable between the rows of a RecyclerView. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

public class DividerItemDecoration {
    public android.graphics.drawable.Drawable drawable;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    /** Draws the divider after every row but the last. */
    public void onDraw(Canvas canvas, RecyclerView parent) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View v = parent.getChildAt(i);
            if (orientation == LinearLayout.VERTICAL) {
                drawable.setBounds(0, v.getBottom(), parent.getWidth(), v.getBottom() + drawable.getIntrinsicHeight());
            } else {
                drawable.setBounds(v.getRight(), 0, v.getRight() + drawable.getIntrinsicWidth(), parent.getHeight());
            }
            drawable.draw(canvas);
        }
    }
}
