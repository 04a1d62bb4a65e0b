/*
 * Keeps the context given at construction and builds a new AlertDialog on each show, so one
 * instance can show many. The button's listener is null.
 */
package com.garretra.middletier.ui;

import android.app.AlertDialog;
import android.content.Context;

/** A message dialog whose one button closes it. */
public class AlertDialogBuilder {
    private Context context;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public void show(String title, String message, String okText) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(okText, null).show();
    }
}
