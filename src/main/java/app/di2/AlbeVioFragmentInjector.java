package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds AlbeVioFragment's generated injector as an entry point on FragmentComponent.
 */
@AggregatedDeps(
    entryPoints = "com.taldaro.olb.diary.AlbeVioFragment_GeneratedInjector",
    components = "dagger.hilt.android.components.FragmentComponent"
)
public class AlbeVioFragmentInjector {
}
