/*
 * Supplies an OkHttpClient to the dependency graph by calling getHttpClient on a held
 * CesApiTokenClient instance; get and the static getHttpClient share that one path.
 */
package com.taldaro.auth0.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class CesApiTokenClient_GetHttpClientFactory implements Factory<OkHttpClient> {
  private final CesApiTokenClient module;

  public CesApiTokenClient_GetHttpClientFactory(CesApiTokenClient module) {
    this.module = module;
  }

  public static CesApiTokenClient_GetHttpClientFactory create(CesApiTokenClient module) {
    return new CesApiTokenClient_GetHttpClientFactory(module);
  }

  public static OkHttpClient getHttpClient(CesApiTokenClient instance) {
    // Throws if the module returns null, rather than handing null on.
    return Preconditions.checkNotNullFromProvides(instance.getHttpClient());
  }

  @Override
  public OkHttpClient get() {
    return getHttpClient(module);
  }
}
