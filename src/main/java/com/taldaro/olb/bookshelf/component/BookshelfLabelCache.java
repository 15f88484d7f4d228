/*
 * Keeps one process-wide SparseArray from int keys to String labels. getLabelCache hands out that
 * same instance, so all callers share its entries.
 */
package com.taldaro.olb.bookshelf.component;

import android.util.SparseArray;

import org.jetbrains.annotations.NotNull;

public final class BookshelfLabelCache {
    private static final int colorNone = -1;
    private static final int shelfColorDark = -11578483;
    private static final int shelfColorLight = -11559522;
    @NotNull
    private static final SparseArray<String> labelCache = new SparseArray<>();

    public static final SparseArray getLabelCache() {
        return labelCache;
    }
}
