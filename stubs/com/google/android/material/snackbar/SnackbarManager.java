/* Stand-in for the UI library's SnackbarManager: knows which bar shows now. */
package com.google.android.material.snackbar;

public class SnackbarManager {
    private static final SnackbarManager INSTANCE = new SnackbarManager();

    public final Object lock = new Object();
    Object current;

    public static SnackbarManager getInstance() {
        return INSTANCE;
    }

    /** Whether the bar with this callback is the one showing. */
    public boolean isCurrent(Object callback) {
        return callback == current;
    }
}
