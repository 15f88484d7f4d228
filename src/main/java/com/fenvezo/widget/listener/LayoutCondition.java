/*
 * Names two layout conditions, WIDTH and LAID_OUT; getEntries returns them in declaration order,
 * built once from values().
 */
package com.fenvezo.widget.listener;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LayoutCondition {
    WIDTH,
    LAID_OUT,;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<LayoutCondition> getEntries() {
        return $ENTRIES;
    }
}
