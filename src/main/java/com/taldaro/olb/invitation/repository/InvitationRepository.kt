/*
 * Runs the calls to InvitationServiceImpl on the injected IO dispatcher. Any Throwable becomes
 * null or an empty list, so callers never get an exception.
 */
package com.taldaro.olb.invitation.repository

import com.cyvenex.ces.scheme.response.data.Invitation
import com.taldaro.di.IoDispatcher
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import invitation.net.InvitationServiceImpl

@Singleton
class InvitationRepository @Inject
constructor(
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val dataSource: InvitationServiceImpl
) {

    // Gives back the response body, or null if the call throws or the body is null.
    suspend fun invitation(
        userId: String,
        invitationId: String,
        invitationStatus: String,
        roleName: String
    ): ResponseBody? = withContext(ioDispatcher) {
        try {
            dataSource.sendInvitation(userId, invitationId, invitationStatus, roleName).body()
        } catch (e: Throwable) {
            null
        }
    }

    suspend fun invitations(): List<Invitation> = withContext(ioDispatcher) {
        try {
            // A missing body, data or invitations list falls back to an empty ArrayList, so
            // removeIf always has a list to work on.
            val invitations = dataSource.getInvitations()
                .body()
                ?.data
                ?.invitations ?: ArrayList()
            // Dismissed invitations and those with status 4 are not listed
            invitations.removeIf { invitation: Invitation ->
                invitation.dismissed || invitation.getStatus() == 4
            }
            invitations
        } catch (e: Throwable) {
            emptyList()
        }
    }
}
