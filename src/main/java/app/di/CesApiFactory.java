/*
 * Dagger factory for GameApi: get() fetches a Retrofit from the stored provider and hands it with
 * the stored ApiModule to provideCesApi, which delegates to the module's provideCartApi. No result
 * is kept, so each get() call builds through the module again.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import game.api.GameApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class CesApiFactory implements Factory<GameApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CesApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GameApi get() {
    return provideCesApi(module, retrofitProvider.get());
  }

  public static CesApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CesApiFactory(module, retrofitProvider);
  }

  public static GameApi provideCesApi(ApiModule instance,
      Retrofit retrofit) {
    // Fails with NullPointerException when provideCartApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCartApi(retrofit));
  }
}
