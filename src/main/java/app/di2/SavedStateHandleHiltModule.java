/*
 * Adds Hilt's wrapped SavedStateHandleModule to ActivityRetainedComponent during aggregation,
 * alongside the view model key modules.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    modules = {"dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class SavedStateHandleHiltModule {
}
