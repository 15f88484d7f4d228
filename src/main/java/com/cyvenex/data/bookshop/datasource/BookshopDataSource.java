package com.cyvenex.data.bookshop.datasource;

import annotations.NotNull;
import annotations.Nullable;

import kotlin.coroutines.Continuation;

/**
 * Suspending load that returns a T result or the coroutine suspension marker.
 */
public interface BookshopDataSource<T> {
   @Nullable
   Object load(@NotNull String key, @NotNull Continuation<? super T> continuation);
}
