package com.cyvenex.data.token.datasource;

import com.cyvenex.auth0.scheme.request.IssueCredentialsRequest;
import com.cyvenex.auth0.scheme.request.RenewCredentialsRequest;
import com.cyvenex.data.token.model.ApiCredentials;

import kotlin.N0_2;
import kotlin.coroutines.d_2;

import l5.l_2;
import l5.m_2;

/**
 * Remote token operations written as suspend functions: each takes a continuation and returns
 * either the result or a suspension marker, so the return type is Object.
 */
public interface TokenRemoteDataSource {

    @m_2
    Object revokeToken(
            @l_2 String c2ApiUrl,
            @l_2 String refreshToken,
            @l_2 d_2<? super N0_2> continuation
    );

    @m_2
    Object issueCredentials(
            @l_2 IssueCredentialsRequest request,
            @l_2 d_2<? super ApiCredentials> continuation
    );

    @m_2
    Object renewCredentials(
            @l_2 RenewCredentialsRequest request,
            @l_2 d_2<? super ApiCredentials> continuation
    );
}
