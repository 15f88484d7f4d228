/*
 * Supplies the gateway Retrofit instance by resolving a Context and an OkHttpClient from their
 * providers and passing both to GatewayNetworkModule.provideGatewayRetrofit. The Singleton scope
 * in ScopeMetadata lets Dagger cache one instance per component. Which OkHttpClient arrives
 * depends on the provider the component passes to create.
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
public final class ServiceRetrofitFactory implements Factory<Retrofit> {
  private final GatewayNetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ServiceRetrofitFactory(GatewayNetworkModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is obtained through clientProvider on each call, before the module builds the
    // Retrofit around it.
    return provideRetrofit(module, contextProvider.get(), clientProvider.get());
  }

  public static ServiceRetrofitFactory create(GatewayNetworkModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    return new ServiceRetrofitFactory(module, contextProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(GatewayNetworkModule instance, Context context,
      OkHttpClient client) {
    // A null from provideGatewayRetrofit throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGatewayRetrofit(context, client));
  }
}
