/*
 * Shows a flat list as collapsible groups. Each EXPANDABLE_ITEM row is a parent, and the rows
 * after it up to the next parent are its children. A hidden child has its visible flag cleared and
 * is reported as HIDDEN_ITEM, the type the holder factory then receives. In accordion mode,
 * expanding a parent collapses every other parent. There is no header or empty row.
 */
package com.melsaro.mobilepoker.ui.common.adapter;

import android.view.View;

@SuppressWarnings("unused")
public class ExpandableRecyclerAdapter<T extends ExpandableRecyclerAdapter.ListItem> extends AbstractRecyclerAdapter<T> {

    public static final int MODE_NORMAL = 0;
    public static final int MODE_ACCORDION = 1;

    public static final int NO_PARENT = -1;

    /**
     * Only MODE_ACCORDION changes behaviour, and any other value acts like MODE_NORMAL.
     */
    private int mode = MODE_NORMAL;
    private static final int ARROW_ROTATION_DURATION = 150;


    public ExpandableRecyclerAdapter(ItemHolderFactory itemHolderFactory, RecyclerViewBinder<T> viewBinder) {
        super(itemHolderFactory, viewBinder, false);
    }

    @Override
    public int getItemCount() {
        return size();
    }

    public boolean toggleItems(int position, boolean shouldNotify) {
        // The state is read before it changes, so the return value is its inverse: true means the
        // group was just expanded.
        boolean expanded = isExpanded(position);
        if (expanded) {
            collapseItems(position);
        } else {
            expandItems(position);

            // collapseAllExcept toggles only expanded parents, so those calls only collapse and
            // never re-enter this accordion branch.
            if (mode == MODE_ACCORDION)
                collapseAllExcept(position);
        }

        if (shouldNotify)
            notifyItemChanged(position);

        return !expanded;
    }


    /**
     * Hides the children that follow the parent at position, stopping at the next parent or the
     * end of the list.
     */
    public void collapseItems(int position) {

        // Groups are found by row order alone, not by itemParentId. Example: a parent at 2 with
        // children at 3 and 4 and the next parent at 5. The walk stops at index 5 and notifies 2
        // rows starting at 3.
        int index = position + 1;
        ListItem item = index < list.size() ? list.get(index) : null;
        while (index < list.size() && item.itemType != RecyclerItemType.EXPANDABLE_ITEM) {
            item.visible = false;

            index++;
            // Stops before list.get runs past the end when the last rows are children.
            if (list.size() <= index)
                break;

            item = list.get(index);
        }
        // The purpose of this is to hide sub-items while collapsing
        notifyItemRangeChanged(position + 1, index - position - 1);
    }

    public void expandItems(int position) {
        int index = position + 1;
        ListItem item = index < list.size() ? list.get(index) : null;
        while (index < list.size() && item.itemType != RecyclerItemType.EXPANDABLE_ITEM) {
            item.visible = true;
            index++;

            if (list.size() <= index)
                break;

            item = list.get(index);
        }
        // The purpose of this is to show sub-items while expanding
        notifyItemRangeChanged(position + 1, index - position - 1);
    }

    /**
     * Expansion is read from the first row after the parent; a parent in the last row is collapsed.
     */
    protected boolean isExpanded(int position) {
        return position + 1 < list.size() && list.get(position +1).visible;
    }

    @Override
    public T getItem(int position) {
        if(position < 0 || position >= list.size()) {
            return null;
        }
        return list.get(position);
    }

    public T getParentItem(int parentId) {
        // Returns the first parent with that itemId, or null. Children that share the id are
        // skipped.
        for(ListItem item : list) {
            if(item.itemType == RecyclerItemType.EXPANDABLE_ITEM && item.itemId == parentId) {
                return (T) item;
            }
        }
        return null;
    }

    public int getPositionForItem(T item) {
        for(int i = 0; i< list.size(); i++){
            ListItem t = list.get(i);
            // Matches by itemId and itemParentId rather than identity, so an equal copy of a row
            // finds its position. Returns -1 when nothing matches.
            if(item.itemId == t.itemId && item.itemParentId == t.itemParentId){
                return i;
            }
        }
        return -1;
    }


    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position){
        // position must lie inside the list, because list.get has no bounds check here.
        ListItem item = list.get(position);
        return (item.visible) ? item.itemType : RecyclerItemType.HIDDEN_ITEM;
    }

    @SuppressWarnings("unused")
    public void updateItem(int position, T newItem) {
        // The new item's own visible flag replaces the old one.
        list.set(position, newItem);
        notifyItemChanged(position);
    }

    public void collapseAll() {
        collapseAllExcept(-1);
    }

    public void collapseAllExcept(int position) {
        for (int i = list.size()-1; i >= 0; i--) {
            if (i != position && getItemViewType(i) == RecyclerItemType.EXPANDABLE_ITEM && isExpanded(i)) {
                toggleItems(i, true);
            }

        }
    }

    public void expandAll() {
        for (int i = list.size()-1; i >= 0; i--) {
            // Unlike toggleItems, this does not notify the parent rows and ignores accordion mode.
            if (getItemViewType(i) == RecyclerItemType.EXPANDABLE_ITEM && !isExpanded(i)) {
                expandItems(i);
            }
        }
    }

    public static void openArrow(View view) {
        view.animate()
                .setDuration(ARROW_ROTATION_DURATION)
                .rotation(180);
    }

    public static void closeArrow(View view) {
        view.animate()
                .setDuration(ARROW_ROTATION_DURATION)
                .rotation(0);
    }

    public static class ListItem {
        public final int itemType;
        public boolean visible;
        public final int itemId;
        public final int itemParentId;

        public ListItem(int itemType, int itemId, int itemParentId) {
            this.itemType = itemType;
            this.itemId = itemId;
            this.itemParentId = itemParentId;
            // Parents start visible and every other row starts hidden, so a fresh list shows all
            // groups collapsed.
            visible = (itemType == RecyclerItemType.EXPANDABLE_ITEM);
        }
    }

    @Override
    public void close(){}

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes when rows before it move.
        return position;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
