/*
 * An injected singleton whose only work is a suspend pass-through to
 * InvitationRepository.invitations().
 */
package invitationusecase

import com.cyvenex.ces.scheme.response.data.Invitation
import com.taldaro.olb.invitation.repository.InvitationRepository
import javax.inject.Inject
import javax.inject.Singleton

/** The class invitations still open for the user: an empty list when they can't be fetched. */
@Singleton
class FetchFromInvitations @Inject constructor(
    private val invitationRepository: InvitationRepository,
) {
    /**
     * This suspends, so it must run inside a coroutine; the list comes back exactly as the
     * repository returns it.
     */
    suspend operator fun invoke(): List<Invitation> = invitationRepository.invitations()
}
