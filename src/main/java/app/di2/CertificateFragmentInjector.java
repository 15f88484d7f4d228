/*
 * Adds CertificateFragment's generated injector as an entry point on FragmentComponent during Hilt
 * aggregation.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    entryPoints = "com.taldaro.olb.certificate.CertificateFragment_GeneratedInjector",
    components = "dagger.hilt.android.components.FragmentComponent"
)
public class CertificateFragmentInjector {
}
