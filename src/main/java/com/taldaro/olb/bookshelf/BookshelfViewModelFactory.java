/*
 * Builds a new InvitationViewModel on every get() from two providers, passing the
 * FetchFromInvitations value first and the ConsumeInvitationUseCase value second. newInstance is
 * the plain constructor call, usable without any providers.
 */
package com.taldaro.olb.bookshelf;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import invitationusecase.ConsumeInvitationUseCase;
import invitationusecase.FetchFromInvitations;

import javax.inject.Provider;

/**
 * Dagger factory for InvitationViewModel. Despite the field names, contextProvider supplies
 * FetchFromInvitations and repositoryProvider supplies ConsumeInvitationUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookshelfViewModelFactory implements Factory<InvitationViewModel> {
  private final Provider<FetchFromInvitations> contextProvider;

  private final Provider<ConsumeInvitationUseCase> repositoryProvider;

  public BookshelfViewModelFactory(Provider<FetchFromInvitations> contextProvider,
      Provider<ConsumeInvitationUseCase> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InvitationViewModel get() {
    // The two argument types differ, so swapping the providers here would fail to compile rather
    // than mix up the values.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static BookshelfViewModelFactory create(Provider<FetchFromInvitations> contextProvider,
      Provider<ConsumeInvitationUseCase> repositoryProvider) {
    return new BookshelfViewModelFactory(contextProvider, repositoryProvider);
  }

  public static InvitationViewModel newInstance(FetchFromInvitations context,
      ConsumeInvitationUseCase repository) {
    // Each call returns a fresh view model; nothing is shared between calls.
    return new InvitationViewModel(context, repository);
  }
}
