/*
 * Groups four label strings as static constants behind a private constructor; the class is
 * package-private, so only code in this package can reach them.
 */
package com.cyvenex.data.bookshop.model;

import org.jetbrains.annotations.NotNull;

final class Labels {
   @NotNull
   public static final String DOWNLOAD = "Download";
   @NotNull
   public static final String DOWNLOADED = "Downloaded";
   @NotNull
   public static final String FREE = "Free";
   @NotNull
   public static final String PURCHASED = "Purchased";
   @NotNull
   public static final Labels INSTANCE = new Labels();

   private Labels() {
   }
}
