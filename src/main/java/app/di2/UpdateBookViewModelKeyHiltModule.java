package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds UpdateBookViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.bookshelf.view.UpdateBookViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class UpdateBookViewModelKeyHiltModule {
}
