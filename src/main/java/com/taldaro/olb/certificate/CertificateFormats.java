/*
 * Two non-null string constants naming certificate file formats: pdf and csv.
 */
package com.taldaro.olb.certificate;

import org.jetbrains.annotations.NotNull;

public final class CertificateFormats {
    @NotNull
    public static final String pdfFormat = "pdf";

    @NotNull
    public static final String csvFormat = "csv";
}
