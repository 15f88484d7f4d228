/*
 * Builds a game folder path by appending game/<type> to the storage base, for types such as
 * engine, theme or content.
 */
package app.game

import com.taldaro.StoragePaths

object GamePaths {
    fun toGamePath(type: String): String {
        return StoragePaths.getStorageBase(0) + "game/$type"
    }

    const val ENGINE = "engine"

    const val THEME = "theme"

    const val CONTENT = "content"
}
