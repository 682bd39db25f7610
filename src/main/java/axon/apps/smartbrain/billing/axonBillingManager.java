package axon.apps.smartbrain.billing;

import android.app.Activity;

import axon.apps.smartbrain.BrainPartsList;
import axon.apps.smartbrain.BrainViewer;
import axon.apps.smartbrain.Brain_launcher;
import axon.apps.smartbrain.Brain_settings;
import axon.apps.smartbrain.Premium;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Connects to the billing service for the one in-app product, premium. Once premium is owned or
 * bought, the static isPremium of every screen is true.
 */
public class axonBillingManager implements PurchasesUpdatedListener {
    public static final String PREMIUM = "premium";

    private Activity activity;
    private BillingClient billingClient;
    private Runnable onBought;

    /**
     * With restore true, the launcher's isPremium is false until the owned purchases, read once
     * connected, hold premium.
     */
    public axonBillingManager(Activity activity, final boolean restore) {
        this.activity = activity;
        if (restore) {
            Brain_launcher.isPremium = false;
        }

        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                if (restore && responseCode == BillingResponse.OK) {
                    grant(billingClient.queryPurchases(SkuType.INAPP).getPurchasesList());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Starts the purchase of premium from the manager's activity. onBought runs once it goes
     * through.
     */
    public void buyPremium(Runnable onBought) {
        this.onBought = onBought;
        billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setSku(PREMIUM).setType(SkuType.INAPP).build());
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (responseCode == BillingResponse.OK && grant(purchases) && onBought != null) {
            onBought.run();
        }
    }

    public void destroy() {
        billingClient.endConnection();
    }

    private boolean grant(List<Purchase> purchases) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (PREMIUM.equals(purchase.getSku())) {
                    Brain_launcher.isPremium = BrainPartsList.isPremium = BrainViewer.isPremium = true;
                    Premium.isPremium = Brain_settings.isPremium = true;
                    return true;
                }
            }
        }
        return false;
    }
}
