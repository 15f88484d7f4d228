/*
 * Declares two invitation calls in the form Java sees Kotlin suspend functions: each takes a
 * Continuation last and returns Object, either the Response or a suspension marker.
 */
package invitation.net;

import com.cyvenex.ces.scheme.response.InvitationsResponse;

import kotlin.coroutines.Continuation;

import androidx.annotation.Keep;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface InvitationService {
  Object getInvitations(Continuation<? super Response<InvitationsResponse>> continuation);

  Object sendInvitation(String userId, String invitationId, String invitationStatus, String roleName, Continuation<? super Response<ResponseBody>> continuation);
}
