package com.fenvezo.io

import android.content.Context
import android.graphics.drawable.Drawable
import java.io.IOException
import java.nio.charset.StandardCharsets

object AssetReader {

    @Deprecated("This method is deprecated. Please use readAsDrawable()", ReplaceWith("readAsDrawable(context, path)"))
    @Throws(IOException::class)
    fun loadDrawable(context: Context, path: String?): Drawable? {
        return readAsDrawable(context, path)
    }

    /**
     * Loads an image from the assets folder
     *
     * @param context the Android Context
     * @param path    the image path in the assets folder
     * @return the loaded drawable
     */
    @Throws(IOException::class)
    fun readAsDrawable(context: Context, path: String?): Drawable? {
        // A null path fails here with a NullPointerException before any asset is opened.
        val ims = context.assets.open(path!!)
        val drawable = Drawable.createFromStream(ims, null)
        // The stream is not closed if createFromStream throws.
        ims.close()
        return drawable
    }

    @Deprecated("This method is deprecated. Please use readAsString()", ReplaceWith("readAsString(context, path)"))
    @Throws(IOException::class)
    fun loadText(context: Context, path: String?): String? {
        return readAsString(context, path)
    }

    /**
     * Reads all lines in a file into a String.
     *
     * @param context the Android Context
     * @param path    the text file path in the
     * assets directory
     * @return the content of the file or null
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readAsString(context: Context, path: String?): String? {
        val ims = context.assets.open(path!!)
        // available() is used as the whole file size; for an asset of 10 bytes this gives a
        // 10-byte buffer.
        val size = ims.available()

        if (size > 0) {
            val buffer = ByteArray(size)

            var charset = StandardCharsets.UTF_8
            // A single read fills the buffer, so the text is only complete if read() returns every
            // available byte at once.
            ims.read(buffer)
            ims.close()
            return String(buffer, charset)

        }

        // An empty asset gives null rather than an empty string, and its stream stays open.
        return null;
    }

}
