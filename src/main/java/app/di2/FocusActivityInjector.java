package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds FocusActivity's generated injector as an entry point on ActivityComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.viewer.focus.FocusActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class FocusActivityInjector {
}
