package com.fenvezo.widget.listener;

import android.widget.SeekBar;

/**
 * {@link SeekBar.OnSeekBarChangeListener} with no-op defaults so consumers only override the events
 * they need.
 */
public interface SeekBarListener extends SeekBar.OnSeekBarChangeListener {
    /**
     * fromUser separates touch-driven changes from programmatic progress changes; this default
     * ignores both.
     */
    @Override
    default void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
    }

    @Override
    default void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    default void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
