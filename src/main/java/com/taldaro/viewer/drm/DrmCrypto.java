/*
 * hasDrmHeader answers false for every path, so any caller that still reaches decryptFile gets an
 * UnsupportedOperationException naming that path.
 */
package com.taldaro.viewer.drm;

/**
 * Encrypted book files. Books here are plain files: no file is taken as encrypted, and an
 * encrypted one is not read.
 */
public class DrmCrypto {

    /** False for plain files and for missing ones (search.xml is optional). */
    public static boolean hasDrmHeader(String path) {
        return false;
    }

    public static byte[] decryptFile(String bid, String path) {
        throw new UnsupportedOperationException("Encrypted book files are not supported: " + path);
    }
}
