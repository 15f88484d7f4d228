/*
 * Dagger factory that builds GameViewModel from GameAssetsAutoUpdateUsecase and
 * GameAssetsUpdateUsecase. Its scope metadata is empty, so it is unscoped. Each get() resolves
 * both providers and constructs a new view model through newInstance.
 */
package com.taldaro.olb.game;

import com.taldaro.olb.game.usecase.GameAssetsAutoUpdateUsecase;
import com.taldaro.olb.game.usecase.GameAssetsUpdateUsecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GameStateFactory implements Factory<GameViewModel> {
  /**
   * Supplies GameAssetsAutoUpdateUsecase, the first constructor argument.
   */
  private final Provider<GameAssetsAutoUpdateUsecase> firstUseCaseProvider;

  /**
   * Supplies GameAssetsUpdateUsecase, the second constructor argument.
   */
  private final Provider<GameAssetsUpdateUsecase> secondUseCaseProvider;

  public GameStateFactory(Provider<GameAssetsAutoUpdateUsecase> firstUseCaseProvider,
      Provider<GameAssetsUpdateUsecase> secondUseCaseProvider) {
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
  }

  public static GameStateFactory create(Provider<GameAssetsAutoUpdateUsecase> firstUseCaseProvider,
      Provider<GameAssetsUpdateUsecase> secondUseCaseProvider) {
    return new GameStateFactory(firstUseCaseProvider, secondUseCaseProvider);
  }

  public static GameViewModel newInstance(GameAssetsAutoUpdateUsecase autoUpdateUsecase,
      GameAssetsUpdateUsecase gameUsecase) {
    return new GameViewModel(autoUpdateUsecase, gameUsecase);
  }

  @Override
  public GameViewModel get() {
    // Both use cases are resolved on each call. Whether they are shared instances depends on their
    // own factories, which carry Singleton scope metadata.
    return newInstance(firstUseCaseProvider.get(), secondUseCaseProvider.get());
  }
}
