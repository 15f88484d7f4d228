package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds CollectionsViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.bookshelf.CollectionsViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class CollectionsViewModelKeyHiltModule {
}
