/*
 * Holds only a private constant: a minimum drawing path size of two.
 */
package com.cyvenex.data.sync.model;

public final class LineKt {
    private static final int MIN_DRAWING_PATH_SIZE = 2;
}
