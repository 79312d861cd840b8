/*
 * Reacts to banner ad events for the photo picker. A successful load reveals the activity's
 * adView, while a failed load only defers to the base class and leaves the banner's visibility as
 * it was.
 */
package com.galsania.photoartstudio;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class PhotoPickerAdListener extends AdListener {
    final PhotoPickerActivity activity;

    PhotoPickerAdListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The banner is shown once this callback fires.
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
