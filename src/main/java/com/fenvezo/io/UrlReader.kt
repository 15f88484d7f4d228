/*
 * Fetches the text, or the declared content length, of an HTTP resource, with a two-minute timeout
 * for both connecting and reading. An IOException is printed and turned into null or 0 instead of
 * being thrown.
 */
package com.fenvezo.io

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets

object UrlReader {

    /**
     * 120000 ms = 120 s.
     */
    private val TIMEOUT_MS = 120000

    /**
     * Reads all lines in a url into a String.
     *
     * @param url
     * the url
     * @return the content of the url
     */
    @JvmStatic
    fun fetchText(url: String): String? {
        try {
            val iPath = URL(url)
            // If the URL's connection is not an HttpURLConnection, this cast throws
            // ClassCastException to the caller.
            val httpConn = iPath.openConnection() as HttpURLConnection
            httpConn.connectTimeout = TIMEOUT_MS
            httpConn.readTimeout = TIMEOUT_MS

            var ln: String?
            val responseStream: BufferedReader

            var charset = StandardCharsets.UTF_8
            // The body is always decoded as UTF-8, whatever charset the server declares; for error
            // status codes getInputStream throws IOException, so the method returns null.
            responseStream = BufferedReader(InputStreamReader(httpConn.inputStream, charset))

            val response = StringBuilder()

            while (true) {
                ln = responseStream.readLine()
                if (ln == null) break
                // readLine strips line breaks, so each line is appended followed by '\n':
                // "a\r\nb" becomes "a\nb\n".
                response.append(ln).append('\n')
            }

            responseStream.close()
            val s = response.toString()
            return s
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    @JvmStatic
    fun fetchContentLength(url: String): Long {
        var result: Long = 0
        try {
            val url = URL(url)
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.connectTimeout = TIMEOUT_MS
            urlConnection.readTimeout = TIMEOUT_MS
            // HEAD requests only the headers, so the length is read without downloading the body.
            urlConnection.requestMethod = "HEAD"
            urlConnection.connect()
            // contentLengthLong is -1 when the header is missing or not a number, so a caller can
            // get -1 here and 0 after an IOException.
            result = urlConnection.contentLengthLong
            urlConnection.disconnect()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return result
    }

}
