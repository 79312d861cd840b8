/*
 * Launches FiveGridFrameSelectorListActivity for a result on each click; whatever it returns
 * reaches the activity's onActivityResult tagged with request code 100.
 */
package com.galsania.photoartstudio;

import android.content.Intent;
import android.view.View;

class FiveGridFrameSelectorOpener implements View.OnClickListener {
    final EditorActivity_5Grid activity;

    FiveGridFrameSelectorOpener(EditorActivity_5Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(this.activity, FiveGridFrameSelectorListActivity.class);
        this.activity.startActivityForResult(i, 100);
    }
}
