package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds BookshopViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.bookshop.BookshopViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class BookshopViewModelKeyHiltModule {
}
