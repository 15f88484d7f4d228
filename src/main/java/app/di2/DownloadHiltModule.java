package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Installs DownloadModule in SingletonComponent, giving it application-wide scope.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.downloader.DownloadModule"},
    components = "dagger.hilt.components.SingletonComponent"
)
public class DownloadHiltModule {
}
