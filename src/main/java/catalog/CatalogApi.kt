package catalog

import com.cyvenex.middleware.library.scheme.response.LibraryResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

/**
 * The user's library (books and collections). The ID token goes in the same header the gateway
 * interceptor uses for it.
 */
interface CatalogApi {
    @Headers("Content-Type: application/json")
    @GET("/content/v1/library")
    suspend fun fetchLibrary(@Header("User-Id-Token") idToken: String): LibraryResponse
}
