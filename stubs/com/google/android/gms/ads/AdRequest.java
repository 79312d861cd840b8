// Stand-in for the Google Mobile Ads SDK (not served by a registry; no ad server here).
package com.google.android.gms.ads;

/** Stand-in: an ad request carries nothing, since no ad server is reached. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
