package com.taldaro.viewer;

import dagger.internal.QualifierMetadata;

import com.taldaro.sync.tasks.UserDataSyncUsecase;

import idle.IdleCatcher;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class BookActivityMembersInjector implements dagger.MembersInjector<BookActivity> {

	private final javax.inject.Provider<UserDataSyncUsecase> userDataSyncUsecaseProvider;

	private final javax.inject.Provider<IdleCatcher> idleCatcherProvider;

	public BookActivityMembersInjector(javax.inject.Provider<UserDataSyncUsecase>
		userDataSyncUsecaseProvider, javax.inject.Provider<IdleCatcher> idleCatcherProvider) {
		this.userDataSyncUsecaseProvider = userDataSyncUsecaseProvider;
		this.idleCatcherProvider = idleCatcherProvider;
	}

	public static dagger.MembersInjector<BookActivity> create(javax.inject.Provider<UserDataSyncUsecase>
		userDataSyncUsecaseProvider, javax.inject.Provider<IdleCatcher> idleCatcherProvider) {
		return new BookActivityMembersInjector(userDataSyncUsecaseProvider,
			idleCatcherProvider);
	}

	@dagger.internal.InjectedFieldSignature("com.taldaro.viewer.BookActivity.idleCatcher")
	public static void injectIdleCatcher(BookActivity instance, IdleCatcher
		idleCatcher) {
		instance.idleCatcher = idleCatcher;
	}

	@dagger.internal.InjectedFieldSignature("com.taldaro.viewer.BookActivity.userDataSyncUsecase")
	public static void injectUserDataSyncUsecase(BookActivity instance,
		UserDataSyncUsecase userDataSyncUsecase) {
		instance.userDataSyncUsecase = userDataSyncUsecase;
	}

	@Override
	public void a(BookActivity instance) {
		// Each call pulls fresh values from the providers; whether they are shared depends on
		// their scope.
		injectUserDataSyncUsecase(instance, userDataSyncUsecaseProvider.get());
		injectIdleCatcher(instance, idleCatcherProvider.get());
	}
}
