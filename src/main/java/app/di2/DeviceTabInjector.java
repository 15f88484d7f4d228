package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds DeviceTab's generated injector as an entry point on ViewComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.olb.bookshelf.DeviceTab_GeneratedInjector",
    components = "dagger.hilt.android.components.ViewComponent"
)
public class DeviceTabInjector {
}
