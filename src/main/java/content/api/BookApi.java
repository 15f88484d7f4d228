/*
 * Declares the Retrofit GET endpoints for the bookshop listing, collection details, book details
 * and signed book URLs. Each is a coroutine-style method that takes a Continuation and returns
 * Object.
 */
package content.api;

import com.cyvenex.middleware.content.scheme.response.BookDetailsResponse;
import com.cyvenex.middleware.content.scheme.response.BookshopResponse;
import com.cyvenex.middleware.content.scheme.response.CollectionDetailsResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface BookApi {

    @Headers({"Content-Type: application/json"})
    @GET("/content/v1/bookshop")
    Object getBookshop(@NotNull Continuation<? super BookshopResponse> continuation);

    @Headers({"Content-Type: application/json"})
    @GET("/content/v1/collection")
    Object getCollectionDetails(@NotNull @Query(value = "cid", encoded = true) String cid, @NotNull Continuation<? super CollectionDetailsResponse> continuation);

    @Headers({"Content-Type: application/json"})
    @GET("/content/v1/book")
    Object getBookDetails(@NotNull @Query(value = "bid", encoded = true) String bid, @NotNull Continuation<? super BookDetailsResponse> continuation);

    /**
     * Sends text/plain and yields the response as a plain String. The url query is marked encoded,
     * so it is appended unchanged and callers must pass an already percent-encoded value.
     */
    @Headers({"Content-Type: text/plain"})
    @GET("/content/v1/book/signed-url")
    Object getBookSignedUrl(@NotNull @Query(value = "url", encoded = true) String url, @NotNull Continuation<? super String> continuation);
}
