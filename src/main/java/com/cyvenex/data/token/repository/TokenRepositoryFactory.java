package com.cyvenex.data.token.repository;

import com.cyvenex.data.token.datasource.TokenRemoteDataSourceImpl;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.w_2;
import dagger.internal.x_2;

import k4.c_2;

@e_2
@w_2
@x_2("javax.inject.Singleton")
public final class TokenRepositoryFactory implements h_2<ApiCredentialRepository> {
  private final c_2<TokenRemoteDataSourceImpl> remoteDataSourceProvider;

  public TokenRepositoryFactory(
      c_2<TokenRemoteDataSourceImpl> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ApiCredentialRepository get() {
    // The provider is resolved inside get(), so the data source is only created when a repository
    // is requested.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static TokenRepositoryFactory create(
      c_2<TokenRemoteDataSourceImpl> remoteDataSourceProvider) {
    return new TokenRepositoryFactory(remoteDataSourceProvider);
  }

  /**
   * Static constructor path, used when the caller already holds a data source instance.
   */
  public static ApiCredentialRepository newInstance(TokenRemoteDataSourceImpl remoteDataSource) {
    return new ApiCredentialRepository(remoteDataSource);
  }
}
