package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds DownloadService's generated injector as an entry point on ServiceComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.downloader.DownloadService_GeneratedInjector",
    components = "dagger.hilt.android.components.ServiceComponent"
)
public class DownloadServiceInjector {
}
