/*
 * Makes RenewIdTokenProvider the implementation injected wherever ApiTokenProvider is requested in
 * the singleton component.
 */
package com.taldaro.di;

import com.taldaro.auth0.RenewIdTokenProvider;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;

import org.jetbrains.annotations.NotNull;

import token.ApiTokenProvider;

@Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public abstract class AuthModule {

    @Binds
    @NotNull
    public abstract ApiTokenProvider bindAuth(@NotNull RenewIdTokenProvider idTokenProvider);
}
