package axon.apps.smartbrain.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The app's AdMob ids and banner helpers. The ids are AdMob's public sample ids, to be replaced
 * by the app's own before release.
 */
public class axonAdManager {
    public String appId = "ca-app-pub-3940256099942544~3347511713";

    // Slot 1 is the list's interstitial, 2 the viewer's banner and 3 the list's banner.
    private String[] adUnits = {
            "ca-app-pub-3940256099942544/1033173712",
            "ca-app-pub-3940256099942544/6300978111",
            "ca-app-pub-3940256099942544/9214589741"
    };

    public String getAdUnit(int slot) {
        return adUnits[slot - 1];
    }

    public AdRequest getAdRequestInstance() {
        return new AdRequest.Builder().build();
    }

    /**
     * Puts a banner for adUnit into the container, a ViewGroup, and loads it.
     */
    public AdView renderBannerAd(Activity activity, View container, String adUnit) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnit);
        ((ViewGroup) container).addView(adView);
        adView.loadAd(getAdRequestInstance());
        return adView;
    }

    public void setAdBannerVisibility(View container, int visibility) {
        container.setVisibility(visibility);
    }
}
