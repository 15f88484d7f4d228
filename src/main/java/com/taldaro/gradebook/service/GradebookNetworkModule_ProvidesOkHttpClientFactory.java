/*
 * Supplies an OkHttpClient to the dependency graph by calling the gradebook network module's
 * providesOkHttpClient with a Context fetched from its provider. The factory caches nothing: every
 * get fetches the Context again and calls the module method afresh.
 */
package com.taldaro.gradebook.service;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class GradebookNetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final GradebookNetworkModule module;

  private final Provider<Context> contextProvider;

  public GradebookNetworkModule_ProvidesOkHttpClientFactory(GradebookNetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Static entry point that builds the factory from the module and the Context provider.
   */
  public static GradebookNetworkModule_ProvidesOkHttpClientFactory create(
      GradebookNetworkModule module, Provider<Context> contextProvider) {
    return new GradebookNetworkModule_ProvidesOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient providesOkHttpClient(GradebookNetworkModule instance,
      Context context) {
    // Throws a NullPointerException if the module method returns null, so consumers never receive
    // a null client.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(context));
  }

  @Override
  public OkHttpClient get() {
    // Resolves the Context provider on each call before delegating to the static method.
    return providesOkHttpClient(module, contextProvider.get());
  }
}
