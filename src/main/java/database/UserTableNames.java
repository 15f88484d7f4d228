/*
 * Holds private names for a plain users table and an encrypted users table, readable only inside
 * this class.
 */
package database;

import org.jetbrains.annotations.NotNull;

public final class UserTableNames {
    @NotNull
    private static final String USERS_TABLE = "Users";

    @NotNull
    private static final String ENCRYPTED_USERS_TABLE = "Users_Encrypted";
}
