/*
 * Dagger factory for ProductApi: each get() call takes a Retrofit from the provider and passes it
 * with the stored ApiModule to provideProduct, which calls the module's provideProductApi.
 */
package app.di;

import com.cyvenex.middleware.product.ProductApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class ProductFactory implements Factory<ProductApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductApi get() {
    return provideProduct(module, retrofitProvider.get());
  }

  public static ProductFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProductFactory(module, retrofitProvider);
  }

  /**
   * Static, so it can build a ProductApi from any module and Retrofit without a factory instance;
   * a null result from the module raises NullPointerException.
   */
  public static ProductApi provideProduct(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductApi(retrofit));
  }
}
