/*
 * Holds two public string constants, EPUB_PREFIX and NTYPE_PREFIX, readable without creating an
 * instance.
 */
package com.cyvenex.data.bookshop.model;

import org.jetbrains.annotations.NotNull;

public final class BookshopProductKt {
   @NotNull
   public static final String EPUB_PREFIX = "EPUB";
   @NotNull
   public static final String NTYPE_PREFIX = "NTYPE";
}
