/*
 * Answers BillingClient calls from in-memory state and posts each listener call to the main
 * looper, so an answer arrives only when that looper runs. nextPurchaseCompletes is static, so it
 * is shared by every instance and kept across tests until a flow uses it. The purchase list and
 * the connection flag belong to one instance, so a freshly built client starts with no purchases.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Google Play Store behind Play Billing (the store app and its billing service
 * can't be had here; the billing library itself is the real one). It answers as the store does for
 * a user who has bought nothing: the "premium" subscription is listed with its weekly, monthly and
 * yearly base plans (trial and non-trial), and no purchase exists. A purchase succeeds only after a
 * test's own call to {@link #completeNextPurchase()}; the purchase flow then reports it through
 * the PurchasesUpdatedListener, later purchase queries return it, and acknowledgePurchase succeeds.
 * Every answer is delivered on the main thread, as the library does.
 *
 * It is in this package because ProductDetails is built only from the store's JSON through its
 * package-private constructor. BillingClient.Builder.build() returns it under Robolectric (see
 * src/test/java/com/rl/transcribe/testing/ShadowBillingClientBuilder.kt).
 */
public class StoreStandIn extends BillingClient {
    private static boolean nextPurchaseCompletes;

    private final PurchasesUpdatedListener listener;
    private final List<Purchase> purchases = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connected;

    public StoreStandIn(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Called by a test only: the next purchase flow succeeds. */
    public static void completeNextPurchase() {
        nextPurchaseCompletes = true;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static final String PLANS =
        "{\"productId\":\"premium\",\"type\":\"subs\",\"title\":\"Premium (Transcribe)\","
            + "\"name\":\"Premium\",\"description\":\"Premium\",\"skuDetailsToken\":\"standin\","
            + "\"subscriptionOfferDetails\":["
            + plan("premium-week", "P1W", 2990000L, "$2.99", true)
            + "," + plan("premium", "P1M", 7990000L, "$7.99", true)
            + "," + plan("premium12", "P1Y", 39990000L, "$39.99", true)
            + "," + plan("premium-trial-week", "P1W", 2990000L, "$2.99", false)
            + "," + plan("premium-trial-month", "P1M", 7990000L, "$7.99", false)
            + "," + plan("premium-trial-year", "P1Y", 39990000L, "$39.99", false)
            + "]}";

    // Each base plan comes with one offer of two phases, first period then the renewing price: an
    // introductory first period at half price, or for the trial plans a free 3-day trial.
    private static String plan(String id, String period, long micros, String price, boolean intro) {
        String first = intro
            ? phase(micros / 2, String.format(java.util.Locale.US, "$%.2f", micros / 2 / 1e6), period, 2, 1)
            : phase(0L, "Free", "P3D", 2, 1);
        return "{\"basePlanId\":\"" + id + "\",\"offerId\":\"" + id + "-offer\",\"offerIdToken\":\""
            + id + "-token\",\"offerTags\":[],\"pricingPhases\":[" + first + ","
            + phase(micros, price, period, 1, 0) + "]}";
    }

    private static String phase(long micros, String price, String period, int mode, int cycles) {
        return "{\"priceAmountMicros\":" + micros + ",\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\""
            + price + "\",\"billingPeriod\":\"" + period + "\",\"recurrenceMode\":" + mode
            + ",\"billingCycleCount\":" + cycles + "}";
    }

    @Override
    public int getConnectionState() {
        return connected ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override
    public void endConnection() {
        connected = false;
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        // The params are ignored: the premium product is returned whatever was asked for, where
        // Play returns only the requested products.
        main.post(() -> {
            try {
                l.onProductDetailsResponse(result(BillingResponseCode.OK),
                    new ArrayList<>(Collections.singletonList(new ProductDetails(PLANS))));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        // The params are ignored, so every purchase is returned whatever product type is queried,
        // where Play filters by type.
        main.post(() -> l.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>(purchases)));
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener l) {
        queryPurchasesAsync((QueryPurchasesParams) null, l);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!nextPurchaseCompletes) {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
            return result(BillingResponseCode.OK);
        }
        nextPurchaseCompletes = false;
        Purchase purchase = purchase("standin-token-" + (purchases.size() + 1), false);
        purchases.add(purchase);
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK),
            new ArrayList<>(Collections.singletonList(purchase))));
        return result(BillingResponseCode.OK);
    }

    private static Purchase purchase(String token, boolean acknowledged) {
        try {
            JSONObject json = new JSONObject()
                .put("orderId", "GPA.standin")
                .put("packageName", "com.rl.transcribe")
                .put("productId", "premium")
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0)
                .put("purchaseToken", token)
                .put("autoRenewing", true)
                .put("acknowledged", acknowledged);
            // The signature is empty, where Play signs each purchase's JSON.
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        for (int i = 0; i < purchases.size(); i++) {
            if (purchases.get(i).getPurchaseToken().equals(params.getPurchaseToken())) {
                purchases.set(i, purchase(params.getPurchaseToken(), true));
                main.post(() -> l.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
                return;
            }
        }
        main.post(() -> l.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED)));
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Every feature is reported as unsupported, where Play answers per feature and device.
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) {
        throw new UnsupportedOperationException("not sold by this app");
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {
        throw new UnsupportedOperationException("not used by this app");
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {
        throw new UnsupportedOperationException("not used by this app");
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) {
        throw new UnsupportedOperationException("not used by this app");
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {
        throw new UnsupportedOperationException("not used by this app");
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {
        throw new UnsupportedOperationException("not used by this app");
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) {
        throw new UnsupportedOperationException("not used by this app");
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener l) {
        throw new UnsupportedOperationException("not used by this app");
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) {
        throw new UnsupportedOperationException("not used by this app");
    }
}
