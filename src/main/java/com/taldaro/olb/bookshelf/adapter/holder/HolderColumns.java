/*
 * Holds two private integer constants: 4 columns and 3 rows.
 */
package com.taldaro.olb.bookshelf.adapter.holder;

public final class HolderColumns {
    private static final int columnCount = 4;
    private static final int rowCount = 3;
}
