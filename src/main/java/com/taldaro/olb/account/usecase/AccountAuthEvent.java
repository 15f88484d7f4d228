/*
 * Events of account sign-in and registration: token issued or failed, user detail or license fetch
 * failed, and partial or complete registration. entries is cached from values().
 */
package com.taldaro.olb.account.usecase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AccountAuthEvent {
    TokenIssued,
    TokenIssueFailed,
    UserDetailFetchFailed,
    UserLicensesFetchFailed,
    PartialRegister,
    Complete;
    private static final EnumEntries<AccountAuthEvent> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AccountAuthEvent> getEntries() {
        return entries;
    }
}
