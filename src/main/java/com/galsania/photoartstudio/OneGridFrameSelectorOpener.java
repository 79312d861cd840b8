/*
 * Launches OneGridFrameSelectorListActivity for a result on each click; whatever it returns
 * reaches the activity's onActivityResult tagged with request code 100.
 */
package com.galsania.photoartstudio;

import android.content.Intent;
import android.view.View;

class OneGridFrameSelectorOpener implements View.OnClickListener {
    final EditorActivity_1Grid activity;

    OneGridFrameSelectorOpener(EditorActivity_1Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(this.activity, OneGridFrameSelectorListActivity.class);
        this.activity.startActivityForResult(i, 100);
    }
}
