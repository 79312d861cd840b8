/*
 * Click handler that opens StickerListActivity for a result, which comes back to the four-grid
 * editor's onActivityResult under request code 300.
 */
package com.galsania.photoartstudio;

import android.content.Intent;
import android.view.View;

class StickerLauncherFourGrid implements View.OnClickListener {
    final EditorActivity_4Grid activity;

    StickerLauncherFourGrid(EditorActivity_4Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivityForResult(new Intent(this.activity.getApplicationContext(), StickerListActivity.class), 300);
    }
}
