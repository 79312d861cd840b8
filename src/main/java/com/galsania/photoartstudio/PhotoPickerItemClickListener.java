/*
 * Handles taps on photo grid cells in the picker. When no image pager is showing, it builds a new
 * ImagePagerFragment from the adapter's full path list, the tapped index and the cell's screen
 * position and size, and has the activity add it. When the pager is already visible, it only pages
 * to the tapped index.
 */
package com.galsania.photoartstudio;

import android.view.View;

import com.galsania.photoartstudio.fragment.ImagePagerFragment;
import com.galsania.photoartstudio.listener.OnPhotoClickListener;

import java.util.ArrayList;

class PhotoPickerItemClickListener implements OnPhotoClickListener {
    final PhotoPickerActivity activity;

    PhotoPickerItemClickListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoClick(View itemView, int position) {
        // Open the pager at the clicked photo, or just move it there when it is already shown
        if (this.activity.imagePagerFragment == null || !this.activity.imagePagerFragment.isVisible()) {
            ArrayList<String> list = this.activity.photoGridAdapter.getPhotoPaths();
            // getLocationOnScreen fills this array with the cell's x at index 0 and its y at index
            // 1, in screen pixels.
            int[] location = new int[2];
            itemView.getLocationOnScreen(location);
            this.activity.addImagePagerFragment(ImagePagerFragment.newInstance(list, position, location, itemView.getWidth(), itemView.getHeight()), true);
            return;
        }
        this.activity.imagePagerFragment.getViewPager().setCurrentItem(position);
    }
}
