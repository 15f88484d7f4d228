/*
 * Parses URL strings with java.net.URL and URI to normalize them and to take out their file name,
 * host, path or last two domain labels.
 */
package com.fenvezo.util

import java.io.File
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL

object UrlUtils {
    @JvmStatic
    fun normalizeUrl(url: String?): String? {
        try {
            val u: URL = URL(url)
            val uri: URI = URI(u.protocol, u.userInfo, u.host, u.port, u.path, u.query, u.ref)
            return uri.toASCIIString()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun getFileNameFromUrl(url: String): String {
        try {
            val path: String = URL(url).getPath()!!
            return PathUtils.getFileName(path)
        } catch (e: Exception) {
            e.printStackTrace()
            // If the string is not a URL, it is read as a file path, so "/dir/a.mp3" still gives
            // "a.mp3".
            return File(url).getName()
        }
    }

    /**
     * Get Host
     */
    @JvmStatic
    fun getHost3(url: String): String {
        return URI.create(url).host
    }

    /**
     * Get Path
     */
    @JvmStatic
    fun getPath2(url: String): String {
        return try {
            URL(url).path
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            ""
        }
    }

    fun getRootDomain(url: String): String {
        val domain: String = URL(url).host!!
        val parts = domain.split(".")
        return if (parts.size >= 2) {
            // Keeps the last two labels, so "a.b.example.com" gives "example.com"; a host with no
            // dot is returned whole.
            parts[parts.size - 2] + "." + parts[parts.size - 1]
        } else {
            domain
        }
    }
}
