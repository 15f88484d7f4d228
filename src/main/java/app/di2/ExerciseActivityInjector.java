package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds ExerciseActivity's generated injector as an entry point on ActivityComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.viewer.focus.ExerciseActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class ExerciseActivityInjector {
}
