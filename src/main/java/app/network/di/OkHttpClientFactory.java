/*
 * Supplies the auth OkHttpClient to Dagger by resolving the application Context on each get() and
 * passing it to AuthNetworkModule.provideAuthOkHttpClient. The static provide method does the same
 * with an already-resolved Context. No scope is recorded, so this factory caches nothing.
 */
package app.network.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final AuthNetworkModule module;

  private final Provider<Context> contextProvider;

  public OkHttpClientFactory(AuthNetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context provider is consulted on every call.
    return provideOkHttpClient(module, contextProvider.get());
  }

  public static OkHttpClientFactory create(AuthNetworkModule module,
      Provider<Context> contextProvider) {
    return new OkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(AuthNetworkModule instance, Context context) {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthOkHttpClient(context));
  }
}
