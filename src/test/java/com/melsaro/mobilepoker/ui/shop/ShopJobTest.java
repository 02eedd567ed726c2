/*
 * Opens the shop from the lobby's navigation item, waits until all three of its lists are filled,
 * then buys by clicking rows and reads the result from the shop's message view. Every purchase
 * clears that message first, so a wait only passes on text set by the click just made.
 */
package com.melsaro.mobilepoker.ui.shop;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop sells currency packages, tickets and emotikens for the account's money, and says
 * when the money is short.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobTest extends LobbyTestBase {

    private static final long TIMEOUT_MILLIS = 20000;

    private ShopActivity shop;

    @Before
    public void openShop() throws Exception {
        host.screen().findViewById(R.id.navigation_item_shop).performClick();
        assertTrue(host.waitFor(() -> host.screen() instanceof ShopActivity, TIMEOUT_MILLIS));
        shop = (ShopActivity) host.screen();
        // rows() counts 0 until a list has an adapter, so this waits for 3 packages, 2 tickets and
        // 2 emotikens to arrive.
        assertTrue(host.waitFor(() -> rows(R.id.shop_packages_list) == 3 && rows(R.id.shop_tickets_list) == 2
                && rows(R.id.shop_emotikens_list) == 2, TIMEOUT_MILLIS));
    }

    @Test
    public void buysPackageTicketAndEmotikens() throws Exception {
        assertTrue(buy(R.id.shop_packages_list, 0, R.string.shop_bought));
        assertTrue(buy(R.id.shop_tickets_list, 0, R.string.shop_bought));
        assertTrue(buy(R.id.shop_emotikens_list, 0, R.string.shop_bought));
    }

    /**
     * Position 2 is the last of the three packages, and position 1 is the last of the two tickets
     * and of the two emotikens; these are the rows the account's money can't cover.
     */
    @Test
    public void notEnoughFundsShowsItsMessage() throws Exception {
        // Package and ticket are refused by the app's own check, emotikens by the server.
        assertTrue(buy(R.id.shop_packages_list, 2, R.string.shop_not_enough_funds));
        assertTrue(buy(R.id.shop_tickets_list, 1, R.string.shop_not_enough_funds));
        assertTrue(buy(R.id.shop_emotikens_list, 1, R.string.shop_not_enough_funds));
    }

    private boolean buy(int listId, int position, int expectedMessage) throws InterruptedException {
        TextView message = shop.findViewById(R.id.shop_message);
        // Clearing the message keeps a message left by the previous purchase from passing this
        // wait.
        message.setText("");
        ListView list = shop.findViewById(listId);
        // A fresh row view is built by the adapter and passed as the clicked view, and the
        // position is also used as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Returns false when the expected text hasn't appeared within the timeout; the caller
        // asserts on it.
        return host.waitFor(() -> shop.getString(expectedMessage).equals(message.getText().toString()), TIMEOUT_MILLIS);
    }

    private int rows(int listId) {
        ListView list = shop.findViewById(listId);
        // A list with no adapter yet counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }
}
