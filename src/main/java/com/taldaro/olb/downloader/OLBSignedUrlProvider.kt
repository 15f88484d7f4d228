package com.taldaro.olb.downloader

import app.game.isGameUri
import com.fenvezo.util.UrlUtils
import com.taldaro.downloader.SignedUrlProvider
import content.api.BookApi
import game.api.GameApi
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class OLBSignedUrlProvider @Inject constructor(
    private val contentManagementService: BookApi,
    private val gameService: GameApi,
) : SignedUrlProvider {
    private suspend fun getWhitelistedSignedUrl(url: String): String =
        if (isWhitelisted(url)) {
            contentManagementService.getBookSignedUrl(url)
        } else {
            throw IllegalArgumentException("URL is not whitelisted.")
        }

    // Game asset URLs have the form game://<type>/<id>
    private suspend fun getGameAssetSignedUrl(url: String): String {
        // Destructuring needs at least two path segments, so a URI without a slash after the type
        // throws IndexOutOfBoundsException; extra segments are ignored.
        val (type, id) = url
            .removePrefix("game://")
            .split("/")

        return if (type == "engine") {
            // Only the first engine in the response is used; an empty list throws.
            gameService.getEngineDetails(id)
                .engines[0]
                .signedUrl
        } else {
            gameService.getContentDetails(id)
                .contents[0]
                .signedUrl
        }
    }

    private fun isWhitelisted(url: String): Boolean {
        val rootDomain = UrlUtils.getRootDomain(url)
        val host = URL(url).host
        // Matches only when the root domain or the whole host equals a listed domain; the host
        // covers an IP address such as 127.0.0.1, whose last two labels are not a domain.
        return whitelistedDomains.any { it == rootDomain || it == host }
    }

    /**
     * Game URIs bypass the whitelist and are signed through the game service; everything else must
     * pass the whitelist first.
     */
    override suspend fun fetchSignedUrl(url: String): String =
        when {
            url.isGameUri() -> getGameAssetSignedUrl(url)
            else -> getWhitelistedSignedUrl(url)
        }

    companion object {
        // Domains whose URLs may be exchanged for signed URLs
        private val whitelistedDomains =
            arrayOf(
                "cloudfront.net",
                "reader-assets.example",
                "127.0.0.1", // the local back end (base_url) serves the book files
            )

        /**
         * Returns the backing array itself, so callers can modify the whitelist.
         */
        fun getWhitelistedDomains(): Array<String> = whitelistedDomains
    }
}
