/*
 * Adapts a lambda to DataStore's CorruptionHandler. When stored data cannot be read, the
 * CorruptionException is passed to produceNewData, and its return value becomes the replacement
 * data.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

import java.io.IOException

internal class ProducerDataStore<T>(
    private val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {
    @Throws(IOException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
