/*
 * Adds the bookshelf view package's RetirementGuideActivity generated injector as an entry point
 * on ActivityComponent during Hilt aggregation.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = "com.taldaro.olb.bookshelf.view.RetirementGuideActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class BookshelfRetirementGuideActivityInjector {
}
