package app.di2;

import aggregation.GeneratedComponentInfo;

/**
 * Adds CertificateFragment's generated injector as an entry point on FragmentComponent.
 */
@GeneratedComponentInfo(
    entryPoints = "com.taldaro.olb.certificate.CertificateFragment_GeneratedInjector",
    components = "dagger.hilt.android.components.FragmentComponent"
)
public class CertificateFragmentInjector {
}
