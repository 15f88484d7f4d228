package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds AlbeVioViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.diary.AlbeVioViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class AlbeVioViewModelBindsHiltModule {
}
