/*
 * Holds the list dialog's inputs and, once the dialog is shown, hands them to a SaveClickListener
 * on its positive button, which reads every field through this object.
 */
package com.melridor.todos.checklistwithreminders;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

public class ListDialogShowListener implements DialogInterface.OnShowListener {

    public final TodoListActivity activity;
    public final AlertDialog dialog;
    public final EditText titleEdit;
    public final boolean editing;
    public final Spinner colorSpinner;

    public ListDialogShowListener(TodoListActivity activity, AlertDialog dialog, EditText titleEdit, boolean editing, Spinner colorSpinner) {
        this.activity = activity;
        this.dialog = dialog;
        this.titleEdit = titleEdit;
        this.editing = editing;
        this.colorSpinner = colorSpinner;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // This is set here because the button exists only after show; replacing its handler drops
        // the default auto-dismiss, so Save closes the dialog itself.
        dialog.alert.positiveButton.setOnClickListener(new SaveClickListener(this));
    }
}
