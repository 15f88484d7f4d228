/*
 * Yields the Retrofit built by CesApiModule.init from a Context and an OkHttpClient, each fetched
 * from its provider when get runs. The factory holds no result, so every get call invokes init
 * again and may yield a new instance.
 */
package com.taldaro.ces.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class CesApiModule_InitFactory implements Factory<Retrofit> {
  private final CesApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public CesApiModule_InitFactory(CesApiModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  public static CesApiModule_InitFactory create(CesApiModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    return new CesApiModule_InitFactory(module, contextProvider, clientProvider);
  }

  public static Retrofit init(CesApiModule instance, Context context, OkHttpClient client) {
    // A null Retrofit from init is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.init(context, client));
  }

  @Override
  public Retrofit get() {
    return init(module, contextProvider.get(), clientProvider.get());
  }
}
