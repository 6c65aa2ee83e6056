/*
 * Moves the activity's list spinner to its last entry; it is posted after a list is saved.
 */
package com.melridor.todos.checklistwithreminders;

import android.widget.Spinner;

public class SelectLastSpinnerItem implements Runnable {

    public final SaveClickListener saveListener;

    public SelectLastSpinnerItem(SaveClickListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void run() {
        // Select the last list in the spinner.
        Spinner spinner = saveListener.listener.activity.categorySpinner;
        // Once the observer has filled the list, the three fixed entries make this index at least
        // 2.
        spinner.setSelection(spinner.getCount() - 1);
    }
}
