package com.cyvenex.ces;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import service.CesConfigService;

import retrofit2.Retrofit;

/**
 * The class name says Courses, but it supplies CesConfigService from the shared Retrofit. The
 * binding is marked Singleton.
 */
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
  private final ApiServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoursesApiFactory(ApiServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CesConfigService get() {
    // The Retrofit is taken from its provider on each call.
    return provideCoursesApi(module, retrofitProvider.get());
  }

  public static CoursesApiFactory create(ApiServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoursesApiFactory(module, retrofitProvider);
  }

  // Static route that passes the module's service through Preconditions.f.
  public static CesConfigService provideCoursesApi(ApiServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCesConfigService(retrofit));
  }
}
