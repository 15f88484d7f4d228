/*
 * Adds FocusViewModel's key module to ActivityRetainedComponent during Hilt aggregation; its binds
 * module goes to ViewModelComponent.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    modules = {"com.taldaro.viewer.focus.viewmodel.FocusViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class FocusViewModelKeyHiltModule {
}
