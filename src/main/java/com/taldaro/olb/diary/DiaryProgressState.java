/*
 * Progress states for the diary: NONE, IN_PROGRESS, FAILED and COMPLETE. getEntries returns an
 * EnumEntries view built once from values().
 */
package com.taldaro.olb.diary;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DiaryProgressState {
    NONE, IN_PROGRESS, FAILED, COMPLETE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DiaryProgressState> getEntries() {
        return ENTRIES;
    }
}
