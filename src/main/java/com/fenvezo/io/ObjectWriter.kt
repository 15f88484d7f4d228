/*
 * Writes app-private files with openFileOutput in MODE_PRIVATE, either as an empty file or as one
 * serialized list that ObjectReader.readList reads back.
 */
package com.fenvezo.io

import android.content.Context
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.Serializable

object ObjectWriter {

    @JvmStatic
    @Throws(IOException::class)
    fun touchFile(context: Context, path: String) {
        // MODE_PRIVATE truncates the file, so this also empties an existing one.
        context.openFileOutput(path, Context.MODE_PRIVATE).use { it.flush() }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeList(context: Context, path: String, list: ArrayList<out Serializable>) {
        val miRawObject = context.openFileOutput(path, Context.MODE_PRIVATE)

        miRawObject.use { ObjectOutputStream(it).use { out -> out.writeObject(list) } }
    }

}
