/*
 * Builds a download request for one book from repository data. loadEntities fetches the book
 * metadata, saves its cover, collects the game assets not yet downloaded, and records an event for
 * each. It returns a single BookEntity whose URL list and byte total cover the book zip plus those
 * assets. Repository suspend calls are wrapped in runBlocking, so they block the calling thread
 * until they return. A loading dialog spans onPreExecute to onPostExecute, and notifyStatus turns
 * prepare results into toasts.
 */
package com.taldaro.olb.bookshelf.task

import android.content.Context
import android.widget.Toast
import com.fenvezo.R as IpfR
import com.fenvezo.util.UrlUtils
import com.cyvenex.data.book.repository.BookRepository
import com.cyvenex.data.game.model.GameAsset
import com.cyvenex.data.game.repository.GameRepository
import com.taldaro.StoragePaths
import com.taldaro.ces.component.LoadingDialog
import com.taldaro.downloader.DownloadStatus
import com.taldaro.downloader.PrepareDownload
import com.fenvezo.io.FileWriter2
import com.fenvezo.io.UrlReader
import com.fenvezo.io.UrlWriter
import kotlinx.coroutines.runBlocking
import app.db.lastpage.BookEntity
import oxford.learners.bookshelf.R

class OLBPrepareDownload(
    context: Context,
    private val userId: String,
    private val bid: String,
    private val bookRepository: BookRepository,
    private val gameRepository: GameRepository
) : PrepareDownload(context) {

    companion object {
        /**
         * This is a subfolder of storage base 0. getCoverPath and downloadCover both use it, so
         * the saved file lands in the folder that gets prepared.
         */
        private const val COVER_DIR = "cover/"
    }

    private val progressDialog: LoadingDialog = LoadingDialog(context)

    override fun loadEntities(): List<BookEntity> {
        val books = ArrayList<BookEntity>()
        try {
            val book = runBlocking { bookRepository.getBook(bid) }
            val bookContentUrl = book.downloadZipUrl
            val bookEntity = BookEntity(
                userIdentifier = userId,
                bookIdName = bid,
                bookKeyValue = bid.hashCode(),
                bookTypeValue = 0,
                bookUrlValue = bookContentUrl,
                title = book.title,
                authorName = book.author,
                thumbnailPath = getCoverPath(book.thumbnailUrl),
                version = book.version,
                totalSizeBytes = getBookSize(bookContentUrl),
                downloadStatus = DownloadStatus.STATUS_REQUESTED,
                downloadStorage = 0,
                downloadFileUrls = bookContentUrl,
                downloadedBytes = 0L,
                expiryDate = null,
                createdAt = System.currentTimeMillis(),
                modifiedAt = System.currentTimeMillis(),
                lastReadTimestamp = 0L,
            )
            // getCoverPath never returns null, so the !! on thumbnailPath holds.
            downloadCover(book.thumbnailUrl, bookEntity.thumbnailPath!!)

            val requiredGameAssets = getRequiredGameAssets(bid)
            val downloadUrls = requiredGameAssets.joinToString(",") { "game://${it.type}/${it.id}" }

            requiredGameAssets.forEach { asset ->
                gameRepository.recordBookEvent(
                    bid = bid,
                    type = asset.type,
                    id = asset.id,
                    version = asset.version
                )
            }

            // When no assets are required, downloadUrls is empty and the string ends with a comma
            // after the zip URL.
            val finalUrls = "$bookContentUrl,$downloadUrls"
            // For example, a 50,000,000-byte zip plus assets of 2,000,000 and 3,000,000 bytes
            // gives 55,000,000.
            val finalSize = bookEntity.totalSizeBytes + requiredGameAssets.sumOf { it.contentLength }

            // On success the list always holds exactly this one entity.
            books += bookEntity.copy(downloadFileUrls = finalUrls, totalSizeBytes = finalSize)

        } catch (e: Exception) {
            // Any failure in the block is replaced by a new InstantiationException without the
            // original cause.
            throw InstantiationException()
        }
        return books
    }

    private fun downloadCover(url: String, path: String) {
        FileWriter2.createNoMedia(StoragePaths.getStorageBase(0) + COVER_DIR)
        UrlWriter.download(url, path)
    }

    private fun getBookSize(url: String): Long {
        // The size is read from the signed form of the URL, not from the raw download URL.
        val contentUrl = runBlocking { bookRepository.getSignedUrl(url) }
        return UrlReader.fetchContentLength(contentUrl)
    }

    private fun getCoverPath(url: String): String {
        return StoragePaths.getStorageBase(0) + COVER_DIR + UrlUtils.getFileNameFromUrl(url)
    }

    /**
     * A null status, or any result not listed here, shows no toast. The messages come from two
     * different R classes.
     */
    override fun notifyStatus(status: PrepareDownload.PrepareResult?) {
        val arg = when (status) {
            PrepareDownload.PrepareResult.DOWNLOAD_ALREADY_COMPLETED -> IpfR.string.download_already_completed
            PrepareDownload.PrepareResult.NOT_ENOUGH_SPACE -> IpfR.string.not_enough_space
            PrepareDownload.PrepareResult.NETWORK_REQUIRED -> R.string.network_required
            PrepareDownload.PrepareResult.SIGNED_URL_CREATION_FAILED -> R.string.signed_url_creation_failed
            PrepareDownload.PrepareResult.UNKNOWN_CAUSE -> IpfR.string.unknown_cause
            else -> null
        }
        if (arg != null) {
            Toast.makeText(getContext(), arg, Toast.LENGTH_LONG).show()
        }
    }

    override fun onPreExecute() {
        super.onPreExecute()
        progressDialog.show()
    }

    override fun onPostExecute(entities: List<BookEntity>) {
        super.onPostExecute(entities)
        // Any IllegalArgumentException thrown while checking or dismissing the dialog is ignored.
        try {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            // do nothing;
        }
    }

    /**
     * Only the engines and contents whose isDownloaded() is false are kept, engines first. Their
     * order decides the URL order built in loadEntities.
     */
    private fun getRequiredGameAssets(bookId: String): List<GameAsset> {
        val requiredAssets = mutableListOf<GameAsset>()
        val embeddedAssets = runBlocking { gameRepository.getEmbeddedAssets(bookId) }
        requiredAssets.addAll(embeddedAssets.engines.filterNot { it.isDownloaded() })
        requiredAssets.addAll(embeddedAssets.contents.filterNot { it.isDownloaded() })
        return requiredAssets
    }

}
