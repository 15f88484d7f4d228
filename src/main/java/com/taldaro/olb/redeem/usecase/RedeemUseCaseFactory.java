/*
 * Supplies SubmitActivationCodeUsecase instances to Dagger from three repositories: product, book
 * and collection. get resolves the three providers in that order and hands the results to
 * newInstance, which passes them to the use case constructor in the same order. A change to that
 * constructor therefore has to be mirrored in newInstance, create and this class's constructor. A
 * new use case object is built on every get call.
 */
package com.taldaro.olb.redeem.usecase;

import com.cyvenex.data.book.repository.BookRepository;
import com.cyvenex.data.collection.repository.CollectionRepository;
import com.taldaro.ces.repository.ProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RedeemUseCaseFactory implements Factory<SubmitActivationCodeUsecase> {
  /**
   * Providers are stored instead of repositories, so each repository is resolved only when get
   * runs. Any provider that is null at that point causes a NullPointerException.
   */
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  public RedeemUseCaseFactory(Provider<ProductRepository> repositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
  }

  @Override
  public SubmitActivationCodeUsecase get() {
    return newInstance(repositoryProvider.get(), bookRepositoryProvider.get(), collectionRepositoryProvider.get());
  }

  public static RedeemUseCaseFactory create(Provider<ProductRepository> repositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider) {
    return new RedeemUseCaseFactory(repositoryProvider, bookRepositoryProvider, collectionRepositoryProvider);
  }

  public static SubmitActivationCodeUsecase newInstance(ProductRepository repository,
      BookRepository bookRepository, CollectionRepository collectionRepository) {
    return new SubmitActivationCodeUsecase(repository, bookRepository, collectionRepository);
  }
}
