/*
 * One suspending call from a content URL to a fetchable URL, so callers must be in a coroutine.
 */
package com.taldaro.downloader

/**
 * Turns a content URL (a book zip or a game://<type>/<id> asset) into a URL the downloader can
 * fetch. Called once per download attempt, so each attempt gets a fresh signature.
 */
interface SignedUrlProvider {
  suspend fun fetchSignedUrl(url: String): String
}
