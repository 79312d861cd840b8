/*
 * Callback for a tap on a photo's check; PhotoGridAdapter reads the two counts just before calling
 * it.
 */
package com.galsania.photoartstudio.listener;

import com.galsania.photoartstudio.model.Photo;

public interface OnPhotoCheckListener {
    /** position: the grid cell to refresh; pickedCount: photos already picked; photoCount: this photo's picks. */
    void onPhotoChecked(int position, Photo photo, int pickedCount, int photoCount);
}
