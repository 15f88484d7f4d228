/*
 * Builds LibraryRemoteDataSource objects from three dependencies, each supplied by its own
 * provider: the application context named in the qualifier metadata, an ApiTokenProvider and a
 * CatalogApi service. get() resolves them in constructor order, context then token provider then
 * service, and builds a new data source each call. create() stores the providers without resolving
 * any, so a failing provider surfaces only inside get().
 */
package com.cyvenex.data.library.datasource;

import android.content.Context;

import token.ApiTokenProvider;

import catalog.CatalogApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LibraryRemoteDataSourceFactory implements Factory<LibraryRemoteDataSource> {
  private final Provider<Context> contextProvider;

  /**
   * Named tokenProvider but typed ApiTokenProvider. It is passed to the data source as the second
   * constructor argument.
   */
  private final Provider<ApiTokenProvider> tokenProvider;

  private final Provider<CatalogApi> serviceProvider;

  public LibraryRemoteDataSourceFactory(Provider<Context> contextProvider,
      Provider<ApiTokenProvider> tokenProvider, Provider<CatalogApi> serviceProvider) {
    this.contextProvider = contextProvider;
    this.tokenProvider = tokenProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LibraryRemoteDataSource get() {
    // If one provider's get() throws, the providers after it are not called and no data source is
    // built.
    return newInstance(contextProvider.get(), tokenProvider.get(), serviceProvider.get());
  }

  public static LibraryRemoteDataSourceFactory create(Provider<Context> contextProvider,
      Provider<ApiTokenProvider> tokenProvider, Provider<CatalogApi> serviceProvider) {
    return new LibraryRemoteDataSourceFactory(contextProvider, tokenProvider, serviceProvider);
  }

  public static LibraryRemoteDataSource newInstance(Context context,
      ApiTokenProvider tokenProvider, CatalogApi service) {
    return new LibraryRemoteDataSource(context, tokenProvider, service);
  }
}
