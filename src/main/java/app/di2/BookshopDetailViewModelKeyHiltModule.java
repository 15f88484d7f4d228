package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds BookshopDetailViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.bookshop.BookshopDetailViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class BookshopDetailViewModelKeyHiltModule {
}
