/*
 * Builds CompleteRegisterUsecase from the application context and a UserRepository. The providers
 * are kept from construction and read on each get, which hands the values to newInstance.
 */
package com.taldaro.olb.account.usecase;

import android.content.Context;

import com.taldaro.ces.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only recorded here; nothing in this class caches the use case it returns.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class AccountRepositoryUseCaseFactory implements Factory<CompleteRegisterUsecase> {

    private final Provider<Context> contextProvider;
    private final Provider<UserRepository> repositoryProvider;

    public AccountRepositoryUseCaseFactory(Provider<Context> contextProvider,
            Provider<UserRepository> repositoryProvider
    ) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static AccountRepositoryUseCaseFactory create(Provider<Context> contextProvider,
            Provider<UserRepository> repositoryProvider
    ) {
        return new AccountRepositoryUseCaseFactory(contextProvider, repositoryProvider);
    }

    /**
     * Constructs the use case from ready values, bypassing the providers.
     */
    public static CompleteRegisterUsecase newInstance(Context context, UserRepository repository
    ) {
        return new CompleteRegisterUsecase(context, repository);
    }

    @Override
    public CompleteRegisterUsecase get() {
        // The repository is resolved per call, so the repository's own binding decides whether
        // instances are shared.
        return newInstance(contextProvider.get(), repositoryProvider.get());
    }
}
