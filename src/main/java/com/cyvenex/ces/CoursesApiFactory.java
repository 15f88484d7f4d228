/*
 * Dagger factory that builds a CesConfigService by handing a Retrofit instance to
 * CesServiceModule.provideCesConfigService. get() pulls a Retrofit from its provider on every call
 * and delegates to the static provideCoursesApi, which can also be called directly with objects in
 * hand. The factory keeps no instance, so singleton behaviour comes from the component that wraps
 * it.
 */
package com.cyvenex.ces;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.cyvenex.ces.api.CesConfigService;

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
public final class CoursesApiFactory implements Factory<CesConfigService> {
  private final CesServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoursesApiFactory(CesServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CesConfigService get() {
    return provideCoursesApi(module, retrofitProvider.get());
  }

  public static CoursesApiFactory create(CesServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoursesApiFactory(module, retrofitProvider);
  }

  public static CesConfigService provideCoursesApi(CesServiceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so a missing service fails here
    // rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideCesConfigService(retrofit));
  }
}
