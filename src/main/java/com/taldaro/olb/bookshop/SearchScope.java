/*
 * Three-value enum whose entries list is built once, in declaration order, when the class loads.
 */
package com.taldaro.olb.bookshop;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SearchScope {
    ALL,
    SELECTED,
    SEARCH;

    @NotNull
    public static EnumEntries<SearchScope> getEntries() {
        return entries;
    }

    /**
     * values() returns a fresh array on each call; this list is built from one such array and then
     * reused.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
