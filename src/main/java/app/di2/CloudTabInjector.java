package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds CloudTab's generated injector as an entry point on ViewComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.olb.bookshelf.CloudTab_GeneratedInjector",
    components = "dagger.hilt.android.components.ViewComponent"
)
public class CloudTabInjector {
}
