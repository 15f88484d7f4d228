/*
 * Declares a generic coroutine-style product lookup by user id, whose T result arrives through the
 * continuation.
 */
package com.cyvenex.data.bookshop.datasource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface BookshopDataSource<T> {
   Object getProducts(@NotNull String userId, @NotNull Continuation<? super T> continuation);
}
