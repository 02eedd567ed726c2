/*
 * Lays out the community cards and the pot displays in the middle of a poker table. The
 * constructor builds three fixed rows of five card views, and fillRow shows as many of them as the
 * given lists hold. The pot ChipsViews and the total-pot view live in containers handed in through
 * setters, which setPot, setTotalPot and resetData read at each call. parseTableInformationData
 * refreshes all three parts from one server update, and resetData blanks them.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDetailData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

/**
 * The middle of the table: the community cards (one row, plus two more when the board is run
 * twice), the pots and the total pot. The pot container holds one ChipsView per pot, in the order
 * of the table's pot list.
 */
public class TableCardsAndPotsView extends LinearLayout {

    private static final int CARDS_PER_ROW = 5;
    private static final int CARD_WIDTH_DP = 28;
    private static final int CARD_HEIGHT_DP = 40;

    private final LinearLayout sharedRow;
    private final LinearLayout runTwiceRow1;
    private final LinearLayout runTwiceRow2;
    private ViewGroup chipsPotContainer;
    private View totalPotContainer;

    public TableCardsAndPotsView(@NonNull Context context) {
        this(context, null);
    }

    public TableCardsAndPotsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Rows are added in this order so the shared board sits between the two run-twice boards;
        // each row starts hidden.
        runTwiceRow1 = addCardRow(context);
        sharedRow = addCardRow(context);
        runTwiceRow2 = addCardRow(context);
    }

    /**
     * setPot adds ChipsViews to this caller-supplied container and never removes any.
     */
    public void setChipsPotContainer(ViewGroup chipsPotContainer) {
        this.chipsPotContainer = chipsPotContainer;
    }

    public ViewGroup getChipsPotContainer() {
        return chipsPotContainer;
    }

    public void setTotalPot(View totalPotContainer) {
        this.totalPotContainer = totalPotContainer;
    }

    /**
     * The total pot is what the pots hold plus what the players have bet in this round. It is
     * hidden while it is 0.
     */
    public void setTotalPot(TableData tableData, boolean animate) {
        // findTextView returns null for a null view too, so this check also covers
        // setTotalPot(View) not having been called yet.
        TextView label = findTextView(totalPotContainer);
        if (label == null) {
            return;
        }
        // Example: pots of 300 and 150 plus bids of 50 and 50 still in front of players give 550.
        long total = 0;
        TableInformationData tableInformation = tableData.getTableInformation();
        if (tableInformation.getPotDetail() != null) {
            for (PotDetailData pot : tableInformation.getPotDetail()) {
                total += pot.getAmount();
            }
        }
        if (tableInformation.getPlayers() != null) {
            for (PlayerData playerData : tableInformation.getPlayers()) {
                if (playerData != null) {
                    total += playerData.getMoneyBid();
                }
            }
        }
        if (total <= 0) {
            // INVISIBLE rather than GONE keeps the space, so the layout does not shift when the
            // pot appears.
            totalPotContainer.setVisibility(View.INVISIBLE);
            return;
        }
        // The blind from the table summary is passed along with the amount for the formatting.
        label.setText(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(total,
                tableData.getTableSummariesData().getBlind(), getContext()));
        totalPotContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the cards, the pots and the total pot.
     */
    public void resetData() {
        // All three lists null hide every card and every row.
        setCards(null, null, null, false);
        if (chipsPotContainer != null) {
            for (int i = 0; i < chipsPotContainer.getChildCount(); i++) {
                // Pot views are hidden, not removed, so setPot can reuse them.
                chipsPotContainer.getChildAt(i).setVisibility(View.GONE);
            }
        }
        if (totalPotContainer != null) {
            totalPotContainer.setVisibility(View.INVISIBLE);
        }
    }

    public void parseTableInformationData(TableData tableData, TableInformationData tableInformation) {
        // Cards and pots come from the given table information, while setTotalPot reads the table
        // information held by tableData.
        setCards(tableInformation.getPublicCards(), tableInformation.getCommunityCardsR2T1(),
                tableInformation.getCommunityCardsR2T2(), false);
        setPot(tableData, tableInformation.getPotDetail());
        setTotalPot(tableData, false);
    }

    public void setCards(List<CardData> sharedCards, List<CardData> runTwice1, List<CardData> runTwice2, boolean animate) {
        fillRow(sharedRow, sharedCards);
        fillRow(runTwiceRow1, runTwice1);
        fillRow(runTwiceRow2, runTwice2);
    }

    /**
     * Shows the board of the new round; the listener, when there is one, runs once it is shown.
     */
    public void addSharedCards(GameStatusChangedData gameStatusChangedData, int handNumber, @Nullable Runnable onCardsAdded) {
        List<CardData> allCards = gameStatusChangedData.getAllCardsList();
        // A null or empty list leaves the shared row as it was.
        if (allCards != null && !allCards.isEmpty()) {
            fillRow(sharedRow, allCards);
        }
        if (onCardsAdded != null) {
            // Runs at once on the caller's thread, whether or not any cards were shown.
            onCardsAdded.run();
        }
    }

    /**
     * One ChipsView per pot, in the pot list's order; pots of 0 are hidden. Missing ChipsViews are
     * added to the pot container.
     */
    public void setPot(TableData tableData, List<PotDetailData> pots) {
        if (chipsPotContainer == null) {
            return;
        }
        int count = pots == null ? 0 : pots.size();
        // The container only grows: children left over from a hand with more pots stay and are
        // hidden by the loop below.
        while (chipsPotContainer.getChildCount() < count) {
            ChipsView chipsView = new ChipsView(getContext());
            chipsView.setVisibility(View.GONE);
            chipsPotContainer.addView(chipsView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < chipsPotContainer.getChildCount(); i++) {
            View child = chipsPotContainer.getChildAt(i);
            // Example: three children and pots of 500 and 0 fill the first child and hide the
            // second and third.
            long amount = i < count ? pots.get(i).getAmount() : 0;
            // A child that is not a ChipsView is hidden even when its amount is positive.
            if (amount > 0 && child instanceof ChipsView) {
                ((ChipsView) child).setBalance(tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(amount,
                        tableData.getTableSummariesData().getBlind(), getContext()));
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    private LinearLayout addCardRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < CARDS_PER_ROW; i++) {
            CardView cardView = new CardView(context);
            // Pixel sizes are truncated: at density 2.75 a card is 77 by 110 px with 5 px margins.
            LayoutParams params = new LayoutParams((int) (CARD_WIDTH_DP * density), (int) (CARD_HEIGHT_DP * density));
            params.setMargins((int) (2 * density), (int) (2 * density), (int) (2 * density), (int) (2 * density));
            row.addView(cardView, params);
        }
        row.setVisibility(View.GONE);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static void fillRow(LinearLayout row, List<CardData> cards) {
        int count = cards == null ? 0 : cards.size();
        for (int i = 0; i < row.getChildCount(); i++) {
            // The cast holds because addCardRow fills each row with CardViews only.
            CardView cardView = (CardView) row.getChildAt(i);
            // Cards past the fifth are ignored, since the loop runs over the five children.
            if (i < count) {
                cardView.setCardDrawable("card_player_type", cards.get(i));
                cardView.setVisibility(View.VISIBLE);
            } else {
                // Unused slots are reset and hidden so no card from an earlier hand remains on
                // screen.
                cardView.resetData();
                cardView.setVisibility(View.GONE);
            }
        }
        row.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The view itself when it is a TextView, otherwise its first TextView child.
     */
    static TextView findTextView(View view) {
        // The search is depth-first in child order, and subclasses of TextView such as Button also
        // match.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
