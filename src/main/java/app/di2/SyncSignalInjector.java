package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds SyncSignal's generated injector as an entry point on ViewComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.olb.bookshelf.component.SyncSignal_GeneratedInjector",
    components = "dagger.hilt.android.components.ViewComponent"
)
public class SyncSignalInjector {
}
