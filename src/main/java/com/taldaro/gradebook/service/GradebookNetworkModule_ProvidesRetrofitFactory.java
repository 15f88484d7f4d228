/*
 * Supplies a Retrofit instance to the dependency graph by calling the gradebook network module's
 * providesRetrofit with a Context and an OkHttpClient. Both come from providers, so the client is
 * whatever the OkHttpClient provider returns. The factory caches nothing: each get resolves both
 * providers again and calls the module method anew.
 */
package com.taldaro.gradebook.service;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class GradebookNetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final GradebookNetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public GradebookNetworkModule_ProvidesRetrofitFactory(GradebookNetworkModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Static entry point that builds the factory from the module and both providers.
   */
  public static GradebookNetworkModule_ProvidesRetrofitFactory create(GradebookNetworkModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    return new GradebookNetworkModule_ProvidesRetrofitFactory(module, contextProvider, clientProvider);
  }

  public static Retrofit providesRetrofit(GradebookNetworkModule instance, Context context,
      OkHttpClient client) {
    // Throws a NullPointerException if the module method returns null instead of passing the null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(context, client));
  }

  @Override
  public Retrofit get() {
    // Both providers are resolved on every call, before the module method runs.
    return providesRetrofit(module, contextProvider.get(), clientProvider.get());
  }
}
