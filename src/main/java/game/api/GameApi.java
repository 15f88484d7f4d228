/*
 * Declares Retrofit GET endpoints for engine, content and embedded asset details, each a
 * coroutine-style method taking a Continuation and returning Object. The nested helper fills in
 * the content-length argument when a caller passes a bitmask instead of a value.
 */
package game.api;

import com.cyvenex.middleware.game.scheme.response.ContentDetailsResponse;
import com.cyvenex.middleware.game.scheme.response.EmbeddedAssetResponse;
import com.cyvenex.middleware.game.scheme.response.EngineDetailsResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GameApi {
    @Headers({"Content-Type: application/json"})
    @GET("/game/v1/engines")
    Object getEngineDetails(@NotNull @Query(value = "engineIds", encoded = true) String engineIds, @NotNull Continuation<? super EngineDetailsResponse> continuation);

    /**
     * The book id goes into the path and, not being marked encoded, is percent-encoded by
     * Retrofit; content-length travels as a query string.
     */
    @Headers({"Content-Type: application/json"})
    @GET("/game/v1/book/{book-id}")
    Object getEmbeddedAsset(@NotNull @Path(value = "book-id") String bookId, @NotNull @Query(value = "content-length") String contentLength, @NotNull Continuation<? super EmbeddedAssetResponse> continuation);

    @Headers({"Content-Type: application/json"})
    @GET("/game/v1/contents")
    Object getContentDetails(@NotNull @Query(value = "contentIds", encoded = true) String contentIds, @NotNull Continuation<? super ContentDetailsResponse> continuation);

    public static final class GameApiDefaults {

        public static Object getEmbeddedAssetWithDefaults(GameApi gameApi, String str, String str2, Continuation continuation, int i, Object obj) {

            // A non-null trailing obj throws UnsupportedOperationException before any request is
            // built.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: embeddedAssets");
            }
            // Bit 2 marks the second string as omitted: i = 2 replaces str2 with "true", while i =
            // 0 keeps the caller's value.
            if ((i & 2) != 0) {
                str2 = "true";
            }
            return gameApi.getEmbeddedAsset(str, str2, continuation);
        }
    }

}
