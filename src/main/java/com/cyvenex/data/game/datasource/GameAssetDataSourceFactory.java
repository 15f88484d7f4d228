/*
 * Builds GameLocalDataSource objects around a GameAssetDao taken from a provider; despite the
 * class name, the type it produces is GameLocalDataSource. get() resolves the DAO and constructs a
 * new data source on each call, and newInstance() does the same from a DAO the caller supplies.
 */
package com.cyvenex.data.game.datasource;

import com.cyvenex.database.dao.GameAssetDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GameAssetDataSourceFactory implements Factory<GameLocalDataSource> {
  private final Provider<GameAssetDao> gameAssetDaoProvider;

  public GameAssetDataSourceFactory(Provider<GameAssetDao> gameAssetDaoProvider) {
    this.gameAssetDaoProvider = gameAssetDaoProvider;
  }

  @Override
  public GameLocalDataSource get() {
    return newInstance(gameAssetDaoProvider.get());
  }

  public static GameAssetDataSourceFactory create(Provider<GameAssetDao> gameAssetDaoProvider) {
    return new GameAssetDataSourceFactory(gameAssetDaoProvider);
  }

  public static GameLocalDataSource newInstance(GameAssetDao gameAssetDao) {
    return new GameLocalDataSource(gameAssetDao);
  }
}
