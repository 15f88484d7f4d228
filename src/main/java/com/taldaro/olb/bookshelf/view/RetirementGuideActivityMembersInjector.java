/*
 * Fills RetirementGuideActivity's viewerLauncher field. injectMembers takes one ViewerLauncher
 * from the provider per call and hands it to the static injectViewerLauncher, which assigns the
 * field directly.
 */
package com.taldaro.olb.bookshelf.view;

import dagger.MembersInjector;

import com.taldaro.olb.bookshelf.launcher.ViewerLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RetirementGuideActivityMembersInjector implements MembersInjector<RetirementGuideActivity> {
	private final Provider<ViewerLauncher> viewerLauncherProvider;

	public RetirementGuideActivityMembersInjector(Provider<ViewerLauncher> viewerLauncherProvider) {
		this.viewerLauncherProvider = viewerLauncherProvider;
	}

	/**
	 * Resolves a launcher on every call, so injecting twice can store two different launchers if
	 * the provider is unscoped.
	 */
	@Override
	public void injectMembers(RetirementGuideActivity instance) {
		injectViewerLauncher(instance, this.viewerLauncherProvider.get());
	}

	public static MembersInjector<RetirementGuideActivity> create(
			Provider<ViewerLauncher> viewerLauncherProvider) {
		return new RetirementGuideActivityMembersInjector(viewerLauncherProvider);
	}

	/**
	 * The annotation names the target field, and the direct assignment needs that field to stay
	 * visible from this package.
	 */
	@InjectedFieldSignature(
			value = "com.taldaro.olb.bookshelf.view.RetirementGuideActivity.viewerLauncher"
	)
	public static void injectViewerLauncher(RetirementGuideActivity instance,
			ViewerLauncher viewerLauncher) {
		instance.viewerLauncher = viewerLauncher;
	}
}
