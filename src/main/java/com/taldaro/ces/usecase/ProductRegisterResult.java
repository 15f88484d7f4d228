package com.taldaro.ces.usecase;

import androidx.annotation.Keep;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Undefined is declared first and so has ordinal 0. Reordering constants changes ordinals and the
 * order of entries.
 */
public enum ProductRegisterResult {
    Undefined,
    Requested,
    Success,
    Failed,
    ProductIdNotFound;

    /**
     * Built once from values(), so it keeps declaration order.
     */
    private static final EnumEntries<ProductRegisterResult> entries = EnumEntriesKt.enumEntries(values());

    @Keep
    public static EnumEntries<ProductRegisterResult> getEntries() {
        return entries;
    }
}
