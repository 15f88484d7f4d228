package app.sync;

import com.cyvenex.middleware.sync.scheme.request.AddAudioNoteRequest;
import com.cyvenex.middleware.sync.scheme.request.DeleteAudioNoteRequest;
import com.cyvenex.middleware.sync.scheme.request.UserDataSyncRequest;
import com.cyvenex.middleware.sync.scheme.response.AddAudioNoteResponse;
import com.cyvenex.middleware.sync.scheme.response.GetAudioNoteResponse;
import com.cyvenex.middleware.sync.scheme.response.UserDataSyncResponse;

import androidx.annotation.Keep;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Interface for the audio sync api.
 */
public interface AudioNoteSyncApi {

    /**
     * Only this call sends a preferred-source header; the account provider defaults to "eac" when
     * omitted via sync$default.
     */
    @POST("/activity-data/v1/sync")
    @Headers({"Content-Type: application/json"})
    Object sync(
            @PreferredSourceHeader @Header("X-Preferred-Source") String xPreferredSource,
            @Header("X-Account-Provider") String xAccountProvider,
            @Body UserDataSyncRequest syncRequest,
            Continuation<? super UserDataSyncResponse> cont
    );

    @Headers({"Content-Type: application/json"})
    @POST("/activity-data/v1/audio-note")
    Object addAudioNote(
            @Header("X-Account-Provider") String xAccountProvider,
            @Body AddAudioNoteRequest request,
            Continuation<? super AddAudioNoteResponse> cont
    );

    @HTTP(method = "DELETE", path = "/activity-data/v1/audio-note", hasBody = true)
    @Headers({"Content-Type: application/json"})
    Object deleteAudioNote(
            @Header("X-Account-Provider") String xAccountProvider,
            @Body DeleteAudioNoteRequest deleteRequest,
            Continuation<? super Response<ResponseBody>> cont
    );

    /**
     * Encoded queries are sent as given, so callers must percent-encode userId, bid and
     * audioNoteId themselves.
     */
    @GET("/activity-data/v1/audio-note")
    @Headers({"Content-Type: application/json"})
    Object getAudioNote(
            @Header("X-Account-Provider") String xAccountProvider,
            @Query(value = "userId", encoded = true) String userId,
            @Query(value = "bid", encoded = true) String bid,
            @Query(value = "audioNoteId", encoded = true) String audioNoteId,
            Continuation<? super Response<GetAudioNoteResponse>> cont
    );

    /**
     * Kotlin default-argument bridges: a set mask bit means the caller omitted that argument.
     */
    final public class DefaultImpls {

        public static Object sync$default(
                AudioNoteSyncApi audioNoteSyncApi,
                String xPreferredSource,
                String xAccountProvider,
                UserDataSyncRequest syncRequest,
                Continuation continuation,
                int mask,
                Object obj) {
            // A non-null marker means a super call with defaults, which this target cannot
            // dispatch.
            if (obj != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sync");
            // Bit 2 is the second parameter, since xPreferredSource is first and has no default.
            if ((mask & 2) != 0)
                xAccountProvider = "eac";

            return audioNoteSyncApi.sync(xPreferredSource, xAccountProvider, syncRequest, continuation);
        }

        public static Object addAudioNote$default(
                AudioNoteSyncApi audioNoteSyncApi,
                String xAccountProvider,
                AddAudioNoteRequest request,
                Continuation continuation,
                int mask,
                Object obj) {
            if (obj != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addAudioNote");
            // Bit 1 is xAccountProvider, the first parameter, which defaults to "eac" when
            // omitted.
            if ((mask & 1) != 0)
                xAccountProvider = "eac";

            return audioNoteSyncApi.addAudioNote(xAccountProvider, request, continuation);
        }

        public static Object deleteAudioNote$default(
                AudioNoteSyncApi audioNoteSyncApi,
                String xAccountProvider,
                DeleteAudioNoteRequest deleteRequest,
                Continuation continuation,
                int mask,
                Object obj) {
            if (obj != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteAudioNote");
            // Same as addAudioNote: an omitted provider becomes "eac" while the body passes
            // through unchanged.
            if ((mask & 1) != 0)
                xAccountProvider = "eac";

            return audioNoteSyncApi.deleteAudioNote(xAccountProvider, deleteRequest, continuation);
        }

        public static Object getAudioNote$default(
                AudioNoteSyncApi audioNoteSyncApi,
                String xAccountProvider,
                String userId,
                String bid,
                String audioNoteId,
                Continuation continuation,
                int mask,
                Object obj) {
            if (obj != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAudioNote");
            // Only the provider has a default; the three query values must always be passed
            // explicitly.
            if ((mask & 1) != 0)
                xAccountProvider = "eac";

            return audioNoteSyncApi.getAudioNote(xAccountProvider, userId, bid, audioNoteId, continuation);
        }
    }
}
