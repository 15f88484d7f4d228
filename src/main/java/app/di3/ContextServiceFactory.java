/*
 * Dagger factory for SyncService: get() reads one Context and one AudioNoteSyncApi from its
 * providers on each call and hands them to newInstance, which calls the SyncService constructor.
 * Nothing is cached here, so a single shared instance depends on the holder of this factory
 * applying the Singleton scope.
 */
package app.di3;

import android.content.Context;

import javax.inject.Provider;
import app.sync.AudioNoteSyncApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A creation class for generating the class {@link SyncService}.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class ContextServiceFactory implements Factory<SyncService> {
  private final Provider<Context> contextProvider;

  private final Provider<AudioNoteSyncApi> serviceProvider;

  public ContextServiceFactory(Provider<Context> contextProvider,
      Provider<AudioNoteSyncApi> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SyncService get() {
    return newInstance(contextProvider.get(), serviceProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider,
      Provider<AudioNoteSyncApi> serviceProvider) {
    return new ContextServiceFactory(contextProvider, serviceProvider);
  }

  /**
   * Lets callers build a SyncService from values they already have, without going through the
   * providers.
   */
  public static SyncService newInstance(Context context, AudioNoteSyncApi service) {
    return new SyncService(context, service);
  }
}
