package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds CertificateViewModel's binds module to ViewModelComponent during Hilt aggregation.
 */
@GeneratedComponentInfo(
    modules = {"com.taldaro.olb.certificate.CertificateViewModel_HiltModules.BindsModule"},
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class CertificateViewModelBindsHiltModule {
}
