/*
 * Builds a LastReadViewModel from the application context and a LastPageDao. get takes one value
 * from each provider and hands both to newInstance, which calls the constructor directly. Every
 * get therefore returns a new view model. create is the static way to build the factory from the
 * two providers.
 */
package com.taldaro.viewer;

import android.content.Context;

import com.taldaro.room.dao.LastPageDao;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class LastReadViewModelFactory implements dagger.internal.Factory<LastReadViewModel> {

	private final javax.inject.Provider<Context> contextProvider;

	private final javax.inject.Provider<LastPageDao> lastReadDaoProvider;

	public LastReadViewModelFactory(
		javax.inject.Provider<Context> contextProvider,
		javax.inject.Provider<LastPageDao> lastReadDaoProvider) {
		this.contextProvider = contextProvider;
		this.lastReadDaoProvider = lastReadDaoProvider;
	}

	public static LastReadViewModelFactory create(
		javax.inject.Provider<Context> contextProvider,
		javax.inject.Provider<LastPageDao> lastReadDaoProvider) {
		return new LastReadViewModelFactory(contextProvider, lastReadDaoProvider);
	}

	public static LastReadViewModel newInstance(Context context, LastPageDao lastReadDao) {
		return new LastReadViewModel(context, lastReadDao);
	}

	@Override
	public LastReadViewModel get() {
		return newInstance(contextProvider.get(), lastReadDaoProvider.get());
	}
}
