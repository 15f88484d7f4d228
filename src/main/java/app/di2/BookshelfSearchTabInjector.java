/*
 * Adds BookshelfSearchTab's generated injector as an entry point on ViewComponent during Hilt
 * aggregation.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = "com.taldaro.olb.bookshelf.BookshelfSearchTab_GeneratedInjector",
    components = "dagger.hilt.android.components.ViewComponent"
)
public class BookshelfSearchTabInjector {
}
