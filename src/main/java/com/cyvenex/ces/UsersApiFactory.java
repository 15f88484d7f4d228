/*
 * Dagger factory that builds a CesProductService by handing a Retrofit instance to
 * CesServiceModule.provideCesProductService. get() pulls a Retrofit from its provider on every
 * call and delegates to the static provideUsersApi, which can also be called directly with objects
 * in hand. The factory keeps no instance, so singleton behaviour comes from the component that
 * wraps it.
 */
package com.cyvenex.ces;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.cyvenex.ces.api.CesProductService;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UsersApiFactory implements Factory<CesProductService> {
  private final CesServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UsersApiFactory(CesServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CesProductService get() {
    return provideUsersApi(module, retrofitProvider.get());
  }

  public static UsersApiFactory create(CesServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UsersApiFactory(module, retrofitProvider);
  }

  public static CesProductService provideUsersApi(CesServiceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so a missing service fails here.
    return Preconditions.checkNotNullFromProvides(instance.provideCesProductService(retrofit));
  }
}
