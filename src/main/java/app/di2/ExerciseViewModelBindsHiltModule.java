/*
 * Adds ExerciseViewModel's binds module to ViewModelComponent during Hilt aggregation; its key
 * module goes to ActivityRetainedComponent.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    modules = {"com.taldaro.viewer.focus.viewmodel.ExerciseViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class ExerciseViewModelBindsHiltModule {
}
