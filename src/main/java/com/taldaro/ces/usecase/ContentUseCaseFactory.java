/*
 * Supplies FetchRegExRulesUsecase objects by pairing a Context with a CommonRepository. get()
 * reads both providers on each call and passes them to newInstance, which runs the use case
 * constructor. create() only wraps the providers. The ApplicationContext qualifier in the metadata
 * means the Context comes from the binding registered under that qualifier.
 */
package com.taldaro.ces.usecase;

import android.content.Context;
import com.taldaro.ces.repository.CommonRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContentUseCaseFactory implements Factory<FetchRegExRulesUsecase> {
  private final Provider<Context> contextProvider;

  /**
   * The same CommonRepository type also feeds RenewEnvironmentVariableUsecase.
   */
  private final Provider<CommonRepository> repositoryProvider;

  public ContentUseCaseFactory(Provider<Context> contextProvider,
      Provider<CommonRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchRegExRulesUsecase get() {
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static ContentUseCaseFactory create(Provider<Context> contextProvider,
      Provider<CommonRepository> repositoryProvider) {
    return new ContentUseCaseFactory(contextProvider, repositoryProvider);
  }

  public static FetchRegExRulesUsecase newInstance(Context context, CommonRepository repository) {
    return new FetchRegExRulesUsecase(context, repository);
  }
}
