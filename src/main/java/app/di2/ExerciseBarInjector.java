package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds ExerciseBar's generated injector as an entry point on ViewComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.viewer.quiz.exercise.ExerciseBar_GeneratedInjector",
    components = "dagger.hilt.android.components.ViewComponent"
)
public class ExerciseBarInjector {
}
