/*
 * Saves the dialog's title and color as a new or edited category through an asynchronous
 * repository write, then closes the dialog and later selects the last spinner entry.
 */
package com.melridor.todos.checklistwithreminders;

import android.text.TextUtils;
import android.view.View;

import app.data.TodoRepository;
import app.todo.model.Category;

public class SaveClickListener implements View.OnClickListener {
    public final ListDialogShowListener listener;

    public SaveClickListener(ListDialogShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        String name = listener.titleEdit.getText().toString().trim();
        // A blank or whitespace-only title returns without dismissing, so the dialog stays open
        // for correction.
        if (TextUtils.isEmpty(name)) return;
        // When editing, this changes the Category object that the activity's spinner currently has
        // selected.
        Category category = listener.editing
                ? (Category) listener.activity.categorySpinner.getSelectedItem()
                : new Category();
        category.title = name;
        category.color = (String) listener.colorSpinner.getSelectedItem();
        if (listener.editing) {
            new TodoRepository.WriteTask(TodoRepository.WriteTask.UPDATE, listener.activity.viewModel.repository.categoryDao).execute(new Category[]{category});
        } else {
            new TodoRepository.WriteTask(TodoRepository.WriteTask.INSERT, listener.activity.viewModel.repository.categoryDao).execute(new Category[]{category});
        }
        // The 500 ms wait gives the write and the category observer time to refresh the spinner
        // before the last entry is picked.
        listener.activity.handler.postDelayed(new SelectLastSpinnerItem(this), 500);
        listener.dialog.dismiss();
    }
}
