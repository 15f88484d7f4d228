/*
 * Results of a registration attempt, from an already registered or failed email and a failed terms
 * agreement to completion; entries is cached once.
 */
package com.taldaro.olb.account.usecase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RegisterResult {
    EMAIL_ALREADY_REGISTERED,
    FAILED_TO_REGISTER_EMAIL,
    FAILED_TO_AGREE_TERMS,
    COMPLETE;
    private static final EnumEntries<RegisterResult> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RegisterResult> getEntries() {
        return entries;
    }
}
