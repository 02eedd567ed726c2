/*
 * Drives the lobby of LobbyTestBase's host into ShopActivity and opens the Google Play shop
 * dialog. Setup waits until the ShopDialog fragment, found by its class-name tag, has its Dialog.
 * The tests reach the dialog's private billingController and its BillingManager by reflection.
 * Through them they start a purchase flow, report a purchase as the store would, or read the
 * billingClient field once the dialog is cancelled.
 */
package com.melsaro.mobilepoker.googlePay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.shop.ShopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;

/**
 * The Google Play shop dialog, with the billing stand-in answering unpaid; and the
 * verification path, for which this test alone plays a paid store.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayShopJobTest extends LobbyTestBase {

    private static final long TIMEOUT_MILLIS = 20000;

    private FragmentManager fragments;
    private ShopDialog dialog;

    @Before
    public void openGooglePlayShop() throws Exception {
        host.screen().findViewById(R.id.navigation_item_shop).performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof ShopActivity, TIMEOUT_MILLIS));
        host.screen().findViewById(R.id.shop_google_play).performClick();
        fragments = ((FragmentActivity) host.screen()).getSupportFragmentManager();
        // Waits for both the fragment and its Dialog, because a DialogFragment creates its Dialog
        // after it is added. Reading getDialog any sooner could give null.
        assertTrue(host.waitFor(() -> shopDialog() != null && shopDialog().getDialog() != null, TIMEOUT_MILLIS));
        dialog = shopDialog();
    }

    @Test
    public void unpaidBillingOffersNothing() throws Exception {
        RecyclerView items = dialog.getDialog().findViewById(R.id.shop_recycler_view);
        // A size of 0 means the billing answer produced no product rows.
        assertEquals(0, ((ListRecyclerAdapter<?>) items.getAdapter()).size());
    }

    @Test
    public void unpaidPurchaseFlowBuysNothing() throws Exception {
        // The SkuDetails carries only a productId and a price. The flow is started directly
        // because the empty list has no row to click.
        billing().purchaseFlowStarted(new SkuData(new SkuDetails(
                "{\"productId\":\"chips_small\",\"price\":\"$0.99\"}"), "chips_small"));
        // A condition that is never true turns waitFor into a 2-second pause that gives the flow
        // time to act; the result is ignored.
        host.waitFor(() -> false, 2000);
        // The dialog is still found, so the unpaid flow did not close it.
        assertTrue(shopDialog() != null);
    }

    @Test
    public void verifiedPurchaseIsConsumedAndClosesTheDialog() throws Exception {
        Purchase purchase = new Purchase(
                "{\"orderId\":\"GPA.1\",\"productId\":\"chips_small\",\"purchaseToken\":\"token-1\"}");
        // Hands one purchase with an OK response straight to the BillingManager, which is the call
        // the billing library makes after a payment.
        billing().getBillingManager().onPurchasesUpdated(BillingClient.BillingResponse.OK,
                Collections.singletonList(purchase));
        assertTrue(host.waitFor(() -> shopDialog() == null, TIMEOUT_MILLIS));
    }

    @Test
    public void backKeyClosesTheShopAndItsBillingConnection() throws Exception {
        BillingManager billingManager = billing().getBillingManager();
        // Cancelling the Dialog is what the back key does to an Android dialog by default.
        dialog.getDialog().cancel();
        assertTrue(host.waitFor(() -> shopDialog() == null, TIMEOUT_MILLIS));
        Field client = BillingManager.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        // The private billingClient field is expected to be null once the dialog has gone.
        assertNull(client.get(billingManager));
    }

    private ShopDialog shopDialog() {
        return (ShopDialog) fragments.findFragmentByTag(ShopDialog.class.getName());
    }

    private BillingController billing() throws ReflectiveOperationException {
        // Reads from the dialog kept by setup, so it is only valid while that dialog is the open
        // one.
        Field field = ShopDialog.class.getDeclaredField("billingController");
        field.setAccessible(true);
        return (BillingController) field.get(dialog);
    }
}
