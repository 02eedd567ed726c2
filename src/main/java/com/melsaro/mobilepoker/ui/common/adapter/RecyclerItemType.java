package com.melsaro.mobilepoker.ui.common.adapter;

/**
 * View type codes shared by adapters, binders and holder factories. EMPTY (3), not EMPTY_ITEM (4),
 * marks the base adapter's placeholder row.
 */
public class RecyclerItemType {
    public static final int HEADER = 2;
    public static final int EMPTY_ITEM = 4;
    public static final int HORIZONTAL_DIVIDER = 6;
    public static final int VERTICAL_DIVIDER = 7;
    public static final int BANNER_ITEM = 8;
    public static final int EXPANDABLE_ITEM = 9;
    public static final int HIDDEN_ITEM = 10;
    public static final int EMPTY = 3;
    public static final int ITEM = 1;

}
