package com.taldaro.viewer;

import dagger.internal.QualifierMetadata;

import com.taldaro.sync.tasks.UserDataSyncUsecase;

import idle.IdleCatcher;

@dagger.internal.e_2
@QualifierMetadata
public final class BookActivityMembersInjector implements F3.g_2<BookActivity> {

	private final k4.c_2<UserDataSyncUsecase> userDataSyncUsecaseProvider;

	private final k4.c_2<IdleCatcher> idleCatcherProvider;

	public BookActivityMembersInjector(k4.c_2<UserDataSyncUsecase>
		userDataSyncUsecaseProvider, k4.c_2<IdleCatcher> idleCatcherProvider) {
		this.userDataSyncUsecaseProvider = userDataSyncUsecaseProvider;
		this.idleCatcherProvider = idleCatcherProvider;
	}

	public static F3.g_2<BookActivity> create(k4.c_2<UserDataSyncUsecase>
		userDataSyncUsecaseProvider, k4.c_2<IdleCatcher> idleCatcherProvider) {
		return new BookActivityMembersInjector(userDataSyncUsecaseProvider,
			idleCatcherProvider);
	}

	@dagger.internal.k_2("com.taldaro.viewer.BookActivity.idleCatcher")
	public static void injectIdleCatcher(BookActivity instance, IdleCatcher
		idleCatcher) {
		instance.idleCatcher = idleCatcher;
	}

	@dagger.internal.k_2("com.taldaro.viewer.BookActivity.userDataSyncUsecase")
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
