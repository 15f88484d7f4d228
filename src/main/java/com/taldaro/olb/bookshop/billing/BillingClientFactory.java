/*
 * Supplies SkuDetailsAggregator instances built from one Context provider. create() wraps the
 * provider, and get() asks it for a context and calls newInstance(). No scope is recorded, so each
 * get() call builds a new aggregator.
 */
package com.taldaro.olb.bookshop.billing;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class BillingClientFactory implements Factory<SkuDetailsAggregator> {
  private final Provider<Context> contextProvider;

  public BillingClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SkuDetailsAggregator get() {
    return newInstance(contextProvider.get());
  }

  public static BillingClientFactory create(Provider<Context> contextProvider) {
    return new BillingClientFactory(contextProvider);
  }

  /**
   * Direct construction path when a Context is already available.
   */
  public static SkuDetailsAggregator newInstance(Context context) {
    return new SkuDetailsAggregator(context);
  }
}
