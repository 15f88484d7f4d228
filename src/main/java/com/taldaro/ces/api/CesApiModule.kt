/*
 * Wires the "CesClient" Hilt bindings: an OkHttpClient whose calls pass through token renewal and
 * then logging, and a singleton Retrofit on that client using the base URL from CesEndpoints.a and
 * Gson conversion. Interceptors run in the order added, so logging sees every request the renewal
 * interceptor sends, including its retry.
 */
package com.taldaro.ces.api

import android.content.Context
import com.taldaro.auth0.usecase.d as RenewIdTokenUsecase
import com.taldaro.ces.b as CesEndpoints
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class CesApiModule {

    /**
     * Unscoped: each injection creates a new client with its own renewal interceptor, and the
     * timeouts are inline 90-second literals.
     */
    @Provides
    @Named("CesClient")
    fun getHttpClient(
        @ApplicationContext context: Context,
        renewIdTokenUsecase: RenewIdTokenUsecase
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(CesTokenAutoRenewalAuthInterceptor(context, renewIdTokenUsecase))
        .addInterceptor(HttpLoggingInterceptor().apply {
            // NONE logs nothing; at HEADERS or BODY it would print the authorization header set
            // upstream.
            level(HttpLoggingInterceptor.Level.NONE)
        })
        .connectTimeout(90L, TimeUnit.SECONDS)
        .readTimeout(90L, TimeUnit.SECONDS)
        .writeTimeout(90L, TimeUnit.SECONDS)
        .build()

    @Provides
    @Named("CesClient")
    @Singleton
    fun init(
        @ApplicationContext context: Context,
        @Named("CesClient") client: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .baseUrl(CesEndpoints.a(context))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
