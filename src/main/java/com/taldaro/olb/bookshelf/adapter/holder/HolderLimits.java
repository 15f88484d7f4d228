/*
 * Holds one private size constant of 1024 * 1024 = 1,048,576 bytes.
 */
package com.taldaro.olb.bookshelf.adapter.holder;

public final class HolderLimits {
    private static final int maxBytes = 1024 * 1024;
}
