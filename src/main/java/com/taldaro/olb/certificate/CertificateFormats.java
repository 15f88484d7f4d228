package com.taldaro.olb.certificate;

import l5.l_2;

/**
 * File extensions offered for a saved certificate.
 */
public final class CertificateFormats {
    @l_2
    public static final String pdfFormat = "pdf";

    @l_2
    public static final String csvFormat = "csv";
}
