package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds AlbeVioViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@AggregatedDeps(
    modules = {"com.taldaro.olb.diary.AlbeVioViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class AlbeVioViewModelBindsHiltModule {
}
