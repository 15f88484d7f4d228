package com.fenvezo.android.livedata;

import androidx.lifecycle.LiveData;

import annotations.Keep;

/**
 * {@link LiveData} that rejects {@code null} values.
 */
public class CombinableBase<T> extends LiveData<T> {
    public CombinableBase() {
        super();
    }

    /**
     * A null initial value is rejected before r is called, so an instance built this way never
     * starts out holding null.
     */
    public CombinableBase(@Keep final T value) {
        this();
        if (value == null) {
            throw new IllegalArgumentException();
        }
        r(value);
    }

    @Override
    public T getValue() {
        T value = super.getValue();
        // Throws when nothing has been set yet, as after the no-arg constructor, so callers must
        // set a value before reading.
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }

    @Override
    public void o(@Keep final T value) {
        if (value == null) {
            throw new IllegalArgumentException();
        }
        super.o(value);
    }

    @Override
    public void r(@Keep final T value) {
        if (value == null) {
            throw new IllegalArgumentException();
        }
        super.r(value);
    }
}
