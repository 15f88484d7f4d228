/*
 * Declares three suspending remote credential calls: revoking a refresh token at a given API URL,
 * and issuing or renewing ApiCredentials from a request object. Each Continuation receives the
 * result, so the Object return holds either that result or Kotlin's coroutine suspension marker.
 */
package com.cyvenex.data.token.datasource;

import com.cyvenex.auth0.scheme.request.IssueCredentialsRequest;
import com.cyvenex.auth0.scheme.request.RenewCredentialsRequest;
import com.cyvenex.data.token.model.ApiCredentials;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface TokenRemoteDataSource {

    Object revokeToken(
            @NotNull String c2ApiUrl,
            @NotNull String refreshToken,
            @NotNull Continuation<? super Unit> continuation
    );

    Object issueCredentials(
            @NotNull IssueCredentialsRequest request,
            @NotNull Continuation<? super ApiCredentials> continuation
    );

    Object renewCredentials(
            @NotNull RenewCredentialsRequest request,
            @NotNull Continuation<? super ApiCredentials> continuation
    );
}
