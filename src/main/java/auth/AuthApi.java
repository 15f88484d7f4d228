/*
 * Declares two Retrofit POST calls to token endpoints in the Java form of Kotlin suspend
 * functions. The trailing Continuation receives the response, and the Object return carries either
 * the result or a suspension marker. The inputs travel only as request headers, and neither call
 * has a body.
 */
package auth;

import com.cyvenex.middleware.auth.scheme.IssueTokenResponse;
import com.cyvenex.middleware.auth.scheme.RefreshTokenResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.POST;
import retrofit2.http.Header;

public interface AuthApi {
    @POST("/auth/v1/token/issue")
    Object issueToken(
        @Header("X-User-Token") @NotNull String userAuthToken,
        @Header("X-Token-Provider") @NotNull String provider,
        @NotNull Continuation<? super IssueTokenResponse> continuation);

    @POST("/auth/v1/token/renew")
    Object renewToken(
        @Header("X-MW-Refresh-Token") @NotNull String refreshToken,
        @NotNull Continuation<? super RefreshTokenResponse> continuation);

    final class DefaultImpls {
        // Uses the default provider when bit 2 of the mask is set.
        public static Object issueToken(AuthApi api, String userAuthToken, String provider,
                Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: issueToken");
            }
            // Mask value 2 marks the second argument as omitted. With mask 2 the call sends "ces"
            // as the provider, and with mask 0 it sends the caller's value. userAuthToken is
            // always passed through as given.
            return api.issueToken(userAuthToken, (mask & 2) != 0 ? "ces" : provider, continuation);
        }
    }
}
