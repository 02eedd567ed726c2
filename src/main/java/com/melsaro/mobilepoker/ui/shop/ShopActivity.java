/*
 * Fills the shop screen's three lists (currency packages, tickets and emotiken packages) and turns
 * a click on a row into a buy request. Picking a currency in the spinner sends a local currency
 * change request. The packages and tickets of that currency come back through onCurrencyPackages
 * and onTickets, which replace both the backing list and the list's adapter. A row's position is
 * always the index into its backing list. Purchase results and the two no-money errors go to the
 * message line, and any other error goes to the base screen.
 */
package com.melsaro.mobilepoker.ui.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalBuyCurrencyPackageRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalBuyTicketRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalShopCurrencyChangeRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.data.EmotikenPackageData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.requests.BuyEmotikenPackageRequest;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.googlePay.ShopDialog;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.service.controlers.BuyRingChipsCallback;
import com.melsaro.mobilepoker.ui.service.controlers.BuyTicketsCallback;
import com.melsaro.mobilepoker.ui.service.controlers.ShopEmotikenCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop: pick a currency, then buy one of its currency packages or tickets with the account's
 * money, or buy emotikens. The Google Play button opens the Google Play shop dialog. Each answer
 * (bought, not enough funds) is shown in the message line.
 */
public class ShopActivity extends StockActivity implements BuyRingChipsCallback, BuyTicketsCallback, ShopEmotikenCallback {

    private Spinner currencySpinner;
    private ListView packagesList;
    private ListView ticketsList;
    private ListView emotikensList;
    private TextView messageView;

