/*
 * Turns a queue of strings into one string and back by joining and splitting on a separator, three
 * newlines by default, and also writes a list as JSON with Gson.
 */
package com.fenvezo.util

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.LinkedList
import java.util.Queue

object ListSerializer {
    private const val SEPARATOR: String = "\n\n\n"

    @JvmStatic
    fun deserialize(serialized: String): Queue<String> {
        return deserializeWithSeparator(serialized, SEPARATOR)
    }

    @JvmStatic
    fun deserializeWithSeparator(
        serialized: String,
        separator: String
    ): Queue<String> {
        // Without this check, splitting "" would give a queue holding one empty string.
        if (serialized.isEmpty()) {
            return LinkedList()
        }
        val splited: Array<String> =
            serialized.split(separator.toRegex()).toTypedArray()
        val list: Queue<String> = LinkedList(listOf<String>(*splited))
        return list
    }

    @JvmStatic
    fun serialize(list: Queue<String>): String {
        return serializeWithSeparator(list, SEPARATOR)
    }

    @JvmStatic
    fun serializeWithSeparator(
        list: Queue<String>,
        separator: String
    ): String {
        val stringBuilder = StringBuilder()
        for (path in list) {
            // The builder's length decides when a separator goes in, so leading empty strings
            // leave no mark: ["", "a"] gives "a", which reads back as ["a"].
            if (stringBuilder.length > 0) {
                stringBuilder.append(separator)
            }
            stringBuilder.append(path)
        }
        return stringBuilder.toString()
    }

    @JvmStatic
    fun toJson(list: List<*>?): String? {
        return GsonBuilder().create()
            .toJson(
                list,
                (object :
                    TypeToken<List<*>>() {
                }).type
            )
    }
}
