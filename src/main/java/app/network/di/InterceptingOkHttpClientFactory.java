/*
 * Supplies the gateway OkHttpClient to Dagger. Each get() call resolves a Context, an
 * ApiTokenProvider and an AuthApi from their providers and passes them to
 * GatewayNetworkModule.provideGatewayOkHttpClient. The static create method wires a factory from
 * the module and the three providers. The static provide method takes already-resolved values, so
 * callers can skip the Provider step. ScopeMetadata names no scope, so this factory caches
 * nothing.
 */
package app.network.di;

import android.content.Context;

import auth.AuthApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import token.ApiTokenProvider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class InterceptingOkHttpClientFactory implements Factory<OkHttpClient> {
  private final GatewayNetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ApiTokenProvider> interceptorProvider;

  private final Provider<AuthApi> authInterceptorProvider;

  public InterceptingOkHttpClientFactory(GatewayNetworkModule module,
      Provider<Context> contextProvider, Provider<ApiTokenProvider> interceptorProvider,
      Provider<AuthApi> authInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interceptorProvider = interceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The three providers are resolved in this order on every call, before the module method runs.
    return provideInterceptedOkHttpClient(module, contextProvider.get(), interceptorProvider.get(), authInterceptorProvider.get());
  }

  public static InterceptingOkHttpClientFactory create(GatewayNetworkModule module,
      Provider<Context> contextProvider, Provider<ApiTokenProvider> interceptorProvider,
      Provider<AuthApi> authInterceptorProvider) {
    return new InterceptingOkHttpClientFactory(module, contextProvider, interceptorProvider, authInterceptorProvider);
  }

  public static OkHttpClient provideInterceptedOkHttpClient(GatewayNetworkModule instance,
      Context context, ApiTokenProvider libraryRepository, AuthApi authApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // client never reaches the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideGatewayOkHttpClient(context, libraryRepository, authApi));
  }
}
