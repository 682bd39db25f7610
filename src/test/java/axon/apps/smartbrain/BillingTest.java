/*
 * Checks that premium is restored on launch from owned purchases and granted after a purchase
 * started from the tip list. Whether the billing client treats premium as paid is set by adding
 * its id to BillingClient.PAID_BY_TEST, which AppTest clears after each test.
 */
package axon.apps.smartbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import axon.apps.smartbrain.billing.axonBillingManager;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class BillingTest extends AppTest {
    @Test
    public void unpaidLaunchIsNotPremium() {
        start(Brain_launcher.class, false);
        // Nothing is paid, so the purchases read on connection hold no premium and the flag stays
        // false.
        assertFalse(Brain_launcher.isPremium);
    }

    @Test
    public void paidItemIsRestoredOnLaunch() {
        // Added before the launcher starts, so the purchases read once connected include premium.
        BillingClient.PAID_BY_TEST.add(axonBillingManager.PREMIUM);
        Brain_launcher launcher = start(Brain_launcher.class, false);
        Intent intent = opens(launcher, R.id.action_button, BrainPartsList.class, null);
        // With isPremium true the list and viewer show no ads, as AdsTest.premiumUserGetsNoAds checks.
        assertTrue(intent.getBooleanExtra("isPremium", false));

        // Started with isPremium true, Premium hides the buy button and makes no billing manager.
        Premium premium = start(Premium.class, true);
        assertEquals(View.GONE, premium.findViewById(R.id.premium_buy_button).getVisibility());
    }

    @Test
    public void purchaseFromTheListHidesItsAdsOnReturnOnlyOncePaid() {
        ActivityController<BrainPartsList> tips = controller(BrainPartsList.class, false).setup();
        View bar = tips.get().findViewById(R.id.unlock_premium);
        View banner = tips.get().findViewById(R.id.admoblist);

        // The same list screen runs twice: unpaid, the purchase is cancelled, Premium stays open
        // and ads remain; paid, Premium finishes and the restart hides both bar and banner.
        for (boolean paid : new boolean[] {false, true}) {
            if (paid) {
                BillingClient.PAID_BY_TEST.add(axonBillingManager.PREMIUM);
            }
            Premium premium = startFrom(opens(tips.get(), R.id.unlock_premium_button, Premium.class,
                    "Detail_btn__unlock_premium"), Premium.class);
            premium.findViewById(R.id.premium_buy_button).performClick();
            // The purchase result is posted to the main thread, so without this onPurchasesUpdated
            // would not have run and isFinishing would still be false.
            idle();
            assertEquals(paid, premium.isFinishing());

            tips.pause().stop().restart().start().resume();
            assertEquals(paid ? View.GONE : View.VISIBLE, bar.getVisibility());
            assertEquals(paid ? View.GONE : View.VISIBLE, banner.getVisibility());
        }
    }
}