    /**
     * Holds the currencies in the same order as the spinner's entries, so a spinner position
     * indexes this list; it is replaced in initControllers.
     */
    private List<CurrencyData> currencies = new ArrayList<>();
    /**
     * Each of these three lists is rebuilt together with its adapter, so the click listeners
     * always read the list the rows were made from.
     */
    private List<CurrencyPackage> currencyPackages = new ArrayList<>();
    private List<Ticket> tickets = new ArrayList<>();
    private List<EmotikenPackageData> emotikenPackages = new ArrayList<>();
    /**
     * A value of -1 means no currency has been requested yet; showCurrency compares against this
     * to skip a request for the currency already shown.
     */
    private int shownCurrencyId = -1;

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.shop_activity;
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.shop);
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        currencySpinner = findViewById(R.id.shop_currency_spinner);
        packagesList = findViewById(R.id.shop_packages_list);
        ticketsList = findViewById(R.id.shop_tickets_list);
        emotikensList = findViewById(R.id.shop_emotikens_list);
        messageView = findViewById(R.id.shop_message);

        // The position maps straight into currencyPackages because the adapter's rows were built
        // from that list in the same order.
        packagesList.setOnItemClickListener((parent, view, position, id) ->
                sendLocalMessage(LocalBuyCurrencyPackageRequest.create(currencyPackages.get(position).getId())));
        ticketsList.setOnItemClickListener((parent, view, position, id) ->
                sendLocalMessage(LocalBuyTicketRequest.create(tickets.get(position).getId())));
        // Emotiken purchases go to the server through sendMessage, while packages and tickets go
        // through the local message handler.
        emotikensList.setOnItemClickListener((parent, view, position, id) ->
                sendMessage(BuyEmotikenPackageRequest.create(emotikenPackages.get(position).getId())));
        findViewById(R.id.shop_google_play).setOnClickListener(v -> showPokerDialog(ShopDialog.class));
        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's entries follow the order of currencies, so the position indexes
                // that list directly.
                showCurrency(currencies.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        super.initControllers(screenOrientation, pokerData);
        // The copy is made so the spinner positions stay tied to this list even if the service's
        // list changes later.
        currencies = new ArrayList<>(pokerData.getPlayableCurrencies());
        List<String> names = new ArrayList<>();
        int selected = 0;
        for (CurrencyData currency : currencies) {
            // Since selected is read before the name is added, it equals the index of the matching
            // currency; for example, a default that is the third currency gives 2. With no default
            // or no match it stays 0, and when two ids match, the later one wins.
            if (pokerData.getDefaultCurrency() != null && currency.getId() == pokerData.getDefaultCurrency().getId()) {
                selected = names.size();
            }
            names.add(currency.getName());
        }
        currencySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        // With no currencies the spinner stays empty and no request is sent, so the package and
        // ticket lists stay empty.
        if (!currencies.isEmpty()) {
            currencySpinner.setSelection(selected);
            // The first selection reaches the listener only after layout; the shop loads at once.
            showCurrency(currencies.get(selected).getId());
        }
        // This runs after currencies is filled, so onEmotikenPackages can format each price in its
        // currency.
        onEmotikenPackages(pokerData.getAllEmotikenPackages());
    }

    private void showCurrency(int currencyId) {
        // The spinner listener later reports the selection already loaded here, and this check
        // keeps that from sending a second, identical request.
        if (currencyId != shownCurrencyId) {
            shownCurrencyId = currencyId;
            sendLocalMessage(LocalShopCurrencyChangeRequest.create(currencyId));
        }
    }

    @Override
    public void onCurrencyPackages(List<CurrencyPackage> packages) {
        // A null list is treated as an empty one, which clears the rows.
        currencyPackages = packages != null ? new ArrayList<>(packages) : new ArrayList<>();
        List<String> rows = new ArrayList<>();
        for (CurrencyPackage currencyPackage : currencyPackages) {
            CurrencyData currency = currencyPackage.getCurrency();
            // When a package has no currency, its raw cost amount is shown instead of a formatted
            // value.
            String cost = currency != null
                    ? currency.getUserFriendlyValue(currencyPackage.getCostAmount(), true)
                    : String.valueOf(currencyPackage.getCostAmount());
            rows.add(getResources().getString(R.string.shop_package_row, currencyPackage.getId(), cost));
        }
        packagesList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onTickets(List<Ticket> shopTickets) {
        tickets = shopTickets != null ? new ArrayList<>(shopTickets) : new ArrayList<>();
        List<String> rows = new ArrayList<>();
        for (Ticket ticket : tickets) {
            rows.add(getResources().getString(R.string.ticket_row, ticket.getId(), ticket.getEmotikenValue()));
        }
        ticketsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onBuyCurrencyPackageSuccess() {
        messageView.setText(R.string.shop_bought);
    }

    @Override
    public void onSuccessfullyBoughtTicket(Ticket ticket) {
        messageView.setText(R.string.shop_bought);
    }

    @Override
    public void onNotEnoughFunds() {
        messageView.setText(R.string.shop_not_enough_funds);
    }

    @Override
    public void onEmotikenPackages(List<EmotikenPackageData> packages) {
        emotikenPackages = packages != null ? new ArrayList<>(packages) : new ArrayList<>();
        List<String> rows = new ArrayList<>();
        for (EmotikenPackageData emotikenPackage : emotikenPackages) {
            // The price starts as the raw number and is replaced by the formatted value of the
            // currency whose id matches. If called before currencies is loaded, the raw number
            // stays.
            String price = String.valueOf(emotikenPackage.getPrice());
            for (CurrencyData currency : currencies) {
                if (currency.getId() == emotikenPackage.getCurrencyId()) {
                    price = currency.getUserFriendlyValue(emotikenPackage.getPrice(), true);
                }
            }
            rows.add(getResources().getString(R.string.shop_emotiken_row, emotikenPackage.getAmount(), price));
        }
        emotikensList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onSuccessfullyBought() {
        messageView.setText(R.string.shop_bought);
    }

    /**
     * The server's "not enough money" answers to a purchase are shown in the message line.
     */
    @Override
    public void error(ErrorType errorType, String message) {
        // Both no-money answers use the message line instead of the base screen's toast.
        if (errorType == ErrorType.BUY_EMOTICON_NO_MONEY || errorType == ErrorType.BUY_TICKET_NO_MONEY) {
            onNotEnoughFunds();
        } else {
            super.error(errorType, message);
        }
    }
}
