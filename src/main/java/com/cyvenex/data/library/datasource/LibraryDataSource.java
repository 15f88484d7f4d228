/*
 * Declares a generic coroutine-style lookup of library collections by user id, whose T result
 * arrives through the continuation.
 */
package com.cyvenex.data.library.datasource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public interface LibraryDataSource<T> {
   Object getLibraryCollections(@NotNull String userId, @NotNull Continuation<? super T> continuation);
}
