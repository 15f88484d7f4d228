package com.cyvenex.io

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.fenvezo.io.FileReader
import com.fenvezo.io.FileWriter2
import com.cyvenex.data.library.model.LibraryCollection
import com.cyvenex.data.library.model.LibraryCollections
import java.lang.reflect.Type

/**
 * Stores one JSON file per user for a given CacheKey and reads it back with Gson. A write first
 * goes to the temp path, which is then renamed over the real file instead of the target being
 * written directly. Reads register an adapter that rebuilds LibraryCollections from its
 * collections array alone.
 */
class FileStore<T : Any>(private val context: Context, private val type: CacheKey) {

    private fun createGson(): Gson = GsonBuilder().registerTypeAdapter(LibraryCollections::class.java, LibraryCollectionsAdapter()).create()

    /**
     * This T is the method's own type parameter, separate from the class's T, so callers choose
     * the result type through classOfT.
     */
    fun <T> read(userId: String, classOfT: Class<T>): T {
        val json = FileReader.readText(type.getFilePath(context, userId))
        val gson1 = GsonBuilder().create()
        gson1.fromJson(json, classOfT)
        return createGson().fromJson(json, classOfT)
    }

    /**
     * Yields an empty string when FileReader returns null.
     */
    fun readJson(userId: String): String = FileReader.readText(type.getFilePath(context, userId)) ?: ""

    /**
     * Any exception from creating the directory, serializing, writing or renaming is caught into a
     * failed Result rather than thrown.
     */
    fun write(userId: String, data: T?): Result<Unit> = runCatching {
        val tmpFile = type.getTempFilePath(context, userId)
        val file = type.getFilePath(context, userId)
        FileWriter2.ensureDirectory(type.getDirectory(context))
        // Uses plain Gson, because the custom adapter only affects deserialization.
        val json = Gson().toJson(data)
        FileWriter2.writeText(tmpFile, json)
        FileWriter2.renameFile(tmpFile, file)
    }

    inner class LibraryCollectionsAdapter : JsonDeserializer<LibraryCollections> {

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LibraryCollections {
            // Only the collections field is read. The other two constructor arguments are always
            // set to an empty mutable list and 0, whatever the JSON holds.
            val collections = context.deserialize<List<LibraryCollection>>(json.asJsonObject.get("collections"), object : TypeToken<List<LibraryCollection>>() {}.type)
            return LibraryCollections(collections, mutableListOf(), 0)
        }

    }

}
