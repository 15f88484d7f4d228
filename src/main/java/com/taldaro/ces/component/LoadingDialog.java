/*
 * Shows an untitled, non-cancelable-by-default dialog that holds only an indeterminate spinner.
 * The spinner is 150dp square and centered, inside a window fixed at 210dp square.
 */
package com.taldaro.ces.component;

import resources2.DensityConverter;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDialog;

public class LoadingDialog extends AppCompatDialog {
    private static final int INDICATOR_PADDING = 15;
    private static final int INDICATOR_SIZE = 150;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        ProgressBar indicator = new ProgressBar(context);
        indicator.setMinimumWidth(0);
        indicator.setIndeterminate(true);
        indicator.setLayoutParams(createIndicatorParams(context));
        setContentView(indicator);

        // The 210dp window leaves a margin around the 150dp indicator. Setting the size after
        // setContentView keeps the dialog from wrapping its content.
        final int scaledSize = DensityConverter.dpToPx(context, 210);
        getWindow().setLayout(scaledSize, scaledSize);
    }

    private FrameLayout.LayoutParams createIndicatorParams(Context context) {
        final int scaledSize = DensityConverter.dpToPx(context, INDICATOR_SIZE);
        // Gravity.CENTER places the indicator in the middle of its frame.
        return new FrameLayout.LayoutParams(scaledSize, scaledSize, Gravity.CENTER);
    }
}
