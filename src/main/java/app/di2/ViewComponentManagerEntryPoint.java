package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Exposes Hilt's view component builder entry point on ActivityComponent during aggregation.
 */
@GeneratedComponentInfo(
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class ViewComponentManagerEntryPoint {
}
