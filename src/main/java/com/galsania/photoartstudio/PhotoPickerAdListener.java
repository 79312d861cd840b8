package com.galsania.photoartstudio;

import com.google.android.gms.ads.AdListener;

class PhotoPickerAdListener extends AdListener {
    final PhotoPickerActivity activity;

    PhotoPickerAdListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load leaves the banner's visibility unchanged.
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // 0 is View.VISIBLE; the banner is shown once this callback fires.
        this.activity.adView.setVisibility(0);
    }
}
