/*
 * Holds two distinct private integer view-type codes, 1 and 2.
 */
package com.taldaro.olb.bookshop.adapter;

public final class ViewTypes {

    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_ITEM = 2;
}
