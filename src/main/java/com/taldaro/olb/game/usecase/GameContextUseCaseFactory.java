/*
 * Dagger factory that builds GameAssetsUpdateUsecase from a Context and a GameRepository. The
 * qualifier metadata marks the Context as the ApplicationContext-qualified binding. get() resolves
 * both providers on each call and forwards them to newInstance, which constructs a new use case.
 */
package com.taldaro.olb.game.usecase;

import android.content.Context;

import com.cyvenex.data.game.repository.GameRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class GameContextUseCaseFactory implements Factory<GameAssetsUpdateUsecase> {
  /**
   * Bound to the ApplicationContext-qualified Context, as recorded in this class's qualifier
   * metadata.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  public GameContextUseCaseFactory(Provider<Context> contextProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  public static GameContextUseCaseFactory create(Provider<Context> contextProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    return new GameContextUseCaseFactory(contextProvider, gameRepositoryProvider);
  }

  /**
   * Static construction path for callers that already hold a Context and a repository.
   */
  public static GameAssetsUpdateUsecase newInstance(Context context, GameRepository gameRepository) {
    return new GameAssetsUpdateUsecase(context, gameRepository);
  }

  @Override
  public GameAssetsUpdateUsecase get() {
    // Context is passed first and the repository second, matching the GameAssetsUpdateUsecase constructor.
    return newInstance(contextProvider.get(), gameRepositoryProvider.get());
  }
}
