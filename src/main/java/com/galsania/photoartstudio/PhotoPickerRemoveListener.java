/*
 * Removes one entry from the picker's selection when a selected photo is discarded. It then
 * refreshes both adapters and the activity's selection state.
 */
package com.galsania.photoartstudio;

import com.galsania.photoartstudio.listener.OnPhotoRemoveListener;
import com.galsania.photoartstudio.model.SelectedPhoto;

class PhotoPickerRemoveListener implements OnPhotoRemoveListener {
    final PhotoPickerActivity activity;

    PhotoPickerRemoveListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoRemove(int position, SelectedPhoto selectedPhoto) {
        // The photo's selected count is lowered before the entry is removed, because after
        // remove(position) that index would point at a different entry.
        this.activity.photoGridAdapter.getSelectedItems().get(position).getPhoto().decreaseSelectedCount();
        this.activity.photoGridAdapter.getSelectedItems().remove(position);
        this.activity.photoGridAdapter.notifyDataSetChanged();
        this.activity.selectedPhotoAdapter.notifyDataSetChanged();
        this.activity.updateSelectionState();
    }
}
