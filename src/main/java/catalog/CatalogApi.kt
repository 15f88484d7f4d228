/*
 * A single suspend call; since the result is not wrapped in Response, an HTTP error surfaces as an
 * exception.
 */
package catalog

import com.cyvenex.middleware.library.scheme.response.LibraryResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

/**
 * The user's library (books and collections) from the gateway.
 */
interface CatalogApi {

    @Headers("Content-Type: application/json")
    @GET("/library/v1/books")
    suspend fun fetchLibrary(@Header("User-Id-Token") idToken: String): LibraryResponse
}
