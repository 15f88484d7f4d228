/*
 * Holds two public string constants, named as the default country and store.
 */
package com.cyvenex.data.bookshop.model;

import org.jetbrains.annotations.NotNull;

public final class BookshopKt {
   @NotNull
   public static final String DEFAULT_COUNTRY = "US";
   @NotNull
   public static final String DEFAULT_STORE = "Global";
}
