/*
 * Supplies FetchUserDetailsUsecase objects by pairing a Context with a UserRepository. get() reads
 * both providers on each call and passes them to newInstance, which runs the use case constructor.
 * create() only wraps the providers. The ApplicationContext qualifier in the metadata means the
 * Context comes from the binding registered under that qualifier.
 */
package com.taldaro.ces.usecase;

import android.content.Context;
import com.taldaro.ces.repository.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AnswerUseCaseFactory implements Factory<FetchUserDetailsUsecase> {
  /**
   * The Context provider is read on every get(), together with the repository provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> repositoryProvider;

  public AnswerUseCaseFactory(Provider<Context> contextProvider,
      Provider<UserRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchUserDetailsUsecase get() {
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static AnswerUseCaseFactory create(Provider<Context> contextProvider,
      Provider<UserRepository> repositoryProvider) {
    return new AnswerUseCaseFactory(contextProvider, repositoryProvider);
  }

  public static FetchUserDetailsUsecase newInstance(Context context, UserRepository repository) {
    return new FetchUserDetailsUsecase(context, repository);
  }
}
