/*
 * Stand-in for the Play Billing Library's client (1.x API). No store is reached. A product is
 * owned, and a purchase of it goes through, only once a test's own call has put its id in
 * PAID_BY_TEST; otherwise the user is taken to have cancelled. The connection and purchases are
 * answered later on the main thread, as the service does.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {
    public static final Set<String> PAID_BY_TEST = new HashSet<>();

    public @interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        handler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(BillingResponse.OK);
        });
    }

    public void endConnection() {
        ready = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> owned = new ArrayList<>();
        for (String sku : PAID_BY_TEST) {
            owned.add(new Purchase(sku));
        }
        return new Purchase.PurchasesResult(owned);
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        boolean paid = PAID_BY_TEST.contains(params.sku);
        List<Purchase> bought = new ArrayList<>();
        bought.add(new Purchase(params.sku));
        handler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                paid ? BillingResponse.OK : BillingResponse.USER_CANCELED, paid ? bought : null));
        return BillingResponse.OK;
    }
}
