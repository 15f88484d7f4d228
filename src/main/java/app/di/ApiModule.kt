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

/**
 * Each provider builds its interface from a named Retrofit instance, so the qualifier string
 * decides which base client a service talks to.
 */
@F3.h_2
@InstallIn(Q3.a_2::class)
class ApiModule {

    @F3.i_2
    @k4.f_2
    fun provideAuthApi(
        @k4.b_2("AuthApiModule")
        retrofit: Retrofit
    ): AuthApi {
        // Auth calls use the "AuthApiModule" Retrofit, while every other API here shares the
        // "GatewayApiModule" one.
        return retrofit.create(AuthApi::class.java)
    }

    @F3.i_2
    @k4.f_2
    fun provideOrderApi(
        @k4.b_2("GatewayApiModule")
        retrofit: Retrofit
    ): BookApi {
        return retrofit.create(BookApi::class.java)
    }

    @F3.i_2
    @k4.f_2
    fun provideCartApi(
        @k4.b_2("GatewayApiModule")
        retrofit: Retrofit
    ): GameApi {
        return retrofit.create(GameApi::class.java)
    }

    @F3.i_2
    @k4.f_2
    fun provideUserApi(
        @k4.b_2("GatewayApiModule")
        retrofit: Retrofit
    ): LearningApi {
        return retrofit.create(LearningApi::class.java)
    }

    @F3.i_2
    @k4.f_2
    fun provideCatalogApi(
        @k4.b_2("GatewayApiModule")
        retrofit: Retrofit
    ): CatalogApi {
        return retrofit.create(CatalogApi::class.java)
    }

    @F3.i_2
    @k4.f_2
    fun provideProductApi(
        @k4.b_2("GatewayApiModule")
        retrofit: Retrofit
    ): ProductApi {
        return retrofit.create(ProductApi::class.java)
    }

    /**
     * This is named for checkout but returns AudioNoteSyncApi; the return type is what gets bound,
     * not the function name.
     */
    @F3.i_2
    @k4.f_2
    fun provideCheckoutApi(
        @k4.b_2("GatewayApiModule")
        retrofit: Retrofit
    ): AudioNoteSyncApi {
        return retrofit.create(AudioNoteSyncApi::class.java)
    }
}
