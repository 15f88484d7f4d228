package com.taldaro.olb.bookshelf.adapter.holder;

import oxford.learners.bookshelf.Resources2;

public final class ShelfIconResolver {
    @org.jetbrains.annotations.NotNull
    public static final ShelfIconResolver INSTANCE = new ShelfIconResolver();

    private ShelfIconResolver() {
    }

    /**
     * Default-argument bridge: bit 2 in mask means the caller left useSingle out, so it becomes
     * false.
     */
    public static /* synthetic */ int resolveCoverRes$default(ShelfIconResolver shelfIconResolver, boolean hasBook, boolean useSingle, int mask, Object marker) {
        if ((mask & 2) != 0) {
            useSingle = false;
        }
        return shelfIconResolver.resolveCoverRes(hasBook, useSingle);
    }

    /**
     * Same default rule as resolveCoverRes$default: mask bit 2 forces useSingle to false.
     */
    public static /* synthetic */ int resolveListRes$default(ShelfIconResolver shelfIconResolver, boolean hasBook, boolean useSingle, int mask, Object marker) {
        if ((mask & 2) != 0) {
            useSingle = false;
        }
        return shelfIconResolver.resolveListRes(hasBook, useSingle);
    }

    /**
     * Same default rule: mask bit 2 forces useSingle to false before delegating.
     */
    public static /* synthetic */ int resolveGridRes$default(ShelfIconResolver shelfIconResolver, boolean hasBook, boolean useSingle, int mask, Object marker) {
        if ((mask & 2) != 0) {
            useSingle = false;
        }
        return shelfIconResolver.resolveGridRes(hasBook, useSingle);
    }

    @androidx.annotation.n_2
    public final int resolveCoverRes(boolean hasBook, boolean useSingle) {
        // hasBook wins over useSingle, so (true, true) still yields the with-book resource.
        return hasBook
                ? Resources2.ColorIds.coverWithBook
                : useSingle
                ? Resources2.ColorIds.coverSingle
                : Resources2.ColorIds.coverDefault;
    }

    @androidx.annotation.n_2
    public final int resolveListRes(boolean hasBook, boolean useSingle) {
        // Precedence as in resolveCoverRes: with-book first, then single, then default.
        return hasBook
                ? Resources2.ColorIds.listWithBook
                : useSingle
                ? Resources2.ColorIds.listSingle
                : Resources2.ColorIds.listDefault;
    }

    @androidx.annotation.n_2
    public final int resolveGridRes(boolean hasBook, boolean useSingle) {
        // Precedence as in resolveCoverRes: with-book first, then single, then default.
        return hasBook
                ? Resources2.ColorIds.gridWithBook
                : useSingle
                ? Resources2.ColorIds.gridSingle
                : Resources2.ColorIds.gridDefault;
    }
}
