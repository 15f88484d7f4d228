/*
 * The two certificate actions, SEND and OPEN. getEntries returns a Kotlin EnumEntries view that is
 * built once from values() and shared.
 */
package com.taldaro.olb.certificate;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CertificateAction {
    SEND,
    OPEN;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CertificateAction> getEntries() {
        return ENTRIES;
    }
}
