/*
 * Dagger factory that builds GameAssetsAutoUpdateUsecase from one GameRepository. get() resolves
 * the stored provider and passes the repository to newInstance. create wraps a provider in a new
 * factory, and newInstance accepts a repository that is already resolved.
 */
package com.taldaro.olb.game.usecase;

import com.cyvenex.data.game.repository.GameRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class GameRepositoryUseCaseFactory implements Factory<GameAssetsAutoUpdateUsecase> {
  private final Provider<GameRepository> gameRepositoryProvider;

  public GameRepositoryUseCaseFactory(Provider<GameRepository> gameRepositoryProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  public static GameRepositoryUseCaseFactory create(
      Provider<GameRepository> gameRepositoryProvider) {
    return new GameRepositoryUseCaseFactory(gameRepositoryProvider);
  }

  public static GameAssetsAutoUpdateUsecase newInstance(GameRepository gameRepository) {
    return new GameAssetsAutoUpdateUsecase(gameRepository);
  }

  @Override
  public GameAssetsAutoUpdateUsecase get() {
    // The repository provider is asked on each call, so get() builds a new use case every time.
    return newInstance(gameRepositoryProvider.get());
  }
}
