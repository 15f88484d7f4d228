/*
 * Dagger factory for BookApi that resolves a Retrofit on each get() call and passes it with its
 * ApiModule to provideGatewayApi, which calls the module's provideOrderApi.
 */
package app.di;

import content.api.BookApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * The metadata names a javax.inject.Named qualifier and Singleton scope for this binding; this
 * class itself caches nothing, so each get() makes a new module call.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class GatewayApiFactory implements Factory<BookApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GatewayApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookApi get() {
    return provideGatewayApi(module, retrofitProvider.get());
  }

  public static GatewayApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new GatewayApiFactory(module, retrofitProvider);
  }

  public static BookApi provideGatewayApi(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderApi(retrofit));
  }
}
