package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds UnlicensedViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.bookshelf.view.UnlicensedViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class UnlicensedViewModelKeyHiltModule {
}
