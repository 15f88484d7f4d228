package com.taldaro.olb.certificate;

import R3.e_2;

import dagger.hilt.InstallIn;

@e_2
@InstallIn(H3.c_2.class)
@P3.a_2(topLevelClass = CertificateFragment.class)
public interface CertificateComponent {
    void inject(CertificateFragment view);
}
