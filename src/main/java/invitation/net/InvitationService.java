package invitation.net;

import com.cyvenex.ces.scheme.response.InvitationsResponse;

import kotlin.coroutines.Continuation;

import annotations.HttpMethodAnnotation;
import annotations.Keep;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Each method takes a Continuation and returns Object, the Java form of a Kotlin suspend function.
 */
public interface InvitationService {
  @HttpMethodAnnotation
  Object fetchInvitations(@Keep Continuation<? super Response<InvitationsResponse>> continuation);

  @HttpMethodAnnotation
  Object sendInvitation(@Keep String email, @Keep String firstName, @Keep String lastName, @Keep String role, @Keep Continuation<? super Response<ResponseBody>> continuation);
}
