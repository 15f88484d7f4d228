package com.taldaro.auth0.usecase

import android.content.Context
import com.cyvenex.auth0.scheme.request.RenewCredentialsRequest
import com.cyvenex.data.token.repository.ApiCredentialsRepository
import com.taldaro.auth0.CredentialsStore
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import auth.RenewStatus as RenewIdTokenStatus
import retrofit2.HttpException
import com.auth0.android.result.Credentials
import app.config3.EnvConfigResolver
import com.auth0.android.authentication.storage.CredentialsManagerException
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 로그인 자격증명(refresh_token) 으로 새 id_token / access_token 을 재발급하고 로컬 영속 저장소를 갱신.
 */
@Singleton
class RenewIdTokenUsecase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiCredentialsRepository: ApiCredentialsRepository,
) {

    /**
     * Starts at 0, so the first call always passes the 5-second check. It is set only after a
     * successful renewal, so a failed attempt can be retried at once.
     */
    private var lastRenewTime = 0L

    private val renewMutex = Mutex()

    private fun readClientId(): String =
        EnvConfigResolver.resolve(context, "auth0_client_id")

    /**
     * Credential Manager 로 부터 자격증명을 조회하는 일시 중단 함수.
     */
    private suspend fun loadCredentials(): Credentials {
        return CredentialsStore.getCredentials(context = context)
    }

    /**
     * 직전 갱신으로부터 5초(5000ms) 이내인지 여부를 반환.
     */
    private fun isRecentlyRenewed(): Boolean {
        val currentTime = Date().time
        // Both sides are epoch milliseconds. For example, a call 3000 ms after a success is
        // skipped, and one 5000 ms after it goes through.
        return currentTime - lastRenewTime < 5000
    }

    private suspend fun renewCredentials(): RenewIdTokenStatus {
        return try {
            val credentials = loadCredentials()
            val renewedCredentials = apiCredentialsRepository.renewApiCredentials(
                request = RenewCredentialsRequest(
                    clientId = readClientId(),
                    refreshToken = checkNotNull(credentials.refreshToken),
                ),
            )
            CredentialsStore.renewIdToken(
                context = context,
                renewedIdToken = renewedCredentials.idToken,
                accessToken = renewedCredentials.accessToken,
            )
            // Set only after the store update succeeds, so a failed store write does not start the
            // skip window.
            lastRenewTime = System.currentTimeMillis()
            RenewIdTokenStatus.Succeed
        } catch (exception: HttpException) {
            // HTTP 403 응답은 만료로 처리
            if (exception.code() == 403) {
                RenewIdTokenStatus.Expired
            } else {
                RenewIdTokenStatus.Failed
            }
        } catch (_: CredentialsManagerException) {
            // No stored credentials to renew from: the session is over (execute's own catch never
            // sees this, the catch-all below would turn it into Failed).
            RenewIdTokenStatus.Expired
        } catch (_: Exception) {
            RenewIdTokenStatus.Failed
        }
    }

    /**
     * idToken 재발급 수행. 동시 호출은 Mutex 로 직렬화하고, 직전 갱신 후 5초 이내면 재발급을 생략한다.
     */
    suspend fun execute(): RenewIdTokenStatus {
        return try {
            // Callers waiting on the lock see the new lastRenewTime after the first renewal, so
            // they return Succeed without a second network call.
            renewMutex.withLock {
                if (isRecentlyRenewed().not()) {
                    renewCredentials()
                } else {
                    // Succeed here means a renewal finished within the last 5 seconds, not that a
                    // new token was issued now.
                    RenewIdTokenStatus.Succeed
                }
            }
        } catch (_: CredentialsManagerException) {
            RenewIdTokenStatus.Expired
        }
    }
}
