/*
 * Adds DownloadModule from the downloader package to SingletonComponent during Hilt aggregation.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    modules = {"com.taldaro.olb.downloader.DownloadModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class DownloadHiltModule {
}
