// Stand-in for Google Play Billing's Purchase (not served here). Only BillingClient.purchaseForTest,
// a test's own call, makes one.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String productId;
    final String productType;
    private final String purchaseToken;
    volatile boolean acknowledged;

    Purchase(String productId, String productType, String purchaseToken) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @Override
    public String toString() {
        return "Purchase{products=" + getProducts() + ", acknowledged=" + acknowledged + "}";
    }
}
