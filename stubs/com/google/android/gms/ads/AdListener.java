/* Stand-in for the Google Mobile Ads SDK's ad listener: only the load callback that the app uses. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
