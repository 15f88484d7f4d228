/*
 * Holds one shared compile-time constant, SPAN_COUNT, fixed at 2.
 */
package com.taldaro.olb.bookshelf;

public final class BookshelfConstants {
    public static final int SPAN_COUNT = 2;
}
