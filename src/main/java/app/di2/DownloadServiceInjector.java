/*
 * Adds DownloadService's generated injector as an entry point on ServiceComponent during Hilt
 * aggregation.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = "com.taldaro.downloader.DownloadService_GeneratedInjector",
    components = "dagger.hilt.android.components.ServiceComponent"
)
public class DownloadServiceInjector {
}
