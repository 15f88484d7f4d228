/*
 * The three states of a certificate request: REQUESTED, COMPLETE and FAILED. getEntries returns an
 * EnumEntries view built once when the class loads.
 */
package com.taldaro.olb.certificate;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CertificateRequestStatus {
    REQUESTED,
    COMPLETE,
    FAILED;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CertificateRequestStatus> getEntries() {
        return ENTRIES;
    }
}
