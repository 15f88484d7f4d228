/*
 * Provides the app's Retrofit service interfaces as singletons through a Hilt module installed in
 * the application-wide component. The auth interface is built from the Retrofit instance qualified
 * "AuthApiModule", and the other six are built from the one qualified "GatewayApiModule". The
 * graph must supply both named Retrofit bindings, or Dagger cannot build these providers.
 */
package app.di

import auth.AuthApi
import app.sync.AudioNoteSyncApi
import com.cyvenex.middleware.product.ProductApi
import content.api.BookApi
import dagger.hilt.InstallIn
import game.api.GameApi
import learning.api.LearningApi
import catalog.CatalogApi
import retrofit2.Retrofit

@dagger.Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
class ApiModule {

    /**
     * Uses the separate "AuthApiModule" Retrofit, so auth calls take that instance's base URL and
     * client settings.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideAuthApi(
        @javax.inject.Named("AuthApiModule")
        retrofit: Retrofit
    ): AuthApi {
        return retrofit.create(AuthApi::class.java)
    }

    /**
     * Dagger matches this provider by its return type, BookApi, and its qualifier, not by the
     * function name, so code that injects BookApi receives this instance.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideOrderApi(
        @javax.inject.Named("GatewayApiModule")
        retrofit: Retrofit
    ): BookApi {
        return retrofit.create(BookApi::class.java)
    }

    @dagger.Provides
    @javax.inject.Singleton
    fun provideCartApi(
        @javax.inject.Named("GatewayApiModule")
        retrofit: Retrofit
    ): GameApi {
        return retrofit.create(GameApi::class.java)
    }

    @dagger.Provides
    @javax.inject.Singleton
    fun provideUserApi(
        @javax.inject.Named("GatewayApiModule")
        retrofit: Retrofit
    ): LearningApi {
        return retrofit.create(LearningApi::class.java)
    }

    @dagger.Provides
    @javax.inject.Singleton
    fun provideCatalogApi(
        @javax.inject.Named("GatewayApiModule")
        retrofit: Retrofit
    ): CatalogApi {
        return retrofit.create(CatalogApi::class.java)
    }

    @dagger.Provides
    @javax.inject.Singleton
    fun provideProductApi(
        @javax.inject.Named("GatewayApiModule")
        retrofit: Retrofit
    ): ProductApi {
        return retrofit.create(ProductApi::class.java)
    }

    /**
     * Supplies AudioNoteSyncApi; like the other gateway providers, one instance is shared for the
     * app's lifetime.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideCheckoutApi(
        @javax.inject.Named("GatewayApiModule")
        retrofit: Retrofit
    ): AudioNoteSyncApi {
        return retrofit.create(AudioNoteSyncApi::class.java)
    }
}
