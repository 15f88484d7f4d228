package app.config3;

import l5.l_2;

public final class EnvConfig {
    /**
     * Name of the environment configuration, held privately as a constant.
     */
    @l_2 private static final String ENV_CONFIG_NAME = "env_config";
}
