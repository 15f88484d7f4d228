package invitation.net;

import com.cyvenex.ces.scheme.response.InvitationsResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Each method takes a Continuation and returns Object, the Java form of a Kotlin suspend function.
 */
public interface InvitationService {
  @Nullable
  Object fetchInvitations(@NotNull Continuation<? super Response<InvitationsResponse>> continuation);

  @Nullable
  Object sendInvitation(@NotNull String email, @NotNull String firstName, @NotNull String lastName, @NotNull String role, @NotNull Continuation<? super Response<ResponseBody>> continuation);
}
