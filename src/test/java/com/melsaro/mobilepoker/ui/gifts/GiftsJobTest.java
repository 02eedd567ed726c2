package com.melsaro.mobilepoker.ui.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.LobbyTestBase;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.RAFBonusData;
import com.melsaro.mobilepoker.ui.common.adapter.ListRecyclerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The gifts dialog's rake-back, bonuses, referrer bonuses and tickets; a gift is unlocked, and
 * one that asks for more points than the member has cannot be unlocked yet.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftsJobTest extends LobbyTestBase {

    private static final long TIMEOUT_MILLIS = 20000;

    private GiftsDialog gifts;

    @Before
    public void openGifts() throws Exception {
        host.screen().findViewById(R.id.navigation_item_gifts).performClick();
        String tag = GiftsDialog.class.getName();
        assertTrue(host.waitFor(() -> ((FragmentActivity) host.screen()).getSupportFragmentManager()
                .findFragmentByTag(tag) != null, TIMEOUT_MILLIS));
        gifts = (GiftsDialog) ((FragmentActivity) host.screen()).getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(host.waitFor(() -> gifts.getView() != null
                && ((ViewPager) gifts.getView().findViewById(R.id.pager)).getAdapter() != null, TIMEOUT_MILLIS));
    }

    @Test
    public void giftsAreListedAndUnlocked() throws Exception {
        row(RakeBackFragment.class, R.id.gifts_recycler_view, 0).findViewById(R.id.gift_unlock_button).performClick();
        assertTrue(host.waitFor(() -> tab(RakeBackFragment.class).getView().findViewById(R.id.no_gifts_message)
                .getVisibility() == View.VISIBLE, TIMEOUT_MILLIS));
        assertEquals(host.screen().getString(R.string.successfully_unlocked_bonus), ShadowToast.getTextOfLatestToast());
        // The list came again with the unlock: it still has one divider.
        assertEquals(1, ((RecyclerView) tab(RakeBackFragment.class).getView().findViewById(R.id.gifts_recycler_view))
                .getItemDecorationCount());

        // The bonuses tab lists the sign-up and the deposit bonus.
        row(BonusesFragment.class, R.id.gifts_recycler_view, 1);

        ShadowToast.reset();
        row(ReferrerBonusesFragment.class, R.id.bonus_recycler_view, 0).findViewById(R.id.refer_unlock_button).performClick();
        assertTrue(host.waitFor(() -> ShadowToast.shownToastCount() > 0, TIMEOUT_MILLIS));
        assertEquals(host.screen().getString(R.string.successfully_unlocked_bonus), ShadowToast.getTextOfLatestToast());

        assertTrue(host.waitFor(() -> {
            ListView tickets = tab(TicketsFragment.class).getView().findViewById(R.id.tickets_list);
            return tickets.getAdapter() != null && tickets.getAdapter().getCount() == 1;
        }, TIMEOUT_MILLIS));
    }

    @Test
    public void giftNeedingMorePointsCannotBeUnlockedYet() throws Exception {
        // The sign-up bonus asks for 500 points: its button is off.
        assertFalse(row(BonusesFragment.class, R.id.gifts_recycler_view, 0)
                .findViewById(R.id.gift_unlock_button).isEnabled());
        // Bob's referrer gift asks for points too: the server refuses it.
        row(ReferrerBonusesFragment.class, R.id.bonus_recycler_view, 1)
                .findViewById(R.id.refer_unlock_button).performClick();
        assertTrue(host.waitFor(() -> "This gift cannot be unlocked yet".equals(ShadowToast.getTextOfLatestToast()),
                TIMEOUT_MILLIS));
        // Unlocking the other gift brings the bonuses again: the refused one can be tried again.
        row(ReferrerBonusesFragment.class, R.id.bonus_recycler_view, 0).findViewById(R.id.refer_unlock_button).performClick();
        RecyclerView bonuses = tab(ReferrerBonusesFragment.class).getView().findViewById(R.id.bonus_recycler_view);
        assertTrue(host.waitFor(() -> ((RAFBonusData) ((ListRecyclerAdapter<?>) bonuses.getAdapter()).getItem(0)).isUnlocked(),
                TIMEOUT_MILLIS));
        assertTrue(row(ReferrerBonusesFragment.class, R.id.bonus_recycler_view, 1).findViewById(R.id.refer_unlock_button).isEnabled());
    }

    /** Shows the tab of the page and returns the page once it has its view. */
    private Fragment tab(Class<? extends Fragment> page) {
        ViewPager pager = gifts.getView().findViewById(R.id.pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (page.isInstance(((FragmentPagerAdapter) pager.getAdapter()).getItem(i)) && pager.getCurrentItem() != i) {
                pager.setCurrentItem(i, false);
            }
        }
        for (Fragment fragment : gifts.getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /** The row at the position of the page's list, once the list has it, laid out. */
    private View row(Class<? extends Fragment> page, int listId, int position) throws InterruptedException {
        assertTrue(host.waitFor(() -> tab(page) != null && ((RecyclerView) tab(page).getView().findViewById(listId))
                .getAdapter() instanceof ListRecyclerAdapter && ((ListRecyclerAdapter<?>) ((RecyclerView) tab(page)
                .getView().findViewById(listId)).getAdapter()).size() > position, TIMEOUT_MILLIS));
        RecyclerView list = tab(page).getView().findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
