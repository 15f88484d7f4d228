/*
 * An injected singleton that forwards one suspend call to InvitationRepository and returns its
 * ResponseBody unchanged.
 */
package invitationusecase

import com.taldaro.olb.invitation.repository.InvitationRepository
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody

/** Answers a class invitation (accept or dismiss) for the user: null when the request fails. */
@Singleton
class ConsumeInvitationUseCase @Inject constructor(
    private val invitationRepository: InvitationRepository,
) {
    /**
     * The parameters arrive in a different order from the repository's: status is first here and
     * third in the repository call.
     */
    suspend operator fun invoke(
        status: String,
        userId: String,
        groupId: String,
        roleName: String,
    ): ResponseBody? = invitationRepository.invitation(userId, groupId, status, roleName)
}
