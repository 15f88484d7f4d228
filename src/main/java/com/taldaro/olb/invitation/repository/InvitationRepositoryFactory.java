/*
 * Builds InvitationRepository instances for Dagger. get() takes a CoroutineDispatcher and an
 * InvitationServiceImpl from the two providers and passes them to newInstance, which calls the
 * constructor with them in that order. create() wraps the providers. newInstance lets a caller
 * that already holds both values skip the providers.
 */
package com.taldaro.olb.invitation.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import invitation.net.InvitationServiceImpl;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.taldaro.di.IoDispatcher")
@DaggerGenerated
public final class InvitationRepositoryFactory implements Factory<InvitationRepository> {
  private final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;

  private final javax.inject.Provider<InvitationServiceImpl> sourceProvider;

  public InvitationRepositoryFactory(javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<InvitationServiceImpl> sourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public InvitationRepository get() {
    // Nothing is cached here, so each call makes a new InvitationRepository even though the scope
    // metadata names Singleton. Any sharing has to come from whatever wraps this factory.
    return newInstance(dispatcherProvider.get(), sourceProvider.get());
  }

  public static InvitationRepositoryFactory create(javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<InvitationServiceImpl> sourceProvider) {
    return new InvitationRepositoryFactory(dispatcherProvider, sourceProvider);
  }

  public static InvitationRepository newInstance(CoroutineDispatcher dispatcher,
      InvitationServiceImpl source) {
    return new InvitationRepository(dispatcher, source);
  }
}
