package com.taldaro.olb.certificate;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@GeneratedEntryPoint
@InstallIn(H3.c_2.class)
@P3.a_2(topLevelClass = CertificateFragment.class)
public interface CertificateComponent {
    void inject(CertificateFragment view);
}
