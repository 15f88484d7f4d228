/*
 * Adds EpsRegisterActivity's generated injector, from the account register package, as an
 * ActivityComponent entry point during Hilt aggregation.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = "com.taldaro.olb.account.register.EpsRegisterActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class EpsRegisterActivityInjector {
}
