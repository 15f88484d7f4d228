package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds BookshelfSearchTab's generated injector as an entry point on ViewComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.olb.bookshelf.BookshelfSearchTab_GeneratedInjector",
    components = "dagger.hilt.android.components.ViewComponent"
)
public class BookshelfSearchTabInjector {
}
