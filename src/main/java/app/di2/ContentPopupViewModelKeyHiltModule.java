package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds ContentPopupViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.bookshelf.view.ContentPopupViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class ContentPopupViewModelKeyHiltModule {
}
