package com.cyvenex.database;

import android.content.Context;

import dagger.internal.s_2;
import dagger.internal.w_2;
import dagger.internal.x_2;

@dagger.internal.e_2
@w_2("dagger.hilt.android.qualifiers.ApplicationContext")
@x_2("javax.inject.Singleton")
public final class OLBDatabaseFactory implements dagger.internal.h_2<OLBDatabase> {
  private final OlbDatabaseModule module;

  private final k4.c_2<Context> contextProvider;

  public OLBDatabaseFactory(OlbDatabaseModule module, k4.c_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OLBDatabase get() {
    // The context is resolved at get() time, so each call builds the database again unless the
    // component scope caches it.
    return provideDatabase(module, contextProvider.get());
  }

  public static OLBDatabaseFactory create(OlbDatabaseModule module,
      k4.c_2<Context> contextProvider) {
    return new OLBDatabaseFactory(module, contextProvider);
  }

  public static OLBDatabase provideDatabase(OlbDatabaseModule instance, Context context) {
    // s_2.f wraps the module result; the provided database is expected to be non-null.
    return s_2.f(instance.createDatabase(context));
  }
}
