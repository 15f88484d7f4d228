/*
 * Builds ApiCredentialGrantedUsecase from the application context and a UserRepository. The two
 * providers are saved when the factory is made with create or the constructor and are read only
 * inside get, which passes the values to newInstance.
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
 * The singleton scope noted here is applied by the component that wraps this factory; get itself
 * builds a new ApiCredentialGrantedUsecase on every call.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class AccountUseCaseFactory implements Factory<ApiCredentialGrantedUsecase> {

    /**
     * The application-context qualifier recorded above applies here, so this yields the app-wide
     * context rather than an activity.
     */
    private final Provider<Context> contextProvider;
    private final Provider<UserRepository> repositoryProvider;

    public AccountUseCaseFactory(Provider<Context> contextProvider,
            Provider<UserRepository> repositoryProvider
    ) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static AccountUseCaseFactory create(Provider<Context> contextProvider,
            Provider<UserRepository> repositoryProvider
    ) {
        return new AccountUseCaseFactory(contextProvider, repositoryProvider);
    }

    /**
     * Same construction as get, but from values the caller already holds.
     */
    public static ApiCredentialGrantedUsecase newInstance(Context context, UserRepository repository
    ) {
        return new ApiCredentialGrantedUsecase(context, repository);
    }

    @Override
    public ApiCredentialGrantedUsecase get() {
        // Reading the providers here rather than in the constructor resolves the dependencies only
        // when a use case is needed.
        return newInstance(contextProvider.get(), repositoryProvider.get());
    }
}
