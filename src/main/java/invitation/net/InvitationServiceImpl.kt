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
     * The invitation status and role name go in the request body, while the user and invitation ids
     * are sent as separate parameters.
     */
    override suspend fun sendInvitation(userId: String, invitationId: String, invitationStatus: String, roleName: String): Response<ResponseBody> =
        service.invitation(userId, invitationId, Invitation(invitationStatus, roleName))
}
