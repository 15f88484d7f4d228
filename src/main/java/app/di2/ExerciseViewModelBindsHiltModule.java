package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds ExerciseViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.viewer.focus.viewmodel.ExerciseViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class ExerciseViewModelBindsHiltModule {
}
