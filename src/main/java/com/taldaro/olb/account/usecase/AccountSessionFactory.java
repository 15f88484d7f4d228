/*
 * Builds SignoutUsecase from the application context, an ApiCredentialsRepository and a
 * LibraryRepository. create and the constructor only store the three providers. get reads each one
 * and passes the values to newInstance, which calls the use case constructor in that order.
 */
package com.taldaro.olb.account.usecase;

import android.content.Context;

import com.cyvenex.data.library.repository.LibraryRepository;
import com.cyvenex.data.token.repository.ApiCredentialsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is recorded for the enclosing component; this class keeps no instance and
 * returns a new one from every get.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class AccountSessionFactory implements Factory<SignoutUsecase> {

    private final Provider<Context> contextProvider;
    /**
     * Named for tokens but typed as ApiCredentialsRepository; it fills the constructor's second
     * argument.
     */
    private final Provider<ApiCredentialsRepository> tokenRepositoryProvider;
    private final Provider<LibraryRepository> libraryRepositoryProvider;

    public AccountSessionFactory(Provider<Context> contextProvider,
            Provider<ApiCredentialsRepository> tokenRepositoryProvider,
            Provider<LibraryRepository> libraryRepositoryProvider
    ) {
        this.contextProvider = contextProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.libraryRepositoryProvider = libraryRepositoryProvider;
    }

    public static AccountSessionFactory create(Provider<Context> contextProvider,
            Provider<ApiCredentialsRepository> tokenRepositoryProvider,
            Provider<LibraryRepository> libraryRepositoryProvider
    ) {
        return new AccountSessionFactory(contextProvider, tokenRepositoryProvider, libraryRepositoryProvider);
    }

    /**
     * Direct construction from values the caller already holds, without providers.
     */
    public static SignoutUsecase newInstance(Context context,
            ApiCredentialsRepository tokenRepository, LibraryRepository libraryRepository
    ) {
        return new SignoutUsecase(context, tokenRepository, libraryRepository);
    }

    @Override
    public SignoutUsecase get() {
        // Providers are read in constructor order: context, credentials repository, library
        // repository.
        return newInstance(contextProvider.get(), tokenRepositoryProvider.get(),
                libraryRepositoryProvider.get()
        );
    }
}
