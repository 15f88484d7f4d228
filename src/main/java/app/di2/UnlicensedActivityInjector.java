package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds UnlicensedActivity's generated injector as an entry point on ActivityComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.olb.bookshelf.view.UnlicensedActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class UnlicensedActivityInjector {
}
