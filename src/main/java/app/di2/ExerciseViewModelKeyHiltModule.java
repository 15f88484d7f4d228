package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds ExerciseViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.viewer.focus.viewmodel.ExerciseViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class ExerciseViewModelKeyHiltModule {
}
