/*
 * Adds Hilt's ViewComponentBuilderEntryPoint to ActivityComponent, so a view can get its component
 * builder from the activity's component.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class ViewComponentManagerEntryPoint {
}
