package com.galsania.photoartstudio;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final EditorActivity_3Grid activity;

    InterstitialAdListener(EditorActivity_3Grid activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Opening the preview finishes the editor; the next ad is then requested for later use.
        this.activity.openGifPreview();
        this.activity.loadInterstitialAd();
    }
}
