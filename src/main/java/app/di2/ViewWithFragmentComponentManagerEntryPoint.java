/*
 * Adds Hilt's ViewWithFragmentComponentBuilderEntryPoint to FragmentComponent, so a view inside a
 * fragment gets its component builder from the fragment's component.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint",
    components = "dagger.hilt.android.components.FragmentComponent"
)
public class ViewWithFragmentComponentManagerEntryPoint {
}
