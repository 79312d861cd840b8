package com.galsania.photoartstudio;

class Grid4AdListener extends com.google.android.gms.ads.b_2 {
    final EditorActivity_4Grid activity;

    Grid4AdListener(EditorActivity_4Grid activity) {
        this.activity = activity;
    }

    /**
     * Each a() call opens the preview of the 4-grid editor this listener was built with.
     */
    public void a() {
        this.activity.openPreview();
    }
}
