/* Stand-in for the UI library's Snackbar: a bar with a message and one action at the bottom of a content view. */
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;

    /** The bar; its child 0 holds the message and the action. */
    public final FrameLayout view;
    /** Stands for this bar in the manager. */
    public final Object managerCallback = new Object();
    private final ViewGroup parent;
    private final SnackbarContentLayout content;

    private Snackbar(ViewGroup parent) {
        this.parent = parent;
        view = new FrameLayout(parent.getContext());
        content = new SnackbarContentLayout(parent.getContext());
        view.addView(content);
    }

    /** A bar for the content view given; only bars that stay until dismissed are made. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        Snackbar snackbar = new Snackbar((ViewGroup) view);
        snackbar.setText(text);
        return snackbar;
    }

    public Snackbar setText(CharSequence text) {
        content.message.setText(text);
        return this;
    }

    /** The action runs the listener, then dismisses the bar. */
    public Snackbar setAction(int resId, View.OnClickListener listener) {
        content.action.setText(resId);
        content.action.setVisibility(View.VISIBLE);
        content.action.setOnClickListener(v -> {
            listener.onClick(v);
            dispatchDismiss(1);
        });
        return this;
    }

    public boolean isShown() {
        return SnackbarManager.getInstance().isCurrent(managerCallback);
    }

    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        synchronized (SnackbarManager.getInstance().lock) {
            SnackbarManager.getInstance().current = managerCallback;
        }
    }

    /** Dismisses the bar; event says why (1 its action, 3 the app). */
    public void dispatchDismiss(int event) {
        parent.removeView(view);
        synchronized (SnackbarManager.getInstance().lock) {
            if (SnackbarManager.getInstance().isCurrent(managerCallback)) SnackbarManager.getInstance().current = null;
        }
    }
}
