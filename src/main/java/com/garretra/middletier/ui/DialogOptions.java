package com.garretra.middletier.ui;

/** The options that RenameDialog takes. */
public class DialogOptions {
}
