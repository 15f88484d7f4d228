/*
 * Holds the invitation list and turns user choices into consume calls. The list is fetched once
 * when the model is created, so it stays empty until that fetch returns. Accept, reject and
 * dismiss send their status with the group id and role name, then emit a ConsumeResult.
 */
package com.taldaro.olb.bookshelf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvenex.ces.scheme.response.data.Invitation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import invitationusecase.ConsumeInvitationUseCase
import invitationusecase.FetchFromInvitations
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InvitationViewModel @Inject constructor(
    private val fetchInvitationsUsecase: FetchFromInvitations,
    private val consumeInvitationUsecase: ConsumeInvitationUseCase
) : ViewModel() {

    val invitations = MutableStateFlow<List<Invitation>>(emptyList())
    /**
     * Has no replay, so a result emitted while nothing collects is lost.
     */
    val events = MutableSharedFlow<ConsumeResult>()

    init {
        viewModelScope.launch {
            invitations.emit(fetchInvitationsUsecase())
        }
    }

    /**
     * Reads the current snapshot, so it returns 0 before the first fetch completes.
     */
    fun getInvitationCount(): Int {
        return invitations.value.size
    }


    private fun updateInvitationStatus(status: String, userId: String, invitation: Invitation) {
        viewModelScope.launch {
            val groupId = invitation.group.id
            val roleName = invitation.roleName
            consumeInvitationUsecase(status, userId, groupId, roleName)
            // Emitted only after the use case returns; if it throws, no result follows.
            events.emit(ConsumeResult(status, invitation))
        }
    }

    fun acceptInvitation(userId: String, invitation: Invitation) =
        updateInvitationStatus("ACCEPTED", userId, invitation)

    fun rejectInvitation(userId: String, invitation: Invitation) =
        updateInvitationStatus("REJECTED", userId, invitation)

    fun dismissInvitation(userId: String, invitation: Invitation) =
        updateInvitationStatus("DISMISS", userId, invitation)

    fun removeInvitation(targetInvitationId: String) {
        viewModelScope.launch {
            // Matches on group id, so every invitation for that group goes, and an unknown id
            // leaves the list as it was.
            val newInvitations = invitations.value.filterNot {
                it.group.id == targetInvitationId
            }
            invitations.emit(newInvitations)
        }
    }


}
