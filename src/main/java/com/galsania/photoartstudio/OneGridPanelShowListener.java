package com.galsania.photoartstudio;

import android.view.View;

class OneGridPanelShowListener implements View.OnClickListener {
    final EditorActivity_1Grid activity;

    OneGridPanelShowListener(EditorActivity_1Grid activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // previewView is made visible before openPreview runs, so that call finds it already
        // shown.
        this.activity.previewView.setVisibility(View.VISIBLE);
        this.activity.openPreview();
    }
}
