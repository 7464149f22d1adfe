/*
 * Stand-in for the Play Store's side of Google Play Billing. The store is absent where the app is
 * hosted (Robolectric), so the library's own client never connects there; with the system property
 * billing.store set to "stand-in", BillingManager takes this client in its place. It answers as the
 * store does for an account with no purchases: it connects, gives the details of the queried
 * products that its small catalogue holds, owns nothing, and a purchase flow ends unpaid (the user
 * backs out). Only a test's own call (give) puts a purchase in the account; the store signs it with
 * no key of the app's, so the app's signature check refuses it. Answers come on the main thread, as
 * the library gives them. The request params show what they ask for only through the library's
 * obfuscated accessors (zza, zzb), which are read here.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PlayStoreStandIn extends BillingClient {
    /** The store's subscriptions, as product-details JSON by product id, in US dollars. */
    private static final Map<String, String> CATALOGUE = new LinkedHashMap<>();

    static {
        subscription("stormwatch_plus_annual", phase(0L, "P1W", 1), phase(29_990_000L, "P1Y", 0));
        subscription("stormwatch_plus_annual_offer", phase(19_990_000L, "P1Y", 1), phase(29_990_000L, "P1Y", 0));
        subscription("stormwatch_plus_monthly", phase(4_990_000L, "P1M", 0));
        subscription("stormwatch_plus_weekly", phase(1_990_000L, "P1W", 0));
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The account's subscriptions: empty unless a test gives one. */
    private final List<Purchase> owned = new ArrayList<>();
    private volatile int state = ConnectionState.DISCONNECTED;

    public PlayStoreStandIn(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** A pricing phase: cycles 0 renews for good, else a first phase of that many periods (free at 0 micros). */
    private static String phase(long micros, String period, int cycles) {
        String price = micros == 0 ? "Free" : String.format(Locale.US, "$%.2f", micros / 1_000_000.0);
        return "{\"priceAmountMicros\":" + micros + ",\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"" + price
                + "\",\"billingPeriod\":\"" + period + "\",\"recurrenceMode\":" + (cycles == 0 ? 1 : 2)
                + ",\"billingCycleCount\":" + cycles + "}";
    }

    /** One base plan with one offer of these pricing phases, in order. */
    private static void subscription(String id, String... phases) {
        CATALOGUE.put(id, "{\"productId\":\"" + id + "\",\"type\":\"subs\",\"title\":\"" + id + "\",\"name\":\"" + id
                + "\",\"description\":\"\",\"subscriptionOfferDetails\":[{\"basePlanId\":\"" + id + "\",\"offerIdToken\":\""
                + id + "-token\",\"offerTags\":[],\"pricingPhases\":[" + String.join(",", phases) + "]}]}");
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /** A test's own call: the account holds this subscription, and the next purchase flow ends with it. */
    public void give(Purchase purchase) {
        owned.add(purchase);
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        state = ConnectionState.CONNECTING;
        // The store answers a moment later; a connection ended before then is never set up.
        main.post(() -> {
            if (state == ConnectionState.CLOSED) return;
            state = ConnectionState.CONNECTED;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    @Override
    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return state;
    }

    @Override
    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        // Unlike the library's client, which answers SERVICE_DISCONNECTED until setup is done,
        // this answers in any connection state. A product missing from the catalogue, or asked for
        // as any type but subs, is left out of the list.
        List<ProductDetails> found = new ArrayList<>();
        for (Object item : params.zza()) {
            QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) item;
            String json = CATALOGUE.get(product.zza());
            if (json == null || !ProductType.SUBS.equals(product.zzb())) continue;
            try {
                found.add(new ProductDetails(json));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        main.post(() -> detailsListener.onProductDetailsResponse(result(BillingResponseCode.OK), found));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        queryPurchasesAsync(params.zza(), purchasesListener);
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener purchasesListener) {
        // Asking for in-app products always gets an empty list, and a given purchase is listed
        // under subs whatever its own type.
        List<Purchase> answer = ProductType.SUBS.equals(productType) ? new ArrayList<>(owned) : new ArrayList<>();
        main.post(() -> purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), answer));
    }

    /** The purchase screen opens; unless a test gave a purchase, the user leaves it without paying. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Unlike the store, which delivers the purchase of the product the params launch, this
        // delivers every given purchase. It also returns OK before the connection is set up, where
        // the library's client answers SERVICE_DISCONNECTED.
        List<Purchase> paid = owned.isEmpty() ? null : new ArrayList<>(owned);
        main.post(() -> listener.onPurchasesUpdated(
                result(paid == null ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK), paid));
        return result(BillingResponseCode.OK);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        // Every acknowledgement is answered OK, whatever token the params carry, where the store
        // checks the token.
        main.post(() -> ackListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    /**
     * Each call that uses this throws, where the library's client returns a result or answers its
     * listener.
     */
    private static UnsupportedOperationException unused() {
        return new UnsupportedOperationException("The app does not call this");
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        throw unused();
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener l) {
        throw unused();
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener l) {
        throw unused();
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener l) {
        throw unused();
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        throw unused();
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {
        throw unused();
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {
        throw unused();
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener l) {
        throw unused();
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {
        throw unused();
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {
        throw unused();
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener l) {
        throw unused();
    }

    @Override
    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener l) {
        throw unused();
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        throw unused();
    }
}
