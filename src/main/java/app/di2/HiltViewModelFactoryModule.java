/*
 * Adds Hilt's wrapped HiltViewModelFactory ViewModelModule to ViewModelComponent during
 * aggregation, alongside the per-view-model binds modules.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    modules = {"dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class HiltViewModelFactoryModule {
}
