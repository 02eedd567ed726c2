/*
 * Base class for the gift tabs, which list gifts for the default currency and let the player
 * unlock them with points. When the game service connects, the fragment takes the default
 * currency's gifts and points balance from PokerData and calls updateUI; later server updates
 * arrive through updateGifts and playerBalanceChanged. updateUI passes the gifts through the
 * subclass's getFilteredGifts, switches between the list and the empty message, rebuilds the
 * RecyclerView and writes the points line. Each row's unlock button sends a GiftUnlockRequest, and
 * a successful unlock is answered only with a toast.
 */
package com.melsaro.mobilepoker.ui.gifts;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;
import com.melsaro.mobilepoker.communication.server.messages.requests.GiftUnlockRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.ui.common.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.adapter.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.adapter.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.service.controlers.GiftUnlockCallback;
import com.melsaro.mobilepoker.ui.service.controlers.GiftsCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.List;
import java.util.Locale;

public abstract class GiftsFragment extends StockFragment implements GiftsCallback, GiftUnlockCallback {

    private RecyclerView itemsRecyclerView;
    private PokerTextView noItemsMessage;

    private PokerTextView yourPointsTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // updateUI relies on these three views, so it needs onCreateView to have run first.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        itemsRecyclerView = rootView.findViewById(R.id.gifts_recycler_view);
        yourPointsTextView = rootView.findViewById(R.id.gifts_your_points);
        noItemsMessage = rootView.findViewById(R.id.no_gifts_message);
        return rootView;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // The points balance may be null; setYourPoints and onBindGiftItem both treat null as 0
        // points.
        CurrencyBalanceData pointsCurrencyBalance = pokerData.getPointsCurrencyBalance(pokerData.getDefaultCurrency());
        updateUI(pokerData.getGiftsForCurrency(pokerData.getDefaultCurrency().getId()), pokerData.getDefaultCurrency(), pointsCurrencyBalance);
    }

    protected void updateUI(List<GiftData> gifts, CurrencyData currency, CurrencyBalanceData balance) {
        // Visibility depends on the filtered count, not the input count, so a non-empty gift list
        // can still show the empty message if the subclass filters out every gift.
        List<GiftData> filteredGifts = getFilteredGifts(gifts);
        if (filteredGifts.size() > 0) {
            itemsRecyclerView.setVisibility(View.VISIBLE);
            noItemsMessage.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the list's space in the layout while the message
            // shows.
            itemsRecyclerView.setVisibility(View.INVISIBLE);
            noItemsMessage.setVisibility(View.VISIBLE);
        }
        // The list is rebuilt even when empty, so rows from an earlier update are replaced by an
        // empty adapter.
        setupRecyclerView(filteredGifts, currency, balance);

        setYourPoints(balance);

    }

    private void setYourPoints(CurrencyBalanceData pointsBalance) {
        // Example: a balance of 1250 formats the placeholder string with 1250, and the code below
        // then finds where those digits sit and colours them.
        long points = pointsBalance != null ? pointsBalance.getValue() : 0;
        String yourPoints = getString(R.string.your_points_with_placeholder, points);
        // The span starts where the number's digits first appear in the formatted text; for 1250
        // at index 13 it covers indices 13 up to 17, with 17 excluded.
        int offset = yourPoints.indexOf(String.valueOf(points));
        int pointsLength = String.valueOf(points).length();
        SpannableString spannableString = new SpannableString(yourPoints);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), offset, pointsLength + offset, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        yourPointsTextView.setText(spannableString);
    }

    /**
     * Returns the subset of gifts a tab lists. updateUI uses it both for visibility and for the
     * rows and calls size() on it, so it must not return null.
     */
    protected abstract List<GiftData> getFilteredGifts(List<GiftData> gifts);

    private void setupRecyclerView(List<GiftData> gifts, CurrencyData currency, CurrencyBalanceData pointBalance) {
        // A new layout manager, binder and adapter are created on every call, so each update
        // replaces the list wholesale.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        itemsRecyclerView.setLayoutManager(layoutManager);

        GiftItemHolderFactory itemHolderFactory = new GiftItemHolderFactory();

        // Holders that are not GiftViewHolder are left unbound, so only gift rows get text and
        // click handlers.
        RecyclerViewBinder<GiftData> viewBinder = new RecyclerViewBinder<GiftData>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, GiftData giftData, int position) {
                if (holder instanceof GiftItemHolderFactory.GiftViewHolder) {
                    // currency and pointBalance are captured from this setupRecyclerView call, so
                    // rows keep showing the balance passed to the last updateUI.
                    GiftsFragment.this.onBindGiftItem((GiftItemHolderFactory.GiftViewHolder) holder, giftData, currency, pointBalance);
                }
            }

            @Override
            public int getItemType(int position) {
                // Every row uses the same view type, ITEM.
                return RecyclerItemType.ITEM;
            }
        };

        ListRecyclerAdapter<GiftData> recyclerAdapter = new ListRecyclerAdapter<>(itemHolderFactory, viewBinder);
        recyclerAdapter.notify(gifts);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(itemsRecyclerView.getContext(), layoutManager.getOrientation());
        // The list is set up again on every update, so the divider is added only the first time.
        if (itemsRecyclerView.getItemDecorationCount() == 0) {
            itemsRecyclerView.addItemDecoration(dividerItemDecoration);
        }
        itemsRecyclerView.setAdapter(recyclerAdapter);
    }

    private void onBindGiftItem(GiftItemHolderFactory.GiftViewHolder holder, GiftData giftData, CurrencyData currency, CurrencyBalanceData balance) {
        long points = balance != null ? balance.getValue() : 0;
        // Example: 500 points enables a gift that needs 300 and disables one that needs 800; with
        // no balance the points count as 0, so only gifts needing 0 points or fewer are enabled.
        boolean canUnlock = points >= giftData.getPointsRequired();
        holder.unlockButton.setEnabled(canUnlock);
        String buttonText = getContext().getString(R.string.unlock);
        // The percentage is added only for gifts that can be unlocked and need points. For
        // example, progress 40 shows the unlock text followed by " (40%)", and %% prints a literal
        // percent sign. A gift needing 0 points shows the plain text even when enabled.
        if (canUnlock && giftData.getPointsRequired() != 0) {
            int progress = giftData.getProgress();
            holder.unlockButton.setText(String.format(Locale.getDefault(), "%s (%d%%)", buttonText, progress));
        } else {
            holder.unlockButton.setText(buttonText);
        }
        // The row shows the amount remaining, formatted by the currency, not the total amount.
        holder.valueTextView.setText(currency.getUserFriendlyValue(giftData.getAmountRemaining(), true));

        String type;
        // The server's numeric type is mapped through GiftType; any type other than the four
        // listed cases gets the not-available label.
        switch (GiftType.getByValue(giftData.getType())) {
            case SIGNUP_BONUS:
                type = getString(R.string.signup_bonus);
                break;
            case DEPOSIT_BONUS:
                type = getString(R.string.deposit_bonus);
                break;
            case RAKE_BACK:
                type = getString(R.string.rake_back);
                break;
            case FREE_ROLLS:
                type = getString(R.string.free_rolls);
                break;
            default:
                type = getString(R.string.not_available_short);
        }
        holder.typeTextView.setText(type);
        // The listener is set again on every bind, so a reused holder always unlocks the gift it
        // currently shows.
        holder.unlockButton.setOnClickListener(view -> unlockGift(giftData));
    }

    @Override
    public void updateGifts(List<GiftData> gifts, CurrencyData currency, CurrencyBalanceData pointsBalance) {
        updateUI(gifts, currency, pointsBalance);
    }

    @Override
    public void giftUnlocked(GiftUnlockedData giftUnlockedData) {
        // The unlock data is not read, and the list is not refreshed here.
        Toast.makeText(getContext(), R.string.successfully_unlocked_bonus, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void playerBalanceChanged(CurrencyBalanceData playerCurrencyBalance) {
        // Only the points text changes here; the unlock buttons' enabled state changes only on the
        // next updateUI.
        setYourPoints(playerCurrencyBalance);
    }

    private void unlockGift(GiftData item) {
        // The request carries the gift's id and its total amount, not the remaining amount shown
        // in the row.
        getStockActivity().sendMessage(
                GiftUnlockRequest.create(item.getId(), item.getAmountTotal())
        );
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_gifts_layout;
    }

}
