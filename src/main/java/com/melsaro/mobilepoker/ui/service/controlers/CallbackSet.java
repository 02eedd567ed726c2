package com.melsaro.mobilepoker.ui.service.controlers;

import java.util.ArrayList;
import java.util.List;

/**
 * An insertion-ordered set with an internal cursor. A callback that is added again, as on every
 * rebind of an activity, is kept once, so it is never dispatched twice. Used on the main thread
 * only.
 */
public class CallbackSet<T> {

    private final List<T> items = new ArrayList<>();
    private int position;

    public void add(T item) {
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    /**
     * Removing an element before the cursor moves the cursor back, so the element after it is not
     * skipped.
     */
    public void remove(T item) {
        int index = items.indexOf(item);
        if (index < 0) {
            return;
        }
        items.remove(index);
        if (index < position) {
            position--;
        }
    }

    public void clear() {
        items.clear();
        position = 0;
    }

    public boolean hasNext() {
        return position < items.size();
    }

    public T moveToNext() {
        return items.get(position++);
    }

    public void resetPosition() {
        position = 0;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
