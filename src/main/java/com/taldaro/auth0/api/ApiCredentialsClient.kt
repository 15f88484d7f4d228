/*
 * Provides two Hilt bindings, both named "ApiCredentialsClient": a plain OkHttpClient with
 * 90-second timeouts and no interceptors, and a singleton Retrofit built on that client. Retrofit
 * takes its base URL from CesEndpoints.e for the application context and uses Gson to convert
 * bodies.
 */
package com.taldaro.auth0.api

import android.content.Context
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val TIMEOUT = 90L

@Module
@InstallIn(SingletonComponent::class)
class CesApiTokenClient {
    /**
     * Unscoped, so every injection builds a new client; the singleton Retrofit keeps the one it
     * was built with.
     */
    @Provides
    @Named("ApiCredentialsClient")
    fun getHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
        .build()

    @Provides
    @Named("ApiCredentialsClient")
    @Singleton
    fun getRetrofit(
        @ApplicationContext context: Context,
        @Named("ApiCredentialsClient") client: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .baseUrl(CesEndpoints.e(context))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
