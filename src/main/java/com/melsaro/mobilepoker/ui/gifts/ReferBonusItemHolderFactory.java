/*
 * Creates the view holders for the referral bonus list from a row type. A bonus row inflates its
 * layout, and its holder looks up every child view once so that binding code can reach them as
 * fields. The empty row is a bare View with no layout. PercentView is the horizontal bar those
 * rows use both for the unlock control and for the bonus progress.
 */
package com.melsaro.mobilepoker.ui.gifts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.adapter.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.adapter.RecyclerItemType;

/**
 * Builds the referral bonus rows: ITEM is a bonus, EMPTY the empty row; any other type throws.
 */
public class ReferBonusItemHolderFactory implements ItemHolderFactory {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecyclerItemType.ITEM:
                // Passing the parent with attachToRoot false lets the row's layout params come
                // from the RecyclerView, while the RecyclerView itself does the attaching.
                return new ReferBonusViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.refer_bonus_item_layout, parent, false));
            case RecyclerItemType.EMPTY:
                // No layout is inflated here, so the row starts as an empty View with default size
                // until something binds it.
                return new EmptyViewHolder(new View(parent.getContext()));
            default:
                // Only ITEM and EMPTY are handled, so an adapter using this factory must report
                // just those two types or creation fails here.
                throw new IllegalArgumentException("View type is not supported, type:" + viewType);
        }
    }

    /**
     * One referred friend's bonus.
     */
    public static class ReferBonusViewHolder extends RecyclerView.ViewHolder {

        public final ImageView percentImage;
        public final PercentView unlockButton;
        public final TextView amountToUnlock;
        public final TextView unlockedPercent;
        public final TextView referName;
        public final PercentView bonusProgressBar;

        ReferBonusViewHolder(View itemView) {
            super(itemView);
            percentImage = itemView.findViewById(R.id.refer_percent_image);
            unlockButton = itemView.findViewById(R.id.refer_unlock_button);
            amountToUnlock = itemView.findViewById(R.id.refer_amount_to_unlock);
            unlockedPercent = itemView.findViewById(R.id.refer_unlocked_percent);
            referName = itemView.findViewById(R.id.refer_name);
            bonusProgressBar = itemView.findViewById(R.id.refer_bonus_progress);
        }
    }

    /**
     * Empty row; binding it shows the "no bonuses" message.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A bar that shows a percentage (0 to 100).
     */
    public static class PercentView extends ProgressBar {

        public PercentView(Context context, AttributeSet attrs) {
            // Passing progressBarStyleHorizontal as the default style attribute gives a horizontal
            // bar with a determinate fill. Setting the max to 100 then lets the progress value
            // read directly as a percent.
            super(context, attrs, android.R.attr.progressBarStyleHorizontal);
            setMax(100);
        }

        /**
         * There is no clamping here; ProgressBar keeps the value within 0 to max itself, so 150
         * shows as full and -5 as empty.
         */
        public void setPercent(int percent) {
            setProgress(percent);
        }
    }
}
