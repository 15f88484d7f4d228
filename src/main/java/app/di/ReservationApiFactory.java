/*
 * Dagger factory for CatalogApi: get() obtains a Retrofit from the stored provider and passes it
 * with the stored ApiModule to provideReservationApi, which calls the module's provideCatalogApi
 * and rejects a null result.
 */
package app.di;

import catalog.CatalogApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class ReservationApiFactory implements Factory<CatalogApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ReservationApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CatalogApi get() {
    return provideReservationApi(module, retrofitProvider.get());
  }

  /**
   * Static equivalent of the constructor: it only stores the two arguments and does not call the
   * provider yet, so building a factory costs no Retrofit lookup.
   */
  public static ReservationApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ReservationApiFactory(module, retrofitProvider);
  }

  public static CatalogApi provideReservationApi(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogApi(retrofit));
  }
}
