/* Stand-in for the UI library's snackbar content layout: the message and the action button of a bar. */
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    final TextView message;
    final Button action;

    public SnackbarContentLayout(Context context) {
        super(context);
        message = new TextView(context);
        action = new Button(context);
        action.setVisibility(View.GONE);
        addView(message, new LayoutParams(0, -2, 1));
        addView(action);
    }

    public Button getActionView() {
        return action;
    }
}
