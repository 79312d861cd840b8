/*
 * Decides what a tap on a grid photo does to the picker's selection. The activity's flags pick one
 * of three modes: duplicates allowed, several distinct photos up to maxCount, or a single photo.
 * Each branch edits the grid adapter's selection and refreshes the changed cells. Afterwards the
 * selected-photo strip and the selection state are refreshed.
 */
package com.galsania.photoartstudio;

import android.widget.Toast;

import com.galsania.photoartstudio.listener.OnPhotoCheckListener;
import com.galsania.photoartstudio.model.Photo;

class PhotoPickerSelectionListener implements OnPhotoCheckListener {
    final PhotoPickerActivity activity;

    PhotoPickerSelectionListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoChecked(int position, Photo photo, int pickedCount, int photoCount) {
        // Duplicate mode: a photo can be picked more than once, and its selected count records how
        // many times.
        if (this.activity.allowDuplicatePhotos) {
            // Photo not selected yet: add it unless the limit is reached
            if (photo.getSelectedCount() <= 0) {
                if (pickedCount >= this.activity.maxCount) {
                    Toast.makeText(this.activity.getPickerActivity(), this.activity.getString(R.string.over_max_count_tips, this.activity.maxCount), Toast.LENGTH_LONG).show();
                } else {
                    this.activity.photoGridAdapter.addSelectedPhoto(photo);
                    this.activity.photoGridAdapter.notifyItemChanged(position);
                }
            } else if (pickedCount < this.activity.maxCount) {
                // The photo is already picked and room remains, so another copy is added; e.g.
                // with maxCount 5 and pickedCount 2 this becomes the third pick.
                this.activity.photoGridAdapter.addSelectedPhoto(photo);
                this.activity.photoGridAdapter.notifyItemChanged(position);
            } else {
                // At the limit, tapping an already picked photo drops one of its picks instead;
                // e.g. with maxCount 3 and pickedCount 3 the count falls to 2.
                this.activity.photoGridAdapter.removeSelectedPhoto(photo);
                this.activity.photoGridAdapter.notifyItemChanged(position);
            }
        } else if (this.activity.maxCount > 1) {
            // Distinct multi-select: a tap toggles the photo, and adding happens only while
            // pickedCount is below maxCount.
            if (photo.getSelectedCount() <= 0) {
                if (pickedCount >= this.activity.maxCount) {
                    Toast.makeText(this.activity.getPickerActivity(), this.activity.getString(R.string.over_max_count_tips, this.activity.maxCount), Toast.LENGTH_LONG).show();
                } else {
                    this.activity.photoGridAdapter.addSelectedPhoto(photo);
                    this.activity.photoGridAdapter.notifyItemChanged(position);
                }
            } else {
                this.activity.photoGridAdapter.removeSelectedPhoto(photo);
                this.activity.photoGridAdapter.notifyItemChanged(position);
            }
        } else if (photo.getSelectedCount() > 0) {
            // Single selection: the tapped photo replaces the previous one
            this.activity.photoGridAdapter.removeSelectedPhotoAt(0);
            // Only this cell is refreshed, since it held the sole pick.
            this.activity.photoGridAdapter.notifyItemChanged(position);
        } else {
            // Any earlier pick is cleared first, so the tapped photo becomes the only one. The
            // whole grid is refreshed because the previously picked cell changed too.
            this.activity.photoGridAdapter.clearSelectedPhotos();
            this.activity.photoGridAdapter.addSelectedPhoto(photo);
            this.activity.photoGridAdapter.notifyDataSetChanged();
        }
        // Runs after every branch, including the one that only shows the over-limit toast.
        this.activity.selectedPhotoAdapter.notifyDataSetChanged();
        this.activity.updateSelectionState();
    }
}
