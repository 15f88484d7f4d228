package com.taldaro.olb.bookshelf.usecase

import android.util.Log
import com.cyvenex.data.library.model.LibraryCollections
import com.cyvenex.data.library.repository.LibraryRepository
import model.result.FetchPolicy
import javax.inject.Inject
import javax.inject.Singleton

/**
 *  Fetches the user's library collections.
 * @see com.cyvenex.data.library.repository.LibraryRepository
 * @param libraryRepository Repository to get the library collections
 */
@Singleton
class FetchLibraryCollectionsUsecase @Inject constructor(private val libraryRepository: LibraryRepository) {
    /**
     * Defaults to NetworkOnly, so callers that want cached data must pass a policy explicitly.
     */
    suspend fun execute(
        userId: String,
        fetchPolicy: FetchPolicy = FetchPolicy.NetworkOnly
    ): Result<LibraryCollections> =
        runCatching {
            // Fetch the library collections from the repository
            libraryRepository.getLibraryCollections(
                userId = userId,
                fetchPolicy = fetchPolicy
            )
        }.onFailure {
            // Logging is the only side effect; the failure is still returned inside the Result for
            // the caller to handle.
            Log.e("OLB", "[FetchLibraryCollectionsUsecase] Failed to fetch collections: $it")
        }
}
