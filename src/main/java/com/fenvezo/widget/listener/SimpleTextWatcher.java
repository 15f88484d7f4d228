package com.fenvezo.widget.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * {@link TextWatcher} that provides default no-op implementations for all callbacks, so that
 * consumers can override only the ones they care about.
 */
public interface SimpleTextWatcher extends TextWatcher {
    /**
     * No method here is abstract, so this is not a functional interface and cannot be the target
     * of a lambda.
     */
    @Override
    default void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    default void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    default void afterTextChanged(final Editable s) {
    }
}
