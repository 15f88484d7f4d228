/*
 * Fills BookActivity's two injected fields, the sync use case and the idle sync handler, from
 * providers passed in at creation. injectMembers takes one value from each provider on every call
 * and assigns it straight to the field. The fields therefore must not be private. The static
 * inject methods set a single field on their own.
 */
package com.taldaro.viewer;

import dagger.internal.QualifierMetadata;

import com.taldaro.sync.tasks.UserDataSyncUsecase;

import app.sync.config.IdleSyncHandler;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class BookActivityMembersInjector implements dagger.MembersInjector<BookActivity> {

	private final javax.inject.Provider<UserDataSyncUsecase> userDataSyncUsecaseProvider;

	/**
	 * Named for the viewerSyncManager field it fills, though it provides an IdleSyncHandler.
	 */
	private final javax.inject.Provider<IdleSyncHandler> viewerSyncManagerProvider;

	public BookActivityMembersInjector(javax.inject.Provider<UserDataSyncUsecase>
		userDataSyncUsecaseProvider, javax.inject.Provider<IdleSyncHandler> viewerSyncManagerProvider) {
		this.userDataSyncUsecaseProvider = userDataSyncUsecaseProvider;
		this.viewerSyncManagerProvider = viewerSyncManagerProvider;
	}

	public static dagger.MembersInjector<BookActivity> create(javax.inject.Provider<UserDataSyncUsecase>
		userDataSyncUsecaseProvider, javax.inject.Provider<IdleSyncHandler> viewerSyncManagerProvider) {
		return new BookActivityMembersInjector(userDataSyncUsecaseProvider,
			viewerSyncManagerProvider);
	}

	@dagger.internal.InjectedFieldSignature("com.taldaro.viewer.BookActivity.viewerSyncManager")
	public static void injectViewerSyncManager(BookActivity instance, IdleSyncHandler
		viewerSyncManager) {
		instance.viewerSyncManager = viewerSyncManager;
	}

	@dagger.internal.InjectedFieldSignature("com.taldaro.viewer.BookActivity.userDataSyncUsecase")
	public static void injectUserDataSyncUsecase(BookActivity instance,
		UserDataSyncUsecase userDataSyncUsecase) {
		instance.userDataSyncUsecase = userDataSyncUsecase;
	}

	@Override
	public void injectMembers(BookActivity instance) {
		// Each provider's get runs once per injection. Whether the instance is new or shared
		// depends on how that type is bound.
		injectUserDataSyncUsecase(instance, userDataSyncUsecaseProvider.get());
		injectViewerSyncManager(instance, viewerSyncManagerProvider.get());
	}
}
