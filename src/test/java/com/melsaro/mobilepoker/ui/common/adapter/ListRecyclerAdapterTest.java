package com.melsaro.mobilepoker.ui.common.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * An empty list shows one EMPTY row; a filled one shows its items, and a position outside the list
 * gives no item.
 */
@RunWith(RobolectricTestRunner.class)
public class ListRecyclerAdapterTest {

    @Test
    public void emptyListShowsOneEmptyRowAndItemsReplaceIt() {
        ListRecyclerAdapter<String> adapter = new ListRecyclerAdapter<>((parent, viewId) -> null,
                new AbstractRecyclerViewBinder<String>() {
                });
        adapter.notify(Collections.emptyList());
        assertEquals(1, adapter.getItemCount());
        assertEquals(RecyclerItemType.EMPTY, adapter.getItemViewType(0));

        adapter.notify(Arrays.asList("a", "b"));
        assertEquals(2, adapter.getItemCount());
        assertEquals(RecyclerItemType.ITEM, adapter.getItemViewType(0));
        assertEquals("b", adapter.getItem(1));
        assertNull(adapter.getItem(2));
    }
}
