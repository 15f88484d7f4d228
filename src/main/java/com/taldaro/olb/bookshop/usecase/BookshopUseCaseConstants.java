/*
 * Declares a final class holding one private int constant, limit, equal to 2.
 */
package com.taldaro.olb.bookshop.usecase;

public final class BookshopUseCaseConstants {
    private static final int limit = 2;
}
