/*
 * Builds adapters whose view factory returns null and whose binder overrides nothing, so no views
 * are made. Only item counts, view types, items and change notifications are checked. The
 * expandable test records each item-range change as "start+count" in the order it is sent.
 */
package com.melsaro.mobilepoker.ui.common.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * An empty list shows one EMPTY row; a filled one shows its items, and a position outside the list
 * gives no item. An expandable parent refreshes all its children when it opens or closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ListRecyclerAdapterTest {

    @Test
    public void emptyListShowsOneEmptyRowAndItemsReplaceIt() {
        ListRecyclerAdapter<String> adapter = new ListRecyclerAdapter<>((parent, viewId) -> null,
                new AbstractRecyclerViewBinder<String>() {
                });
        adapter.notify(Collections.emptyList());
        // An empty list gives one row, not zero, and that row has the EMPTY type.
        assertEquals(1, adapter.getItemCount());
        assertEquals(RecyclerItemType.EMPTY, adapter.getItemViewType(0));

        adapter.notify(Arrays.asList("a", "b"));
        assertEquals(2, adapter.getItemCount());
        assertEquals(RecyclerItemType.ITEM, adapter.getItemViewType(0));
        assertEquals("b", adapter.getItem(1));
        // A position past the end gives null rather than throwing.
        assertNull(adapter.getItem(2));
    }

    @Test
    public void expandableParentRefreshesEveryChildAndALastParentHasNone() {
        ExpandableRecyclerAdapter<ExpandableRecyclerAdapter.ListItem> adapter = new ExpandableRecyclerAdapter<>(
                (parent, viewId) -> null, new AbstractRecyclerViewBinder<ExpandableRecyclerAdapter.ListItem>() {
                });
        int parent = RecyclerItemType.EXPANDABLE_ITEM;
        // Positions: 0 is a parent, 1 and 2 are items linked to parent 1, and 3 is a second parent
        // with nothing after it.
        adapter.notify(Arrays.asList(new ExpandableRecyclerAdapter.ListItem(parent, 1, -1),
                new ExpandableRecyclerAdapter.ListItem(RecyclerItemType.ITEM, 1, 1),
                new ExpandableRecyclerAdapter.ListItem(RecyclerItemType.ITEM, 2, 1),
                new ExpandableRecyclerAdapter.ListItem(parent, 2, -1)));
        List<String> changed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                changed.add(start + "+" + count);
            }
        });
        // Toggling the parent at 0 is expected to refresh its two children as one range starting
        // at 1.
        adapter.toggleItems(0, false);
        adapter.collapseAll();
        // The first entry comes from the toggle. The collapse adds another refresh of the range at
        // 1 with count 2, then a single change at position 0. No entry covers position 3, whose
        // parent has no children.
        assertEquals(Arrays.asList("1+2", "1+2", "0+1"), changed);
    }
}
