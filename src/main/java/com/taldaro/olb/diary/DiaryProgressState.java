package com.taldaro.olb.diary;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import l5.l_2;

public enum DiaryProgressState {
    NONE, IN_PROGRESS, FAILED, COMPLETE;

    /**
     * A single cached entries list is returned on every getEntries() call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @l_2
    public static EnumEntries<DiaryProgressState> getEntries() {
        return ENTRIES;
    }
}
