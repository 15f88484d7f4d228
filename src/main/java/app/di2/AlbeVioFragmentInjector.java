package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds AlbeVioFragment's generated injector as an entry point on FragmentComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.olb.diary.AlbeVioFragment_GeneratedInjector",
    components = "dagger.hilt.android.components.FragmentComponent"
)
public class AlbeVioFragmentInjector {
}
