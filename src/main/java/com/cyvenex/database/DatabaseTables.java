/*
 * Holds the shared table-name strings as constants on a singleton; both match table names used in
 * the game-asset and reading-engagement DAO queries.
 */
package com.cyvenex.database;

import org.jetbrains.annotations.NotNull;

public final class DatabaseTables {

    @NotNull
    public static final DatabaseTables INSTANCE = new DatabaseTables();

    private DatabaseTables() {
    }

    @NotNull
    public static final String READING_ENGAGEMENT_TABLE = "reading_engagement";
    @NotNull
    public static final String GAME_ASSETS_TABLE = "game_assets";

}
