/*
 * Loads book collections for a list of labels by joining them into one comma separated string and
 * passing it to the remote data source, with the work moved onto the IO dispatcher.
 */
package com.cyvenex.data.collection.repository

import com.cyvenex.data.collection.datasource.CollectionRemoteDataSource
import com.cyvenex.data.collection.model.BookCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CollectionRepository @Inject constructor(private val remoteDataSource: CollectionRemoteDataSource) {


    /**
     * Get latest collections
     * @param labels the list of collection ids
     * @return the list of [BookCollection]
     */
     suspend fun getLatestCollections(labels: List<String>): List<BookCollection> {
         return withContext(Dispatchers.IO){
             // For example, ["a", "b"] becomes "a,b".
             val labelsWithColon = labels.joinToString(separator = ",")
             remoteDataSource.getCollections(labelsWithColon)

         }
    }
}
