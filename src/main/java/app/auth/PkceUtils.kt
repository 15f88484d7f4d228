/*
 * Builds the values for an OAuth PKCE authorization request. A random verifier is made first. Its
 * challenge is the SHA-256 digest of the verifier, in URL-safe Base64 without padding, and
 * buildAuthorizeUrl puts that challenge into the Auth0 authorize URL. Under PKCE, the caller has
 * to keep the same verifier for the later token exchange.
 */
package app.auth

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Base64
import app.config3.EnvConfigResolver
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

object PkceUtils {

    @SuppressLint("HardwareIds")
    private fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun sha256(PKCE_CODE_CHALLENGE: String) : ByteArray? {
        try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(PKCE_CODE_CHALLENGE.toByteArray())
            return messageDigest.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Turns standard Base64 into the URL-safe form by changing '+' to '-' and '/' to '_' and
     * removing '=' padding.
     */
    private fun base64UrlEncode(value: String) : String {
        var encodedCodeVerifier = value.replace("\\+".toRegex(), "-")
        encodedCodeVerifier = encodedCodeVerifier.replace("/".toRegex(), "_")
        encodedCodeVerifier = encodedCodeVerifier.replace("=".toRegex(), "")
        return encodedCodeVerifier
    }

    /**
     * 32 random bytes give 44 Base64 characters, one of them '=', so the verifier has 43
     * characters.
     */
    fun generateCodeVerifier(): String {
        val sr = SecureRandom()
        val code = ByteArray(32)
        sr.nextBytes(code)
        val s = Base64.encodeToString(code, Base64.NO_WRAP)
        return base64UrlEncode(s)
    }

    /**
     * Hashes the UTF-8 bytes of the verifier. The 32-byte digest likewise encodes to 43
     * characters. If SHA-256 is unavailable, the result is an empty string.
     */
    fun createCodeChallenge(codeVerifier: String): String {
        val digest: ByteArray? = sha256(codeVerifier)
        if (digest != null) {
            val s1 = Base64.encodeToString(digest, Base64.NO_WRAP);
            return base64UrlEncode(s1)
        } else {
            return ""
        }
    }

    fun buildAuthorizeUrl(context: Context, codeVerifier: String): String {
        return EnvConfigResolver.resolve(context, "auth0_idp_url") +
                "/authorize?response_type=code&client_id=" + EnvConfigResolver.resolve(context, "auth0_client_id") + "" +
                "&redirect_uri=https://" + EnvConfigResolver.resolve(context, "ces_relay_target") + "/&" +
                "state=" + getAndroidId(context) + "&scope=openid%20email%20profile%20offline_access" +
                "&code_challenge=" + createCodeChallenge(codeVerifier) + "&code_challenge_method=S256" +
                "&audience=" + EnvConfigResolver.resolve(context, "auth0_audience") + "&providerId=OLB_MOBILE&oup-idp-ui=OLB_MOBILE"
    }
}
