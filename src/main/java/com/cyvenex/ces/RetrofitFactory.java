/*
 * Dagger factory that builds the Retrofit instance through CesNetworkModule.provideCesRetrofit
 * from the application Context and an OkHttpClient. The Retrofit it yields is the input that
 * CoursesApiFactory, LicensesApiFactory and UsersApiFactory each take through a Retrofit provider,
 * so this sits between the client factory and the service factories. Singleton metadata tells the
 * component to cache the result; the factory itself holds nothing.
 */
package com.cyvenex.ces;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RetrofitFactory implements Factory<Retrofit> {
  private final CesNetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitFactory(CesNetworkModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The Context is resolved before the client, and each get() call asks both providers again.
    return provideRetrofit(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static RetrofitFactory create(CesNetworkModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(module, contextProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(CesNetworkModule instance, Context context,
      OkHttpClient okHttpClient) {
    // If the module returns null, checkNotNullFromProvides throws, stopping every dependent
    // service factory from receiving a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideCesRetrofit(context, okHttpClient));
  }
}
