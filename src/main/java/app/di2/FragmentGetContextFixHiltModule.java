/*
 * Adds Hilt's wrapped fragment getContext flag module, from the flags package, to
 * SingletonComponent during Hilt aggregation.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    modules = {"dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class FragmentGetContextFixHiltModule {
}
