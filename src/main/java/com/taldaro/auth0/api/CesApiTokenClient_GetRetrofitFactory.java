/*
 * Builds a Retrofit for injection by passing a Context and an OkHttpClient to
 * CesApiTokenClient.getRetrofit. Both dependencies arrive as providers and are read again on every
 * get call, so this factory keeps no result of its own.
 */
package com.taldaro.auth0.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class CesApiTokenClient_GetRetrofitFactory implements Factory<Retrofit> {
  private final CesApiTokenClient module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public CesApiTokenClient_GetRetrofitFactory(CesApiTokenClient module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  public static CesApiTokenClient_GetRetrofitFactory create(CesApiTokenClient module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    return new CesApiTokenClient_GetRetrofitFactory(module, contextProvider, clientProvider);
  }

  public static Retrofit getRetrofit(CesApiTokenClient instance, Context context,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.getRetrofit(context, client));
  }

  @Override
  public Retrofit get() {
    // Each call resolves the context and the client before asking the module, so a null from
    // getRetrofit fails here with an exception instead of reaching the caller.
    return getRetrofit(module, contextProvider.get(), clientProvider.get());
  }
}
