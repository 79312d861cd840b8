/*
 * Copies every edit into the given TextView; onTextChanged is the only callback with a body, and
 * the other two are required by TextWatcher.
 */
package com.galsania.photoartstudio;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Mirrors the text dialog's input into its preview, which OK turns into the sticker.
 */
class TextInputWatcher implements TextWatcher {
    final EditorActivity_3Grid activity;
    final TextView view;

    TextInputWatcher(EditorActivity_3Grid activity, TextView textView) {
        this.activity = activity;
        this.view = textView;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole text after the change, not just the inserted part, so the preview always
        // equals the input.
        this.view.setText(s);
    }
}
