/*
 * Callback for a tap on a grid photo, with the tapped view and its adapter position.
 */
package com.galsania.photoartstudio.listener;

import android.view.View;

public interface OnPhotoClickListener {
    void onPhotoClick(View itemView, int position);
}
