/*
 * Dagger factory that builds FetchLibraryCollectionsUsecase from a LibraryRepository provider.
 * create and the constructor only store the provider.
 */
package com.taldaro.olb.bookshelf.usecase;

import com.cyvenex.data.library.repository.LibraryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LibraryUseCaseFactory implements Factory<FetchLibraryCollectionsUsecase> {
    private final javax.inject.Provider<LibraryRepository> libraryRepository;

    public LibraryUseCaseFactory(javax.inject.Provider<LibraryRepository> libraryRepository) {
        this.libraryRepository = libraryRepository;
    }

    public static LibraryUseCaseFactory create(javax.inject.Provider<LibraryRepository> libraryRepository) {
        return new LibraryUseCaseFactory(libraryRepository);
    }

    /**
     * Static path for callers that already hold a repository, so no provider is needed.
     */
    public static FetchLibraryCollectionsUsecase newInstance(LibraryRepository libraryRepository) {
        return new FetchLibraryCollectionsUsecase(libraryRepository);
    }

    @Override
    public FetchLibraryCollectionsUsecase get() {
        // Resolves the repository at call time and returns a new use case each time.
        return newInstance(libraryRepository.get());
    }
}
