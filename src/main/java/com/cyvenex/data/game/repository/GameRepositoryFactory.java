/*
 * Builds GameRepository objects from a local game data source and a remote one, each taken from
 * its own provider. get() resolves the local provider before the remote one, because Java
 * evaluates arguments left to right, and hands both to the repository constructor, yielding a new
 * repository per call. create() only records the providers, and newInstance() builds from data
 * sources already in hand.
 */
package com.cyvenex.data.game.repository;

import com.cyvenex.data.game.datasource.GameLocalDataSource;
import com.cyvenex.data.game.datasource.GameRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GameRepositoryFactory implements Factory<GameRepository> {
  private final Provider<GameLocalDataSource> localDataSourceProvider;

  private final Provider<GameRemoteDataSource> remoteDataSourceProvider;

  public GameRepositoryFactory(Provider<GameLocalDataSource> localDataSourceProvider,
      Provider<GameRemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public GameRepository get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static GameRepositoryFactory create(Provider<GameLocalDataSource> localDataSourceProvider,
      Provider<GameRemoteDataSource> remoteDataSourceProvider) {
    return new GameRepositoryFactory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static GameRepository newInstance(GameLocalDataSource localDataSource,
      GameRemoteDataSource remoteDataSource) {
    return new GameRepository(localDataSource, remoteDataSource);
  }
}
