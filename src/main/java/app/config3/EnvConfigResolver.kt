/*
 * Maps a fixed set of configuration key strings to values. Most values come from the "env_config"
 * preferences through EnvPreferences, with defaults built from the R.string.host_prefix resource
 * and fixed host names. The API URL is put together from two other settings, so either can be
 * overridden on its own. The hub URL and the resource-only keys are never overridden by stored
 * values.
 */
package app.config3

import android.content.Context

import com.taldaro.viewer.R

object EnvConfigResolver {

    /**
     * The key strings must match exactly, including the hyphenated product-id keys. Any other key
     * throws IllegalArgumentException instead of returning a fallback.
     */
    fun resolve(context: Context, key: String): String {
        return when (key) {
            "auth0_client_id" -> getClientId(context)
            "auth0_audience" -> getAudience(context)
            "auth0_idp_url" -> getIdpUrl(context)
            "auth0_gateway_path" -> getGatewayPath(context)
            "ces_api_url" -> getApiUrl(context)
            "ces_base_url" -> getCesBaseUrl(context)
            "ces_relay_target" -> context.getString(R.string.ces_relay_target)
            "ces_register_url" -> getRegisterUrl(context)
            "ces_edit_account_url" -> getEditAccountUrl(context)
            "hub_base_url" -> getHubBaseUrl(context)
            "olb-master-product-id" -> context.getString(R.string.master_product_id)
            "olb-sample-book-product-id" -> context.getString(R.string.sample_book_product_id)
            else -> throw IllegalArgumentException("Unknown key: $key")
        }
    }

    private fun getClientId(context: Context): String {
        // A stored value always wins, so R.string.default_client_id is used only while nothing has
        // been stored under this key.
        return EnvPreferences.getString(
            context,
            "auth0_client_id",
            context.getString(R.string.default_client_id)
        )
    }

    private fun getAudience(context: Context): String {
        // Dots of the host prefix become dashes in the audience host.
        return EnvPreferences.getString(
            context,
            "auth0_audience",
            "https://${context.getString(R.string.host_prefix).replace(".", "-")}publisher.eu.auth.example/api/v2/"
        )
    }

    private fun getIdpUrl(context: Context): String {
        return EnvPreferences.getString(
            context,
            "auth0_idp_url",
            "https://${context.getString(R.string.host_prefix)}id.publisher.example"
        )
    }

    private fun getGatewayPath(context: Context): String {
        return EnvPreferences.getString(context, "auth0_gateway_path", "edu")
    }

    private fun getApiUrl(context: Context): String {
        return "${getCesBaseUrl(context)}/api/${getGatewayPath(context)}/"
    }

    private fun getCesBaseUrl(context: Context): String {
        return EnvPreferences.getString(
            context,
            "ces_base_url",
            "https://${context.getString(R.string.host_prefix)}account.publisher.example"
        )
    }

    private fun getRegisterUrl(context: Context): String {
        // Unlike the other settings, this has no resource-based default and yields the literal
        // empty default when nothing is stored.
        return EnvPreferences.getString(context, "ces_register_url", "")
    }

    private fun getEditAccountUrl(context: Context): String {
        return EnvPreferences.getString(context, "ces_edit_account_url", "")
    }

    /**
     * This skips EnvPreferences entirely, so the value depends only on the host prefix resource.
     */
    private fun getHubBaseUrl(context: Context): String {
        return "https://${context.getString(R.string.host_prefix)}go.publisher.example"
    }

}
