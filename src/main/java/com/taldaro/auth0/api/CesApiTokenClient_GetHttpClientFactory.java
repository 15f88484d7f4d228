package com.taldaro.auth0.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.e_2;

import okhttp3.OkHttpClient;

@e_2
public final class CesApiTokenClient_GetHttpClientFactory implements Factory<OkHttpClient> {
  private final CesApiTokenClient module;

  public CesApiTokenClient_GetHttpClientFactory(CesApiTokenClient module) {
    this.module = module;
  }

  public static CesApiTokenClient_GetHttpClientFactory create(CesApiTokenClient module) {
    return new CesApiTokenClient_GetHttpClientFactory(module);
  }

  /**
   * Static form for callers that already hold the module. get() calls it every time, so any reuse
   * of one client is up to the module.
   */
  public static OkHttpClient getHttpClient(CesApiTokenClient instance) {
    return Preconditions.f(instance.getHttpClient());
  }

  @Override
  public OkHttpClient get() {
    return getHttpClient(module);
  }
}
