/*
 * Dagger factory that assembles a SaveCertificateUsecase from the application Context and three
 * repositories: a UserRepository, a LibraryRepository and an AlbeVioRepository. Every get() pulls
 * fresh values from all four providers and passes them to newInstance, which calls the constructor
 * directly. The Singleton scope is recorded only as metadata, and this class keeps no instance.
 */
package com.taldaro.olb.certificate.usecase;

import android.content.Context;

import com.cyvenex.data.library.repository.LibraryRepository;
import com.cyvenex.data.albevio.repository.AlbeVioRepository;
import com.taldaro.ces.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CertificateUseCaseFactory implements Factory<SaveCertificateUsecase> {
  private final Provider<Context> contextProvider;

  /**
   * Despite the field name, this is typed as UserRepository; it becomes the second constructor
   * argument.
   */
  private final Provider<UserRepository> cesRepositoryProvider;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  private final Provider<AlbeVioRepository> albeVioRepositoryProvider;

  public CertificateUseCaseFactory(Provider<Context> contextProvider,
      Provider<UserRepository> cesRepositoryProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<AlbeVioRepository> albeVioRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.cesRepositoryProvider = cesRepositoryProvider;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
    this.albeVioRepositoryProvider = albeVioRepositoryProvider;
  }

  @Override
  public SaveCertificateUsecase get() {
    // The order is context, user, library, then AlbeVio, matching newInstance. Because all four
    // types differ, swapping two of them would not compile.
    return newInstance(contextProvider.get(), cesRepositoryProvider.get(), libraryRepositoryProvider.get(), albeVioRepositoryProvider.get());
  }

  public static CertificateUseCaseFactory create(Provider<Context> contextProvider,
      Provider<UserRepository> cesRepositoryProvider,
      Provider<LibraryRepository> libraryRepositoryProvider,
      Provider<AlbeVioRepository> albeVioRepositoryProvider) {
    // create only wraps the four providers; no dependency is resolved until get() is called.
    return new CertificateUseCaseFactory(contextProvider, cesRepositoryProvider, libraryRepositoryProvider, albeVioRepositoryProvider);
  }

  /**
   * Usable without Provider wrappers; the four arguments reach the constructor unchanged and in
   * the same order.
   */
  public static SaveCertificateUsecase newInstance(Context context,
      UserRepository cesRepository, LibraryRepository libraryRepository,
      AlbeVioRepository albeVioRepository) {
    return new SaveCertificateUsecase(context, cesRepository, libraryRepository, albeVioRepository);
  }
}
