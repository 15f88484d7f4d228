/*
 * Dagger factory that builds a CesAccountService by handing a Retrofit instance to
 * CesServiceModule.provideCesAccountService. get() pulls a Retrofit from its provider on every
 * call and delegates to the static provideLicensesApi, which can also be called directly with
 * objects in hand. The factory keeps no instance, so singleton behaviour comes from the component
 * that wraps it.
 */
package com.cyvenex.ces;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.cyvenex.ces.api.CesAccountService;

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
public final class LicensesApiFactory implements Factory<CesAccountService> {
  private final CesServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LicensesApiFactory(CesServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CesAccountService get() {
    return provideLicensesApi(module, retrofitProvider.get());
  }

  public static LicensesApiFactory create(CesServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LicensesApiFactory(module, retrofitProvider);
  }

  public static CesAccountService provideLicensesApi(CesServiceModule instance, Retrofit retrofit
      ) {
    // checkNotNullFromProvides throws if the module returns null, so a missing service fails here
    // rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideCesAccountService(retrofit));
  }
}
