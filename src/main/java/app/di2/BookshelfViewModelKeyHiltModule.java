package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds BookshelfViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.bookshelf.BookshelfViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class BookshelfViewModelKeyHiltModule {
}
