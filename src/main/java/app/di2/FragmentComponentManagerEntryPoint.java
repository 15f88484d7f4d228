/*
 * Adds Hilt's FragmentComponentBuilderEntryPoint to ActivityComponent, so a fragment can get its
 * component builder from the activity's component.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class FragmentComponentManagerEntryPoint {
}
