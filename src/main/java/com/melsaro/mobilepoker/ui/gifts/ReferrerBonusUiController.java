/*
 * Shows refer-a-friend bonuses in a grid and lets the player request the referrer gift tied to
 * each one. The constructor builds the adapter and picks the column count. initView attaches them
 * to the RecyclerView, init supplies the currency and the player's member id, and updateData
 * pushes a new bonus list into the adapter. Which of the grid or the no-bonuses message shows is
 * decided while rows are bound: binding a bonus row shows the grid, binding the empty holder shows
 * the message. init must run before any row is bound, because onBind formats amounts with the
 * stored currency and compares member ids with myId.
 */
package com.melsaro.mobilepoker.ui.gifts;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.communication.server.messages.requests.GiftUnlockRequest;
import com.melsaro.mobilepoker.ui.common.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.adapter.RecyclerItemType;
import com.melsaro.mobilepoker.ui.common.adapter.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockUIController;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.List;
import java.util.Locale;

public class ReferrerBonusUiController extends StockUIController<List<RAFBonusData>> {

    private RecyclerView itemsRecyclerView;
    private PokerTextView noBonusesView;

    private final ItemHolderFactory itemHolderFactory;
    private final RecyclerViewBinder<RAFBonusData> viewBinder;
    private final ListRecyclerAdapter<RAFBonusData> recyclerAdapter;
    /**
     * Fixed at construction; because the field is final, this instance keeps the same column
     * count.
     */
    private final int spanCount;

    /**
     * currency and myId are set by init, not by the constructor; until then currency is null and
     * myId is 0.
     */
    private CurrencyData currency;
    private int myId;

    public ReferrerBonusUiController(StockActivity activity) {
        super(activity);
        itemHolderFactory = new ReferBonusItemHolderFactory();
        // The empty-view branch depends on ReferBonusItemHolderFactory producing an
        // EmptyViewHolder, since getItemType always reports ITEM.
        viewBinder = new RecyclerViewBinder<RAFBonusData>() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, RAFBonusData bonus, int position) {
                if (holder instanceof ReferBonusItemHolderFactory.ReferBonusViewHolder) {
                    onBind((ReferBonusItemHolderFactory.ReferBonusViewHolder) holder, bonus);
                } else if (holder instanceof ReferBonusItemHolderFactory.EmptyViewHolder) {
                    onEmptyView();
                }
            }

            @Override
            public int getItemType(int position) {
                return RecyclerItemType.ITEM;
            }
        };
        recyclerAdapter = new ListRecyclerAdapter<>(itemHolderFactory, viewBinder);

        // Columns follow the orientation when the controller is built: 2 in any portrait mode, 3
        // otherwise.
        if (activity.getScreenOrientation().isAnyPortrait()) {
            spanCount = 2;
        } else {
            spanCount = 3;
        }
    }

    public void init(CurrencyData currency, int id) {
        this.currency = currency;
        this.myId = id;
    }

    @Override
    public void initView(View rootView) {
        itemsRecyclerView = rootView.findViewById(R.id.bonus_recycler_view);
        // Because the adapter already exists from the constructor, updateData can fill it before
        // or after this attaches it.
        itemsRecyclerView.setLayoutManager(new GridLayoutManager(itemsRecyclerView.getContext(), spanCount));
        itemsRecyclerView.setAdapter(recyclerAdapter);
        noBonusesView = rootView.findViewById(R.id.no_bonuses_view);
    }

    @Override
    public void updateData(List<RAFBonusData> data) {
        // Visibility of the grid and the message is not touched here; it changes only as rows are
        // bound.
        recyclerAdapter.notify(data);
    }

    public void onGiftUnlocked(GiftUnlockedData giftUnlockedData) {
        // The unlock data is not read and no rows are refreshed, so a button disabled by a tap
        // stays disabled until its row is bound again.
        Toast.makeText(stockActivity, R.string.successfully_unlocked_bonus, Toast.LENGTH_SHORT).show();
    }

    /**
     * Empty state: the message shows and the grid becomes INVISIBLE, keeping its space.
     */
    private void onEmptyView() {
        noBonusesView.setVisibility(View.VISIBLE);
        itemsRecyclerView.setVisibility(View.INVISIBLE);
    }

    private void onBind(ReferBonusItemHolderFactory.ReferBonusViewHolder holder, RAFBonusData bonus) {
        // Every bound bonus row switches back to the grid, undoing an earlier empty state.
        noBonusesView.setVisibility(View.GONE);
        itemsRecyclerView.setVisibility(View.VISIBLE);

        Resources resources = holder.percentImage.getResources();
        Resources.Theme theme = holder.percentImage.getContext().getTheme();

        // The icon reflects only the unlock state: the normal icon when unlocked, the disabled one
        // otherwise.
        if (bonus.isUnlocked()) {
            holder.percentImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.table_icon, theme));
        } else {
            holder.percentImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.table_icon_disabled, theme));
        }

        // The button's percent has three cases. Another member's bonus with a referrer gift shows
        // that gift's progress. The player's own bonus shows 100 if unlocked and 0 if not. Another
        // member's bonus without a referrer gift shows 0. Example: a player with id 7 sees 60 for
        // member 12's bonus whose referrer gift is at progress 60.
        if (bonus.getReferrerGift() != null && bonus.getIdMember() != myId) {
            holder.unlockButton.setPercent(bonus.getReferrerGift().getProgress());
        } else if (bonus.getIdMember() == myId) {
            if (bonus.isUnlocked()) {
                holder.unlockButton.setPercent(100);
            } else {
                holder.unlockButton.setPercent(0);
            }
        } else {
            holder.unlockButton.setPercent(0);
        }

        // Shows the bonus's expected amount, formatted with the currency passed to init.
        holder.amountToUnlock.setText(currency.getUserFriendlyValue(bonus.getExpectedAmount(), true));
        // Progress 35 shows as "35%", with %% giving the literal percent sign; the label is
        // enabled only once the bonus is unlocked.
        holder.unlockedPercent.setText(String.format(Locale.getDefault(), "%d%%", bonus.getProgress()));
        holder.unlockedPercent.setEnabled(bonus.isUnlocked());
        holder.referName.setText(bonus.getUsername());
        // The bar uses the bonus's own progress, while the button uses the referrer gift's
        // progress or the 0 or 100 rule above.
        holder.bonusProgressBar.setPercent(bonus.getProgress());
        // A tap disables the button, so each bind enables it again for the bonus it now shows.
        holder.unlockButton.setEnabled(true);
        holder.unlockButton.setOnClickListener(view -> {
            // Disabled on tap to stop repeat requests until the row is bound again. This happens
            // even when unlockGift returns early without sending.
            view.setEnabled(false);
            unlockGift(bonus);
        });
    }

    private void unlockGift(RAFBonusData bonus) {
        // A bonus without a referrer gift has nothing to unlock
        if (bonus.getReferrerGift() == null) {
            return;
        }
        // Sends the referrer gift's id and total amount; the reply reaches onGiftUnlocked through
        // the owning fragment's giftUnlocked.
        stockActivity.sendMessage(GiftUnlockRequest.create(bonus.getReferrerGift().getId(), bonus.getReferrerGift().getAmountTotal()));
    }
}
