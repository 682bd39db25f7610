/*
 * Checks that ads and unlock bars follow isPremium on the tip list and viewer. Banners are read
 * back as the first child of their container and matched to the ad manager's slots, and
 * interstitials are counted by the "shown" lines logged under InterstitialAd, one per show of a
 * loaded ad. The last test checks, through FirebaseAnalytics log lines, the event each button logs
 * and the screen it opens.
 */
package axon.apps.smartbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import axon.apps.smartbrain.ad.axonAdManager;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class AdsTest extends AppTest {
    /**
     * A fresh manager gives the same slot ids the screens use, so checks compare against getAdUnit
     * instead of literal ids.
     */
    private final axonAdManager ads = new axonAdManager();

    @Test
    public void freeUserSeesBannersAndUnlockBars() {
        BrainPartsList tips = start(BrainPartsList.class, false);
        BrainViewer viewer = viewer(tips);

        assertEquals(ads.getAdUnit(3), banner(tips, R.id.admoblist).getAdUnitId());
        assertEquals(ads.getAdUnit(2), banner(viewer, R.id.admob).getAdUnitId());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.unlock_premium).getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.unlock_premium).getVisibility());
        // The three slots must differ, or the banner checks above could not tell the list's slot 3
        // from the viewer's slot 2.
        assertEquals(3, List.of(ads.getAdUnit(1), ads.getAdUnit(2), ads.getAdUnit(3)).stream().distinct().count());
    }

    @Test
    public void premiumUserGetsNoAds() {
        BrainPartsList tips = start(BrainPartsList.class, true);
        BrainViewer viewer = viewer(tips);
        // Runs posted main-thread work such as a finished interstitial load, so the tap below
        // would show an interstitial if one had loaded; the empty log shows none did.
        idle();
        ((ListView) tips.findViewById(R.id.mainlist)).performItemClick(null, 1, 1);

        assertEquals(0, ((ViewGroup) tips.findViewById(R.id.admoblist)).getChildCount());
        assertEquals(0, ((ViewGroup) viewer.findViewById(R.id.admob)).getChildCount());
        assertEquals(View.GONE, tips.findViewById(R.id.unlock_premium).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.unlock_premium).getVisibility());
        assertTrue(logs("InterstitialAd").isEmpty());
    }

    @Test
    public void interstitialShowsOnceOnTheFirstTapAfterItLoaded() {
        BrainPartsList tips = controller(BrainPartsList.class, false).create().get();
        ListView list = tips.findViewById(R.id.mainlist);
        // This tap comes before the load posted during create has run, so nothing can be shown
        // yet.
        list.performItemClick(null, 0, 0);
        assertTrue(logs("InterstitialAd").isEmpty());

        idle();
        list.performItemClick(null, 1, 1);
        // Two taps after the load give one log line, since show() logs only once per load and
        // clears the loaded flag.
        list.performItemClick(null, 2, 2);
        assertEquals(List.of("shown " + ads.getAdUnit(1)), logs("InterstitialAd"));
    }

    @Test
    public void interstitialShowsOnceOnComingBackToTheList() {
        ActivityController<BrainPartsList> tips = controller(BrainPartsList.class, false).setup();
        // setup() drives the screen fully to resumed, unlike create() above, before it leaves and
        // returns twice.
        tips.pause().stop().restart().start().resume();
        tips.pause().stop().restart().start().resume();
        assertEquals(1, logs("InterstitialAd").size());
    }

    @Test
    public void buttonsOpenTheirScreensAndLogTheirEvents() {
        Brain_launcher launcher = start(Brain_launcher.class, false);
        opens(launcher, R.id.action_button2, Brain_settings.class, "Launcher_btn__settings");
        opens(launcher, R.id.imageButton1, Brain_settings.class, "Actionbar_btn__settings");

        BrainPartsList tips = start(BrainPartsList.class, false);
        opens(tips, R.id.unlock_premium_button, Premium.class, "Detail_btn__unlock_premium");
        opens(tips, R.id.imageButton1, Brain_settings.class, "Actionbar_btn__settings");

        BrainViewer viewer = viewer(tips);
        // The viewer logs a page-view event as it starts, checked before its buttons add events of
        // their own.
        assertTrue(last("FirebaseAnalytics").startsWith("Detail_page_view"));
        opens(viewer, R.id.unlock_premium_button, Premium.class, "Detail_btn__unlock_premium");
        opens(viewer, R.id.imageButton1, Brain_settings.class, "Actionbar_btn__settings");

        // A null event makes opens check only the opened screen and the isPremium extra.
        opens(start(Brain_settings.class, false), R.id.unlock_premium_button, Premium.class, null);
    }

    /**
     * Expects the banner to be the container's first child, where renderBannerAd adds it; any
     * other first child fails the cast.
     */
    private static AdView banner(Activity screen, int container) {
        return (AdView) ((ViewGroup) screen.findViewById(container)).getChildAt(0);
    }
}
