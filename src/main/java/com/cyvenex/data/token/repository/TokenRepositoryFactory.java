package com.cyvenex.data.token.repository;

import com.cyvenex.data.token.datasource.TokenRemoteDataSourceImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class TokenRepositoryFactory implements Factory<ApiCredentialRepository> {
  private final Provider<TokenRemoteDataSourceImpl> remoteDataSourceProvider;

  public TokenRepositoryFactory(
      Provider<TokenRemoteDataSourceImpl> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ApiCredentialRepository get() {
    // The provider is resolved inside get(), so the data source is only created when a repository
    // is requested.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static TokenRepositoryFactory create(
      Provider<TokenRemoteDataSourceImpl> remoteDataSourceProvider) {
    return new TokenRepositoryFactory(remoteDataSourceProvider);
  }

  /**
   * Static constructor path, used when the caller already holds a data source instance.
   */
  public static ApiCredentialRepository newInstance(TokenRemoteDataSourceImpl remoteDataSource) {
    return new ApiCredentialRepository(remoteDataSource);
  }
}
