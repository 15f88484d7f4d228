/*
 * Builds PartialRegisterViewModel from five inputs: the application context, the view model's
 * SavedStateHandle, and three use cases for revoking a client token, fetching regex rules and
 * completing registration. Providers are stored at construction and read on each get, which
 * forwards the values in constructor order to newInstance.
 */
package com.taldaro.olb.account.register;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.taldaro.auth0.usecase.RevokeClientTokenUsecase;
import com.taldaro.ces.usecase.FetchRegExRulesUsecase;
import com.taldaro.olb.account.usecase.CompleteRegisterUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so every get yields a new view model; the only qualifier recorded is the
 * application context one.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class PartialRegisterUseCaseFactory implements Factory<PartialRegisterViewModel> {

    private final Provider<Context> contextProvider;
    /**
     * Supplies the handle belonging to the view model being built, so each view model reads its
     * own saved state.
     */
    private final Provider<SavedStateHandle> savedStateHandleProvider;
    /**
     * Field names do not follow the types: authUseCaseProvider supplies RevokeClientTokenUsecase,
     * useCaseProvider supplies FetchRegExRulesUsecase, and accountUseCaseProvider supplies
     * CompleteRegisterUsecase.
     */
    private final Provider<RevokeClientTokenUsecase> authUseCaseProvider;
    private final Provider<FetchRegExRulesUsecase> useCaseProvider;
    private final Provider<CompleteRegisterUsecase> accountUseCaseProvider;

    public PartialRegisterUseCaseFactory(
            Provider<Context> contextProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<RevokeClientTokenUsecase> authUseCaseProvider,
            Provider<FetchRegExRulesUsecase> useCaseProvider,
            Provider<CompleteRegisterUsecase> accountUseCaseProvider
    ) {
        this.contextProvider = contextProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.authUseCaseProvider = authUseCaseProvider;
        this.useCaseProvider = useCaseProvider;
        this.accountUseCaseProvider = accountUseCaseProvider;
    }

    public static PartialRegisterUseCaseFactory create(
            Provider<Context> contextProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<RevokeClientTokenUsecase> authUseCaseProvider,
            Provider<FetchRegExRulesUsecase> useCaseProvider,
            Provider<CompleteRegisterUsecase> accountUseCaseProvider
    ) {
        return new PartialRegisterUseCaseFactory(contextProvider, savedStateHandleProvider, authUseCaseProvider, useCaseProvider, accountUseCaseProvider);
    }

    /**
     * Builds the view model from ready values without providers; the argument order mirrors the
     * constructor.
     */
    public static PartialRegisterViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
            RevokeClientTokenUsecase revokeClientTokenUsecase, FetchRegExRulesUsecase fetchRegExRulesUsecase,
            CompleteRegisterUsecase completeRegisterUsecase) {
        return new PartialRegisterViewModel(context, savedStateHandle, revokeClientTokenUsecase, fetchRegExRulesUsecase,
                completeRegisterUsecase);
    }

    @Override
    public PartialRegisterViewModel get() {
        // Each get queries all five providers anew, so this factory caches none of the
        // dependencies.
        return newInstance(contextProvider.get(), savedStateHandleProvider.get(), authUseCaseProvider.get(), useCaseProvider.get(), accountUseCaseProvider.get());
    }
}
