/*
 * Builds a new two-button AlertDialog on each show. onYes goes straight to the positive button,
 * and the negative button has no listener. show returns at once, before the user answers.
 */
package com.garretra.middletier.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Asks a question: yes calls onYes, no only closes. */
public class ConfirmDialog {
    private Context context;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void show(String title, String message, String yesText, String noText,
            DialogInterface.OnClickListener onYes) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(yesText, onYes).setNegativeButton(noText, null).show();
    }
}
