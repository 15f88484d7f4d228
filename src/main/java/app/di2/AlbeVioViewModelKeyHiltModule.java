package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds AlbeVioViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.diary.AlbeVioViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class AlbeVioViewModelKeyHiltModule {
}
