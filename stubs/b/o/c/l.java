/* Stand-in for the list library's divider item decoration: draws its drawable between the rows of a RecyclerView. */
package b.o.c;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class l {
    public android.graphics.drawable.Drawable b;
    private final int orientation;

    public l(Context context, int orientation) {
        this.orientation = orientation;
    }

    /** Draws the divider after every row but the last. */
    public void a(Canvas canvas, RecyclerView parent) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View v = parent.getChildAt(i);
            if (orientation == LinearLayout.VERTICAL) {
                b.setBounds(0, v.getBottom(), parent.getWidth(), v.getBottom() + b.getIntrinsicHeight());
            } else {
                b.setBounds(v.getRight(), 0, v.getRight() + b.getIntrinsicWidth(), parent.getHeight());
            }
            b.draw(canvas);
        }
    }
}
