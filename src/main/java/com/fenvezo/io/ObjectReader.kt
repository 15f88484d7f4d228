/*
 * Reads back a list that was stored with Java object serialization in an app-private file, and
 * returns an empty list when the file is missing, corrupt, or does not hold a list.
 */
package com.fenvezo.io

import android.content.Context
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.Serializable
import java.io.StreamCorruptedException

object ObjectReader {

    @JvmStatic
    @Throws(IOException::class)
    fun readList(context: Context, path: String): ArrayList<out Serializable?> {
        // Each caught exception, and any object that is not an ArrayList, yields null, which the
        // elvis operator turns into a new empty ArrayList; other IOExceptions still reach the
        // caller.
        return try {
            context.openFileInput(path).use { miRawObject ->
                ObjectInputStream(miRawObject).use { input ->
                    val raw = input.readObject()
                    @Suppress("UNCHECKED_CAST")
                    if (raw is ArrayList<*>) {
                        raw as ArrayList<out Serializable?>
                    } else null
                }
            }
        }
        catch (fe: FileNotFoundException) { null }
        catch (cnf: ClassNotFoundException) { null }
        catch (fe: StreamCorruptedException) { null }
        catch (ex: EOFException) { null }
        catch (i: InvalidClassException) { null }
        ?: ArrayList()
    }

}
