package database;

import annotations.Keep;

/**
 * Renaming these strings would point code at different tables from those already stored.
 */
public final class UserTableNames {
    @Keep
    private static final String USERS_TABLE = "Users";

    @Keep
    private static final String ENCRYPTED_USERS_TABLE = "Users_Encrypted";
}
