package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds CertificateViewModel's key module to ActivityRetainedComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.certificate.CertificateViewModel_HiltModules.KeyModule"},
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class CertificateViewModelKeyHiltModule {
}
