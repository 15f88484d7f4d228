package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Installs Hilt's SavedStateHandle wrapper module in ActivityRetainedComponent during aggregation.
 */
@GeneratedComponentInfo(
    modules = {"dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class SavedStateHandleHiltModule {
}
