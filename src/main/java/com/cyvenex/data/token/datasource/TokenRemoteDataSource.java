package com.cyvenex.data.token.datasource;

import com.cyvenex.auth0.scheme.request.IssueCredentialsRequest;
import com.cyvenex.auth0.scheme.request.RenewCredentialsRequest;
import com.cyvenex.data.token.model.ApiCredentials;

import kotlin.N0_2;
import kotlin.coroutines.d_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Remote token operations written as suspend functions: each takes a continuation and returns
 * either the result or a suspension marker, so the return type is Object.
 */
public interface TokenRemoteDataSource {

    @Nullable
    Object revokeToken(
            @NotNull String c2ApiUrl,
            @NotNull String refreshToken,
            @NotNull d_2<? super N0_2> continuation
    );

    @Nullable
    Object issueCredentials(
            @NotNull IssueCredentialsRequest request,
            @NotNull d_2<? super ApiCredentials> continuation
    );

    @Nullable
    Object renewCredentials(
            @NotNull RenewCredentialsRequest request,
            @NotNull d_2<? super ApiCredentials> continuation
    );
}
