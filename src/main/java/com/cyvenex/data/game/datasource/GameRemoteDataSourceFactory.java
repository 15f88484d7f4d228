/*
 * Builds GameRemoteDataSource objects around a GameApi service from a provider. get() resolves the
 * service and wraps it in a new data source every time it is called; create() and the constructor
 * merely keep the provider, and newInstance() builds from an existing service.
 */
package com.cyvenex.data.game.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import game.api.GameApi;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GameRemoteDataSourceFactory implements Factory<GameRemoteDataSource> {
  private final Provider<GameApi> serviceProvider;

  public GameRemoteDataSourceFactory(Provider<GameApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GameRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static GameRemoteDataSourceFactory create(Provider<GameApi> serviceProvider) {
    return new GameRemoteDataSourceFactory(serviceProvider);
  }

  public static GameRemoteDataSource newInstance(GameApi service) {
    return new GameRemoteDataSource(service);
  }
}
