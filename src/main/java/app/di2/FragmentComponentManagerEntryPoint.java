package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Exposes Hilt's fragment component builder entry point on ActivityComponent, so fragments can
 * build their components.
 */
@GeneratedComponentInfo(
    entryPoints = "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class FragmentComponentManagerEntryPoint {
}
