/*
 * Hilt entry point installed in the fragment component; CertificateBaseFragment.inject() calls its
 * inject method to inject CertificateFragment.
 */
package com.taldaro.olb.certificate;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = CertificateFragment.class)
public interface CertificateComponent {
    void inject(CertificateFragment view);
}
