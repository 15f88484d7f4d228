package com.fenvezo.android.livedata;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * {@link LiveData} that rejects {@code null} values.
 */
public class CombinableBase<T> extends LiveData<T> {
    public CombinableBase() {
        super();
    }

    /**
     * A null initial value is rejected before setValue is called, so an instance built this way never
     * starts out holding null.
     */
    public CombinableBase(@NotNull final T value) {
        this();
        if (value == null) {
            throw new IllegalArgumentException();
        }
        setValue(value);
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
    public void postValue(@NotNull final T value) {
        if (value == null) {
            throw new IllegalArgumentException();
        }
        super.postValue(value);
    }

    @Override
    public void setValue(@NotNull final T value) {
        if (value == null) {
            throw new IllegalArgumentException();
        }
        super.setValue(value);
    }
}
