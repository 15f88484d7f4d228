/*
 * Dagger factory for LearningApi: get() pulls a Retrofit from the provider and passes it with the
 * stored ApiModule to provideProductApi, which delegates to the module's provideUserApi.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import learning.api.LearningApi;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class ProductApiFactory implements Factory<LearningApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LearningApi get() {
    // The Retrofit is fetched here on each call, not in the constructor, so the provider is
    // consulted only when a LearningApi is requested.
    return provideProductApi(module, retrofitProvider.get());
  }

  public static ProductApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProductApiFactory(module, retrofitProvider);
  }

  public static LearningApi provideProductApi(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(retrofit));
  }
}
