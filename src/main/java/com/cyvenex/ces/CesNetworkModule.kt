/*
 * Hilt module for the singleton component that provides the HTTP client and Retrofit instance
 * under the "CesApiModule" name. The client runs the token interceptor before the logging
 * interceptor, so any logging would see the added authorization header. The client provider is not
 * scoped, but the singleton Retrofit requests it only once, so CES services share one client.
 * Retrofit resolves its base URL from the environment config key "ces_api_url" and parses bodies
 * with Gson.
 */
package com.cyvenex.ces

import android.content.Context
import token.ApiTokenProvider
import app.config3.EnvConfigResolver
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

@InstallIn(SingletonComponent::class)
@Module
class CesNetworkModule {

    /** CES API http client that attaches the bearer token and renews it on a 403 response */
    @Named("CesApiModule")
    @Provides
    fun provideCesApiClient(@ApplicationContext context: Context, tokenProvider: ApiTokenProvider): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .addInterceptor(ApiTokenAutoRenewalInterceptor(tokenProvider))
        val logging = HttpLoggingInterceptor()
        // The level is fixed at NONE, so the logging interceptor records nothing.
        logging.level = loggingLevel()
        builder.addInterceptor(logging)
        // All three timeouts are 90 seconds, and a retried request after token renewal gets its
        // own full timeout.
        builder.connectTimeout(90, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(90, TimeUnit.SECONDS)

        return builder.build()
    }

    @Named("CesApiModule")
            /** CES API retrofit built on the CES API http client */
    @Provides
    @Singleton
    fun provideCesRetrofit(
        @ApplicationContext context: Context,
        @Named("CesApiModule") client: OkHttpClient
    ): Retrofit {
        // Retrofit.Builder.baseUrl throws if the resolved value is not a valid URL.
        val cesApiUrl = EnvConfigResolver.resolve(context, "ces_api_url")
        return Retrofit.Builder()
            .baseUrl(cesApiUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun loggingLevel(): HttpLoggingInterceptor.Level {
        return HttpLoggingInterceptor.Level.NONE
    }

}
