package invitation.net

import com.cyvenex.ces.scheme.request.Invitation
import com.cyvenex.ces.scheme.response.InvitationsResponse
import k4.a_2
import k4.f_2
import network.CesAccountService
import okhttp3.ResponseBody
import retrofit2.Response

@f_2
class InvitationServiceImpl @a_2 constructor(private val service: CesAccountService) :
    InvitationService {

    override suspend fun getInvitations(): Response<InvitationsResponse> = service.getInvitations()

    /**
     * The date-time and request id go in the request body, while the authorization and type are
     * sent as separate parameters.
     */
    override suspend fun sendInvitation(authorization: String, type: String, dateTime: String, requestId: String): Response<ResponseBody> =
        service.postInvitation(authorization, type, Invitation(dateTime, requestId))
}
