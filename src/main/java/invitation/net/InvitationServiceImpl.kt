package invitation.net

import com.cyvenex.ces.scheme.request.Invitation
import com.cyvenex.ces.scheme.response.InvitationsResponse
import javax.inject.Inject
import javax.inject.Singleton
import com.cyvenex.ces.api.CesAccountService
import okhttp3.ResponseBody
import retrofit2.Response

@Singleton
class InvitationServiceImpl @Inject constructor(private val service: CesAccountService) :
    InvitationService {

    override suspend fun getInvitations(): Response<InvitationsResponse> = service.invitations()

    /**
     * The date-time and request id go in the request body, while the authorization and type are
     * sent as separate parameters.
     */
    override suspend fun sendInvitation(authorization: String, type: String, dateTime: String, requestId: String): Response<ResponseBody> =
        service.invitation(authorization, type, Invitation(dateTime, requestId))
}
