/*
 * Builds EpsRegisterViewModel from an application context and a RenewEnvironmentVariableUsecase.
 * create or the constructor stores the two providers; get pulls a fresh value from each and passes
 * them to newInstance, which calls the view model constructor.
 */
package com.taldaro.olb.account.register;

import android.content.Context;

import com.taldaro.ces.usecase.RenewEnvironmentVariableUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope marks the result as unscoped, so each get call makes a new view model.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class EpsRegisterUseCaseFactory implements Factory<EpsRegisterViewModel> {

    private final Provider<Context> contextProvider;
    private final Provider<RenewEnvironmentVariableUsecase> useCaseProvider;

    public EpsRegisterUseCaseFactory(
            Provider<Context> contextProvider,
            Provider<RenewEnvironmentVariableUsecase> useCaseProvider
    ) {
        this.contextProvider = contextProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static EpsRegisterUseCaseFactory create(
            Provider<Context> contextProvider,
            Provider<RenewEnvironmentVariableUsecase> useCaseProvider
    ) {
        return new EpsRegisterUseCaseFactory(contextProvider, useCaseProvider);
    }

    /**
     * Lets callers build the view model directly from ready values without any providers.
     */
    public static EpsRegisterViewModel newInstance(Context context, RenewEnvironmentVariableUsecase renewEnvironmentVariableUsecase) {
        return new EpsRegisterViewModel(context, renewEnvironmentVariableUsecase);
    }

    @Override
    public EpsRegisterViewModel get() {
        // Each provider is queried at call time, not in the constructor, so dependencies resolve
        // only when a view model is requested.
        return newInstance(contextProvider.get(), useCaseProvider.get());
    }
}
