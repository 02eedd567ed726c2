package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.callbacks.FoldDialogCallback;
import com.melsaro.mobilepoker.util.PokerUtil;

/**
 * Asked when the player folds although checking is free: Check takes the free check, Fold folds
 * anyway. With the "warn on fold" setting off the player folds at once and nothing is shown. The
 * callback lives only in this object, so a dialog re-created without one closes itself.
 */
public class FoldDialog extends StockAlertDialogFragment {

    private static final String TAG = FoldDialog.class.getName();

    private FoldDialogCallback foldDialogCallback;

    /**
     * An open dialog only gets the new callback; otherwise a new one is shown.
     */
    public static void showFoldDialog(FragmentManager fragmentManager, FoldDialogCallback foldDialogCallback) {
        Fragment shown = fragmentManager.findFragmentByTag(TAG);
        if (shown instanceof FoldDialog) {
            ((FoldDialog) shown).foldDialogCallback = foldDialogCallback;
            return;
        }
        if (fragmentManager.isStateSaved()) {
            return;
        }
        FoldDialog foldDialog = new FoldDialog();
        foldDialog.foldDialogCallback = foldDialogCallback;
        foldDialog.show(fragmentManager, TAG);
    }

    public static boolean isFoldDialogShown(FragmentManager fragmentManager) {
        return fragmentManager.findFragmentByTag(TAG) != null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (foldDialogCallback == null || !PokerUtil.getWarnFoldStatus(requireContext())) {
            if (foldDialogCallback != null) {
                foldDialogCallback.fold();
            }
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle arguments) {
        view.findViewById(R.id.table1_fold_dialog_check).setOnClickListener(v -> {
            foldDialogCallback.check();
            dismiss();
        });
        view.findViewById(R.id.table1_fold_dialog_fold).setOnClickListener(v -> {
            foldDialogCallback.fold();
            dismiss();
        });
        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.table1_fold_dialog_layout;
    }
}
