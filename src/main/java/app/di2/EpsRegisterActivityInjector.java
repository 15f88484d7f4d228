package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds EpsRegisterActivity's generated injector as an entry point on ActivityComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.olb.account.register.EpsRegisterActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class EpsRegisterActivityInjector {
}
