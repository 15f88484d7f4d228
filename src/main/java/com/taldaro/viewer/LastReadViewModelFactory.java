package com.taldaro.viewer;

import android.content.Context;

import com.taldaro.room.dao.LastPageDao;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.e_2
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class LastReadViewModelFactory implements dagger.internal.h_2<LastReadViewModel> {

	private final k4.c_2<Context> contextProvider;

	private final k4.c_2<LastPageDao> lastReadDaoProvider;

	public LastReadViewModelFactory(
		k4.c_2<Context> contextProvider,
		k4.c_2<LastPageDao> lastReadDaoProvider) {
		this.contextProvider = contextProvider;
		this.lastReadDaoProvider = lastReadDaoProvider;
	}

	public static LastReadViewModelFactory create(
		k4.c_2<Context> contextProvider,
		k4.c_2<LastPageDao> lastReadDaoProvider) {
		return new LastReadViewModelFactory(contextProvider, lastReadDaoProvider);
	}

	public static LastReadViewModel newInstance(Context context, LastPageDao lastReadDao) {
		return new LastReadViewModel(context, lastReadDao);
	}

	@Override
	public LastReadViewModel get() {
		// Providers are queried on every call, so every instance gets current values.
		return newInstance(contextProvider.get(), lastReadDaoProvider.get());
	}
}
