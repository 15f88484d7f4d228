package com.cyvenex.data.collection.datasource

import com.cyvenex.data.collection.model.BookCollection
import content.api.BookApi
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CollectionRemoteDataSource @Inject constructor(
    private val service: BookApi
){

    /**
     * Get collections for the given comma separated labels
     *
     * @return the list of [BookCollection], or an empty list if the request fails
     */
    suspend fun getCollections(labels: String): List<BookCollection> {
        // Any Throwable from the call or the mapping ends in an empty list, so callers cannot tell
        // a failed request from a label set with no collections.
        return try {
            service.getCollectionDetails(labels
            ).contents.collections.map {
                // Fields are passed by position, so their order must match the BookCollection
                // constructor.
                BookCollection(
                    it.cid,
                    it.title,
                    it.description,
                    it.thumbnailUrl,
                    it.ecommerceUrl,
                    it.productId
                )
            }
        } catch (e:Throwable){
            listOf()
        }

    }

}
