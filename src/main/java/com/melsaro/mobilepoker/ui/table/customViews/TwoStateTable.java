package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

/**
 * The felt of the table, drawn with or without the strip where the dealer can be tipped.
 */
public class TwoStateTable extends AppCompatImageView {

    private boolean tipStripEnabled;

    public TwoStateTable(@NonNull Context context) {
        this(context, null);
    }

    public TwoStateTable(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    /**
     * Both orientations use the same felt, stretched to the view.
     */
    public void setImage(ScreenOrientation screenOrientation) {
        updateImage();
    }

    public void setTipStripEnabled(boolean enabled) {
        tipStripEnabled = enabled;
        updateImage();
    }

    private void updateImage() {
        setImageResource(tipStripEnabled ? R.drawable.table1_table_felt_tip : R.drawable.table1_table_felt);
    }
}
