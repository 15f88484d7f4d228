/*
 * Adds ViewerDatabaseModule from the database package to SingletonComponent during Hilt
 * aggregation.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    modules = {"com.cyvenex.database.ViewerDatabaseModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class ViewerDatabaseHiltModule {
}
