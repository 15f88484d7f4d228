/*
 * Holds one private constant naming the environment configuration, env_config.
 */
package app.config3;

import org.jetbrains.annotations.NotNull;

public final class EnvConfig {
    @NotNull private static final String ENV_CONFIG_NAME = "env_config";
}
