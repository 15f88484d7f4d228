package com.taldaro.olb.certificate;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import l5.l_2;

public enum CertificateRequestStatus {
    REQUESTED,
    COMPLETE,
    FAILED;

    /**
     * Cached so that getEntries() always returns the same unmodifiable list.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @l_2
    public static EnumEntries<CertificateRequestStatus> getEntries() {
        return ENTRIES;
    }
}
