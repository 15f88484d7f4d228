/*
 * Subclasses supply the metadata; baseDir and isDownloaded derive the local folder from type and
 * id.
 */
package com.cyvenex.data.game.model

import app.game.GamePaths
import java.io.File

/**
 * A game engine or content package of the game service. It is unpacked under
 * [baseDir]/[id], the folder the update use case extracts it to.
 */
abstract class GameAsset {
    abstract val id: String
    abstract val name: String
    abstract val version: Int
    abstract val description: String
    abstract val signedUrl: String
    abstract val contentLength: Long
    abstract val type: String

    val baseDir: String
        get() = GamePaths.toGamePath(type)

    /**
     * True as soon as the folder exists; its contents and version are not checked.
     */
    fun isDownloaded(): Boolean = File("$baseDir/$id").exists()
}
