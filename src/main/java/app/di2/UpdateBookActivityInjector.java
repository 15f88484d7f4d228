/*
 * Adds UpdateBookActivity's generated injector as an entry point on ActivityComponent during Hilt
 * aggregation.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = "com.taldaro.olb.bookshelf.view.UpdateBookActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class UpdateBookActivityInjector {
}
