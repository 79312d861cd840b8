/*
 * Callback for a remove tap in the picked strip, with the entry and its current position.
 */
package com.galsania.photoartstudio.listener;

import com.galsania.photoartstudio.model.SelectedPhoto;

public interface OnPhotoRemoveListener {
    /** position: the entry's place in the picked list. */
    void onPhotoRemove(int position, SelectedPhoto selectedPhoto);
}
