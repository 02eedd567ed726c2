/*
 * Dialog that lists shop items in a three-column grid and drives their purchase through its own
 * BillingController. When the game service connects, the controller is initialized with the
 * member's username and the server's HTTP address. Items arrive in onShopItemsFetched and fill the
 * adapter; a buy tap reports a position, and the item there starts the purchase flow. The server's
 * verification answers are passed on to the controller, and billing is released from both dismiss
 * and onDestroy. The nested decoration draws the system list divider between grid cells.
 */
package com.melsaro.mobilepoker.googlePay;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.adapter.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

import java.util.List;

public class ShopDialog extends StockAlertDialogFragment implements OnShopItemClicked, ShopDialogCallback, PaymentCallback {

    /**
     * Only ItemViewHolder instances are filled; any other holder type the factory creates is left
     * unbound.
     */
    private final AbstractRecyclerViewBinder<SkuData> viewBinder = new AbstractRecyclerViewBinder<SkuData>() {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, SkuData model) {

            if (holder instanceof ShopHolderFactory.ItemViewHolder) {
                onBindShopItem((ShopHolderFactory.ItemViewHolder) holder, model);
            }
        }
    };

    /**
     * Created with the dialog but unusable for buying until onGameServiceConnected calls init.
     */
    private final BillingController billingController = new BillingController();
    /**
     * Assigned in onDialogViewCreated; onBuy and onShopItemsFetched use it, so the view must be
     * created first.
     */
    private ListRecyclerAdapter<SkuData> listRecyclerAdapter;

    private void onBindShopItem(ShopHolderFactory.ItemViewHolder holder, SkuData skuData) {
        holder.chipCount.setText(skuData.getAmount());
        // The price is turned into text through %s, which uses its string form.
        holder.chipBuy.setText(String.format("%s", skuData.getPrice()));
        holder.chipImage.setImageResource(skuData.getImageId());
        // The dialog receives the holder's buy clicks, which reach onBuy with the item's position.
        holder.setListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.shop_dialog_layout;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        billingController.destroy();
    }

    /**
     * A dialog closed by the back key, a tap outside or the system is not dismissed through
     * dismiss(), so billing is released here as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        billingController.destroy();
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {


        AppCompatImageView buttonClose = view.findViewById(R.id.cancel);
        RecyclerView shopRecyclerView = view.findViewById(R.id.shop_recycler_view);
        // Three vertical columns in normal order; the decoration reads this span count to decide
        // where dividers go.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);

        ShopHolderFactory modelsHolderFactory = new ShopHolderFactory();

        listRecyclerAdapter = new ListRecyclerAdapter<>(modelsHolderFactory, viewBinder);

        ShopItemDecoration decoration = new ShopItemDecoration(getContext());
        shopRecyclerView.setLayoutManager(manager);
        shopRecyclerView.addItemDecoration(decoration);
        shopRecyclerView.setAdapter(listRecyclerAdapter);
        shopRecyclerView.setHasFixedSize(true);
        buttonClose.setOnClickListener(v -> dismiss());

        return dialogBuilder.create();
    }

    @Override
    public void onGameServiceConnected(@NonNull PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // Billing starts only here; a buy tap before this reaches getBillingManager while the
        // manager is null and throws IllegalStateException.
        billingController.init(getStockActivity(), pokerData.getMemberProfile().getUsername(), pokerData.getServerConfigData().getServerHttp());
    }

    @Override
    public void onBuy(int position) {
        // The position from the clicked holder selects the SkuData handed to the purchase flow.
        billingController.purchaseFlowStarted(listRecyclerAdapter.getItem(position));
    }

    @Override
    public void onShopItemsFetched(List<SkuData> skuDetailList) {
        // Replaces the grid contents with the fetched SKU list.
        listRecyclerAdapter.notify(skuDetailList);
    }

    /**
     * The dialog is registered with the game service while it is started; the server's answer to
     * a purchase verification goes on to its billing controller.
     */
    @Override
    public void onPaymentVerified(String purchaseToken) {
        billingController.onPaymentVerified(purchaseToken);
    }

    @Override
    public void onPaymentVerificationFailure(String purchaseToken) {
        billingController.onPaymentVerificationFailure(purchaseToken);
    }

    /**
     * Draws divider lines between cells and reserves room for them with item offsets.
     */
    private static class ShopItemDecoration extends RecyclerView.ItemDecoration {
        private final Drawable mDivider;
        private final Rect mBounds = new Rect();

         ShopItemDecoration(Context context) {
            // The theme's listDivider attribute supplies the drawable; the TypedArray is recycled
            // once it has been read.
            final TypedArray styledAttributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            mDivider = styledAttributes.getDrawable(0);
            styledAttributes.recycle();
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

            // Nothing is drawn without a layout manager, and only a GridLayoutManager gets
            // dividers.
            if (parent.getLayoutManager() == null) {
                return;
            }

            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                drawVertical(c, parent);
                drawHorizontal(c, parent);
            }
        }

        private void drawVertical(Canvas c, RecyclerView parent) {
            c.save();
            final int left;
            final int right;
            // With padding clipping on, lines stay inside the padded area; otherwise they span the
            // full width.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                c.clipRect(left, parent.getPaddingTop(), right,
                        parent.getHeight() - parent.getPaddingBottom());
            } else {
                left = 0;
                right = parent.getWidth();
            }

            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // Items in the last row: 7 items over 3 spans gives 1. With 6 items the remainder 0
            // becomes 3, so the complete last row also gets no bottom line.
            int lastElementCountToRemove = parent.getAdapter().getItemCount() % spanCount;
            if (lastElementCountToRemove == 0) {
                lastElementCountToRemove = spanCount;
            }

            final int childCount = parent.getChildCount();
            // The loop stops that many children before the end; each line sits at the child's
            // bottom edge, shifted by its Y translation, and rises by the divider's height.
            for (int i = 0; i < childCount - lastElementCountToRemove; i++) {
                final View child = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            c.restore();
        }

        private void drawHorizontal(Canvas c, RecyclerView parent) {
            c.save();
            final int top;
            final int bottom;
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                c.clipRect(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                top = 0;
                bottom = parent.getHeight();
            }

            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Children in the last column get no right-hand line: with 3 spans, indices 2, 5
                // and 8 are skipped.
                if ((i + 1) % spanCount == 0) {
                    continue;
                }

                final View child = parent.getChildAt(i);
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
                // The line ends at the child's right edge, shifted by its X translation, and
                // extends left by the divider's width.
                final int right = mBounds.right + Math.round(child.getTranslationX());
                final int left = right - mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            c.restore();
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Every item except the last in the adapter reserves space on the right and bottom
            // equal to the divider's size.
            int lastIndex = parent.getAdapter().getItemCount() - 1;
            int currentIndex = parent.getChildAdapterPosition(view);
            if (currentIndex != lastIndex) {
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
            }
        }
    }
}
