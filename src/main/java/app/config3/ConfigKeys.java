/*
 * Groups the string keys used to look up configuration values by area: product ids, a hub base
 * URL, CES endpoints and Auth0 settings. Each nested holder is a final class with a private
 * constructor and one INSTANCE, so callers read the constants statically and no further instances
 * can be made. The strings are what lookups match on, so renaming a constant is harmless but
 * editing a string changes which value is read.
 */
package app.config3;

import org.jetbrains.annotations.NotNull;

public final class ConfigKeys {
    @NotNull public static final ConfigKeys INSTANCE = new ConfigKeys();

    private ConfigKeys() {
    }

    /**
     * Product keys use hyphens while the hub, CES and Auth0 keys use underscores; keep each string
     * exactly as written.
     */
    public static final class OlbProductKeys {
        @NotNull public static final String MASTER_PRODUCT_ID = "olb-master-product-id";
        @NotNull public static final String SAMPLE_BOOK_PRODUCT_ID = "olb-sample-book-product-id";
        @NotNull public static final OlbProductKeys INSTANCE = new OlbProductKeys();

        private OlbProductKeys() {
        }
    }

    public static final class HubKeys {
        @NotNull public static final String HUB_BASE_URL = "hub_base_url";
        @NotNull public static final HubKeys INSTANCE = new HubKeys();

        private HubKeys() {
        }
    }

    /**
     * Five CES endpoint keys, each string carrying the ces_ prefix.
     */
    public static final class CesKeys {
        @NotNull public static final String CES_BASE_URL = "ces_base_url";
        @NotNull public static final String CES_API_URL = "ces_api_url";
        @NotNull public static final String CES_RELAY_TARGET = "ces_relay_target";
        @NotNull public static final String CES_REGISTER_URL = "ces_register_url";
        @NotNull public static final String CES_EDIT_ACCOUNT_URL = "ces_edit_account_url";
        @NotNull public static final CesKeys INSTANCE = new CesKeys();

        private CesKeys() {
        }
    }

    /**
     * Every Auth0 key string starts with auth0_, although the constant names drop that prefix.
     */
    public static final class Auth0Keys {
        @NotNull public static final String IDP_URL = "auth0_idp_url";
        @NotNull public static final String AUDIENCE = "auth0_audience";
        @NotNull public static final String GATEWAY_PATH = "auth0_gateway_path";
        @NotNull public static final String CLIENT_ID = "auth0_client_id";
        @NotNull public static final Auth0Keys INSTANCE = new Auth0Keys();

        private Auth0Keys() {
        }
    }
}
