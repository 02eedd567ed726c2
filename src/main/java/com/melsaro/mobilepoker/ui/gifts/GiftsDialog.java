/*
 * A pager dialog whose pages come from GiftsSectionPagerAdapter, built on the child fragment
 * manager so this dialog owns the tab fragments.
 */
package com.melsaro.mobilepoker.ui.gifts;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.stockUI.StockPagerDialogFragment;

public class GiftsDialog extends StockPagerDialogFragment {

    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        return new GiftsSectionPagerAdapter(getChildFragmentManager());
    }

    @Override
    protected int getLayout() {
        return R.layout.gifts_dialog_layout;
    }
}
