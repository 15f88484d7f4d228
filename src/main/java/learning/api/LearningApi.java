/*
 * Declares the Retrofit endpoints of the learning-record service: posting reading engagements,
 * reveal and answer statements, and reading, updating and downloading per-user statistics and
 * certificates. Each method is a coroutine-style call taking a Continuation and returning Object.
 * The stats and certificate calls take organisation and assignment identifiers as per-request
 * headers rather than fixed ones.
 */
package learning.api;

import com.cyvenex.middleware.learning.scheme.request.AnswerStatement;
import com.cyvenex.middleware.learning.scheme.request.HideRequest;
import com.cyvenex.middleware.learning.scheme.request.ReadingEngagement;
import com.cyvenex.middleware.learning.scheme.request.RevealStatement;
import com.cyvenex.middleware.learning.scheme.response.BookStatsResponse;
import com.cyvenex.middleware.learning.scheme.response.HideResponse;
import com.cyvenex.middleware.learning.scheme.response.LearningRecordResponse;
import com.cyvenex.middleware.learning.scheme.response.ReadingStatsResponse;
import com.cyvenex.middleware.learning.scheme.response.SubmitCountResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface LearningApi {
    @Headers({"Content-Type: application/json"})
    @POST("/learning-record/v1/engagements")
    Object postEngagements(@retrofit2.http.Body @NotNull List<ReadingEngagement> list, @NotNull Continuation<? super LearningRecordResponse> continuation);

    /**
     * Unlike the other userId queries here, userId and productId are not marked encoded, so
     * Retrofit percent-encodes them before sending.
     */
    @Headers({"Content-Type: application/json"})
    @GET("/learning-record/v1/statements/exercise/count")
    Object getExerciseSubmitCount(@NotNull @Query("userId") String userId, @NotNull @Query("productId") String productId, @NotNull Continuation<? super SubmitCountResponse> continuation);

    /**
     * The book id path segment and the userId query are marked encoded, so they are inserted
     * unchanged and callers must pass values that are already URL-safe.
     */
    @Headers({"Content-Type: application/json"})
    @GET("/learning-record/v1/engagements/stats/{book-id}")
    Object getBookStats(@NotNull @Header("X-Organisations") String organizationIds, @NotNull @Header("X-Assignments") String assignmentGroups, @NotNull @Path(value = "book-id", encoded = true) String bookId, @NotNull @Query(value = "userId", encoded = true) String userId, @NotNull Continuation<? super BookStatsResponse> continuation);

    @Streaming
    @GET("/learning-record/v1/engagements/certificate")
    Object getCertificate(@NotNull @Header("Content-Type") String contentType, @NotNull @Header("X-Organisations") String organizationIds, @NotNull @Header("X-Assignments") String assignmentGroups, @NotNull @Header("X-User-Name") String userName, @NotNull @Query(value = "userId", encoded = true) String userId, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Returns the raw Response instead of a parsed body, leaving status-code handling to the
     * caller; postAnswers works the same way.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/learning-record/v1/statements/reveal")
    Object postReveals(@retrofit2.http.Body @NotNull List<RevealStatement> list, @NotNull Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Sends a PUT with a HideRequest JSON body to the same stats path that getBookStats reads,
     * returning a HideResponse.
     */
    @Headers({"Content-Type: application/json"})
    @PUT("/learning-record/v1/engagements/stats/{book-id}")
    Object patchBookStats(@NotNull @Header("X-Organisations") String organizationIds, @NotNull @Header("X-Assignments") String assignmentGroups, @NotNull @Path(value = "book-id", encoded = true) String bookId, @NotNull @Query(value = "userId", encoded = true) String userId, @retrofit2.http.Body @NotNull HideRequest hideRequest, @NotNull Continuation<? super HideResponse> continuation);

    @Headers({"Content-Type: application/json"})
    @GET("/learning-record/v1/engagements/stats")
    Object getReadingStats(@NotNull @Header("X-Organisations") String organizationIds, @NotNull @Header("X-Assignments") String assignmentGroups, @NotNull @Query(value = "userId", encoded = true) String userId, @NotNull Continuation<? super ReadingStatsResponse> continuation);

    @Headers({"Content-Type: application/json"})
    @POST("/learning-record/v1/answer")
    Object postAnswers(@retrofit2.http.Body @NotNull List<AnswerStatement> answerStatements, @NotNull Continuation<? super Response<ResponseBody>> continuation);

}
