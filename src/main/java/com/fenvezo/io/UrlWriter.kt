/*
 * Streams an HTTP response body into a file at path, setting each headerMap entry as a request
 * header before connecting.
 */
package com.fenvezo.io

import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import org.apache.commons.io.IOUtils

object UrlWriter {

    @JvmStatic
    fun download(url: String, path: String, headerMap: Map<String, String>? = null) {
        var input: InputStream? = null
        var output: FileOutputStream? = null
        var connection: HttpURLConnection? = null
        try {
            val url = URL(url)
            connection = url.openConnection() as HttpURLConnection
            if (headerMap != null)
                headerMap.forEach { (header, cookieKey) -> connection.setRequestProperty(header, cookieKey) }
            connection.connect()
            input = BufferedInputStream(connection.getInputStream())
            output = FileOutputStream(path)

            val data = ByteArray(1024)
            var count: Int
            count = input.read(data)
            // Writes only count bytes each pass, since a read may fill part of the 1024-byte
            // buffer; -1 marks end of stream.
            while (count != -1) {
                output.write(data, 0, count)
                count = input.read(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Either stream may still be null if an earlier step threw; closeQuietly skips nulls
            // and swallows close errors.
            IOUtils.closeQuietly(input)
            IOUtils.closeQuietly(output)
        }
    }

}
