/*
 * Maps a deep link Uri to one of four integer kinds, or -1 when none fits, by testing its
 * fragment, path, query and host in a fixed order.
 */
package util.deeplink

import android.content.Context
import android.net.Uri
import app.config3.EnvConfigResolver

/**
 * Classification of incoming deep links.
 *
 * Encapsulates routing logic but does not launch activities.
 */
object DeepLinkClassifier {

    const val SUPPORT = 1
    const val RELAY = 2
    const val REDEEM_CODE = 3
    const val REGISTER = 4

    @JvmStatic
    fun classify(context: Context, uri: Uri): Int {
        // The first matching check wins, so a link with a support fragment and a code parameter is
        // SUPPORT, and a relay-host link with a code is REDEEM_CODE.
        return when {
            isSupportUri(uri) -> SUPPORT
            isRegisterUri(uri) -> REGISTER
            hasRedeemCode(uri) -> REDEEM_CODE
            isRelayUri(context, uri) -> RELAY
            else -> -1
        }
    }

    private fun isSupportUri(uri: Uri): Boolean {
        val fragment = uri.fragment.orEmpty()
        val path = uri.path.orEmpty()

        return fragment.contains("support") || path.contains("help")
    }

    private fun isRegisterUri(uri: Uri): Boolean {
        val fragment = uri.fragment.orEmpty()
        return fragment.contains("register")
    }

    private fun isRelayUri(context: Context, uri: Uri): Boolean {
        val relayHost = EnvConfigResolver.resolve(context, "ces_relay_target")
        // The relay host is resolved from environment config on every call; a Uri without a host
        // matches only if resolve returns null.
        return relayHost == uri.host
    }

    private fun hasRedeemCode(uri: Uri): Boolean {
        // An empty value, as in ?code=, does not count as a redeem code.
        return !uri.getQueryParameter("code").isNullOrEmpty()
    }
}
