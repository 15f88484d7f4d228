// Stand-in for the reCAPTCHA client (an outside service this build can't reach): it hands back a
// token for the site key and action, which the local server takes as given.
package com.google.android.recaptcha

import android.app.Application
import java.util.UUID

object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String): Result<RecaptchaClient> =
        if (siteKey.isEmpty()) Result.failure(IllegalArgumentException("no site key"))
        else Result.success(RecaptchaClient(siteKey))
}

class RecaptchaClient internal constructor(private val siteKey: String) {
    /**
     * Makes the token here from the key, the action and a random UUID, where the real client asks
     * the reCAPTCHA service.
     */
    suspend fun execute(action: RecaptchaAction): Result<String> =
        Result.success("$siteKey.${action.action}.${UUID.randomUUID()}")
}

class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField
        val LOGIN = RecaptchaAction("login")
    }
}
