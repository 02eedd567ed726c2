package com.melsaro.mobilepoker.ui.table.callbacks;

/**
 * The two answers of the fold dialog: take the free check, or fold anyway.
 */
public interface FoldDialogCallback {

    void check();

    void fold();
}
