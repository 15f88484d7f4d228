/*
 * Supplies the ViewerDatabase itself, which the viewer DAO factories take from their providers.
 * The Context comes through the application-context qualifier, so the module builds the database
 * against the application context. This factory does no caching of its own. The singleton scope
 * metadata is what tells Dagger to keep one instance per component.
 */
package com.cyvenex.database;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewerDatabaseFactory implements Factory<ViewerDatabase> {
  private final ViewerDatabaseModule module;

  private final Provider<Context> contextProvider;

  public ViewerDatabaseFactory(ViewerDatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ViewerDatabase get() {
    return provideViewerDatabase(module, contextProvider.get());
  }

  public static ViewerDatabaseFactory create(ViewerDatabaseModule module,
      Provider<Context> contextProvider) {
    return new ViewerDatabaseFactory(module, contextProvider);
  }

  public static ViewerDatabase provideViewerDatabase(ViewerDatabaseModule instance,
      Context context) {
    // A null database from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideViewerDatabase(context));
  }
}
