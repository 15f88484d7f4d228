/*
 * Dagger factory for AudioNoteSyncApi: get() obtains a Retrofit from the provider and passes it
 * with the stored ApiModule to provideService, which calls the module's provideCheckoutApi.
 * Nothing is cached here, so each get() call repeats both steps.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;
import app.sync.AudioNoteSyncApi;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceFactory implements Factory<AudioNoteSyncApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

    public ServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AudioNoteSyncApi get() {
    return provideService(module, retrofitProvider.get());
  }

  public static ServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
        return new ServiceFactory(module, retrofitProvider);
  }

    public static AudioNoteSyncApi provideService(ApiModule instance,
      Retrofit retrofit) {
    // A null from provideCheckoutApi makes Dagger's check throw NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckoutApi(retrofit));
  }
}
