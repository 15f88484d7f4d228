/*
 * Dagger factory that builds an ApiCredentialsRepository around an ApiCredentialsRemoteDataSource
 * taken from its provider; the scope metadata marks the binding as singleton.
 */
package com.cyvenex.data.token.repository;

import com.cyvenex.data.token.datasource.ApiCredentialsRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class TokenRepositoryFactory implements Factory<ApiCredentialsRepository> {
  private final Provider<ApiCredentialsRemoteDataSource> remoteDataSourceProvider;

  public TokenRepositoryFactory(
      Provider<ApiCredentialsRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ApiCredentialsRepository get() {
    // Asks the provider for the data source on each call and wraps it in a fresh repository, so
    // sharing one repository depends on how the component caches this factory's output.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static TokenRepositoryFactory create(
      Provider<ApiCredentialsRemoteDataSource> remoteDataSourceProvider) {
    return new TokenRepositoryFactory(remoteDataSourceProvider);
  }

  public static ApiCredentialsRepository newInstance(ApiCredentialsRemoteDataSource remoteDataSource) {
    return new ApiCredentialsRepository(remoteDataSource);
  }
}
