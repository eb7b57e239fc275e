// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), which is
// not served here. It offers the app's five subscriptions at plain prices and owns nothing:
// purchase queries answer with no purchases, and a purchase exists only after a test calls
// purchaseForTest. Connecting always succeeds. Only the members the app calls are here.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingClient {

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }

    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }

    /** The store's products: the subscriptions the app names, each with one weekly/monthly/yearly base plan. */
    static final List<ProductDetails> CATALOGUE = Arrays.asList(
            ProductDetails.subscription("com.talsania.aianywhere.weeklysale", "Weekly (sale)", "$2.99", 2_990_000L, "P1W"),
            ProductDetails.subscription("com.talsania.aianywhere.weekly", "Weekly", "$4.99", 4_990_000L, "P1W"),
            ProductDetails.subscription("com.talsania.aianywhere.monthly", "Monthly", "$9.99", 9_990_000L, "P1M"),
            ProductDetails.subscription("com.talsania.aianywhere.yearly", "Yearly", "$49.99", 49_990_000L, "P1Y"),
            ProductDetails.subscription("com.talsania.aianywhere.weeklyflashsale", "Weekly (flash sale)", "$1.99", 1_990_000L, "P1W"));

    /** Purchases owned on this device: empty unless a test called purchaseForTest. */
    static final List<Purchase> OWNED = new CopyOnWriteArrayList<>();
    private static final List<BillingClient> CLIENTS = new CopyOnWriteArrayList<>();

    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            BillingClient client = new BillingClient(listener);
            CLIENTS.add(client);
            return client;
        }
    }

    public boolean isReady() {
        return ready;
    }

    /** Reports success on the main thread after this returns, as Play does. */
    public void startConnection(BillingClientStateListener stateListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = owned(params.purchaseToken);
        if (purchase != null) purchase.acknowledged = true;
        responseListener.onAcknowledgePurchaseResponse(purchase != null
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = owned(params.purchaseToken);
        if (purchase != null) OWNED.remove(purchase);
        responseListener.onConsumeResponse(purchase != null
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"), params.purchaseToken);
    }

    /**
     * No purchase screen exists here: the flow always ends as if the user backed out, reported to
     * the purchase listener on the main thread and as the returned result. Nothing is bought.
     */
    public BillingResult launchBillingFlow(android.app.Activity activity, BillingFlowParams params) {
        if (!ready) return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready");
        BillingResult cancelled = new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPurchasesUpdated(cancelled, null);
        });
        return cancelled;
    }

    private static Purchase owned(String token) {
        for (Purchase purchase : OWNED) if (purchase.getPurchaseToken().equals(token)) return purchase;
        return null;
    }

    /**
     * Test-only: records a completed, unacknowledged purchase of productId and reports it to every
     * client's purchase listener, as Play does when a user finishes the purchase flow. Nothing in
     * the app calls this, so the app never owns anything by itself.
     */
    public static Purchase purchaseForTest(String productId) {
        String type = ProductType.INAPP;
        for (ProductDetails details : CATALOGUE) if (details.getProductId().equals(productId)) type = details.getProductType();
        Purchase purchase = new Purchase(productId, type, "test-token-" + (OWNED.size() + 1));
        OWNED.add(purchase);
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        for (BillingClient client : CLIENTS) {
            if (client.listener != null) client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), purchases);
        }
        return purchase;
    }

    /** Test-only: forgets every purchase and client. */
    public static void resetForTest() {
        OWNED.clear();
        CLIENTS.clear();
    }
}
