/*
 * Maps two flags to a color resource for the cover, list and grid shelf views, checking hasBook
 * before useSingle. The two-argument resolvers make the choice. The one-argument overloads and the
 * $default variants pass useSingle as false.
 */
package com.taldaro.olb.bookshelf.adapter.holder;

import oxford.learners.bookshelf.R;

public final class ShelfIconResolver {
    @org.jetbrains.annotations.NotNull
    public static final ShelfIconResolver INSTANCE = new ShelfIconResolver();

    private ShelfIconResolver() {
    }

    /**
     * Bit 2 of mask marks useSingle as not given, so it becomes false. Mask 2 with hasBook false
     * gives coverDefault, and mask 0 with useSingle true gives coverSingle.
     */
    public static /* synthetic */ int resolveCoverRes$default(ShelfIconResolver shelfIconResolver, boolean hasBook, boolean useSingle, int mask, Object marker) {
        if ((mask & 2) != 0) {
            useSingle = false;
        }
        return resolveCoverRes(hasBook, useSingle);
    }

    public static /* synthetic */ int resolveListRes$default(ShelfIconResolver shelfIconResolver, boolean hasBook, boolean useSingle, int mask, Object marker) {
        if ((mask & 2) != 0) {
            useSingle = false;
        }
        return resolveListRes(hasBook, useSingle);
    }

    public static /* synthetic */ int resolveGridRes$default(ShelfIconResolver shelfIconResolver, boolean hasBook, boolean useSingle, int mask, Object marker) {
        if ((mask & 2) != 0) {
            useSingle = false;
        }
        return resolveGridRes(hasBook, useSingle);
    }

    public static int resolveCoverRes(boolean hasBook) {
        return resolveCoverRes(hasBook, false);
    }

    public static int resolveGridRes(boolean hasBook) {
        return resolveGridRes(hasBook, false);
    }

    @androidx.annotation.AnyRes
    public static int resolveCoverRes(boolean hasBook, boolean useSingle) {
        // hasBook wins over useSingle: (true, true) gives coverWithBook, (false, true) gives
        // coverSingle, and (false, false) gives coverDefault. The list and grid resolvers follow
        // the same order.
        return hasBook
                ? R.color.coverWithBook
                : useSingle
                ? R.color.coverSingle
                : R.color.coverDefault;
    }

    @androidx.annotation.AnyRes
    public static int resolveListRes(boolean hasBook, boolean useSingle) {
        return hasBook
                ? R.color.listWithBook
                : useSingle
                ? R.color.listSingle
                : R.color.listDefault;
    }

    @androidx.annotation.AnyRes
    public static int resolveGridRes(boolean hasBook, boolean useSingle) {
        return hasBook
                ? R.color.gridWithBook
                : useSingle
                ? R.color.gridSingle
                : R.color.gridDefault;
    }
}
