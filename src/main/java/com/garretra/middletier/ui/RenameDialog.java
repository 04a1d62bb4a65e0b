/*
 * Each show creates a new EditText holding initialText and sets it as the dialog's view. The field
 * is kept so getInputText can read the edited text from onOk or onCancel.
 */
package com.garretra.middletier.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/** A dialog with one text field that starts with the current name. */
public class RenameDialog {
    private Context context;
    private EditText input;

    public RenameDialog(Context context) {
        this.context = context;
    }

    public void show(String title, String message, String okText, String cancelText,
            String initialText, DialogInterface.OnClickListener onOk,
            DialogInterface.OnClickListener onCancel, DialogOptions options) {
        input = new EditText(context);
        input.setText(initialText);
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(input)
                .setPositiveButton(okText, onOk).setNegativeButton(cancelText, onCancel).show();
    }

    /** What the field holds now. */
    public String getInputText() {
        // Throws NullPointerException before the first show, because input is set only there.
        // After a second show it reads the newest field.
        return input.getText().toString();
    }
}
