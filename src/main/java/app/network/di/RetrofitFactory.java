/*
 * Supplies the auth Retrofit instance by resolving a Context and an OkHttpClient from their
 * providers and passing both to AuthNetworkModule.provideAuthRetrofit. The Singleton scope
 * recorded in ScopeMetadata tells Dagger to cache one instance per component. The factory itself
 * still calls the module on every get().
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

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class RetrofitFactory implements Factory<Retrofit> {
  private final AuthNetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitFactory(AuthNetworkModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient comes from clientProvider, so the client is built through that provider
    // before the Retrofit instance that wraps it.
    return provideRetrofit(module, contextProvider.get(), clientProvider.get());
  }

  public static RetrofitFactory create(AuthNetworkModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    return new RetrofitFactory(module, contextProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(AuthNetworkModule instance, Context context,
      OkHttpClient client) {
    // A null Retrofit from the module throws a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRetrofit(context, client));
  }
}
