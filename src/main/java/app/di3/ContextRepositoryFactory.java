/*
 * Dagger factory for Repository: get() takes one Context and one UserDataStorage from its
 * providers on each call and passes them to newInstance, which runs the Repository constructor. It
 * keeps no instance of its own, so the Singleton scope named in its metadata must be applied by
 * whatever holds this factory.
 */
package app.di3;

import android.content.Context;

import javax.inject.Provider;
import app.storage.UserDataStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A creation class for generating the class {@link Repository}.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class ContextRepositoryFactory implements Factory<Repository> {
  private final Provider<Context> contextProvider;

  private final Provider<UserDataStorage> repositoryProvider;

  public ContextRepositoryFactory(Provider<Context> contextProvider,
      Provider<UserDataStorage> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Repository get() {
    // Builds a new Repository on every call, with the context first as the constructor expects.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static ContextRepositoryFactory create(Provider<Context> contextProvider,
      Provider<UserDataStorage> repositoryProvider) {
    return new ContextRepositoryFactory(contextProvider, repositoryProvider);
  }

  public static Repository newInstance(Context context, UserDataStorage repository) {
    return new Repository(context, repository);
  }
}
