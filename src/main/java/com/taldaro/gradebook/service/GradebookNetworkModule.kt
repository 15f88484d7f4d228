/*
 * Supplies Hilt's singleton component with a Gradebook-qualified OkHttpClient and Retrofit. The
 * client adds a credential header, read from string resources, to every request. It logs traffic
 * in non-release builds with that header redacted and uses 90-second timeouts. Retrofit wraps that
 * client with a base URL from resources and Gson conversion.
 */
package com.taldaro.gradebook.service

import android.content.Context
import oxford.learners.bookshelf.BuildConfig
import oxford.learners.bookshelf.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
class GradebookNetworkModule {
    /**
     * Unscoped, so each injection builds a new client, while the singleton Retrofit below keeps
     * one.
     */
    @Provides
    @Named(GRADEBOOK_CLIENT)
    fun providesOkHttpClient(
        @ApplicationContext context: Context,
    ): OkHttpClient {
        val credential = context.getString(R.string.gradebook_api_credential)
        // The header interceptor is added first, so the logging interceptor sees the credential
        // and must redact it.
        return OkHttpClient.Builder().addInterceptor { chain ->
            val original = chain.request()

            val request = original.newBuilder()
                .apply {
                    // addHeader appends, so a header of the same name already on the request would
                    // remain too.
                    addHeader("X-LRS-Authorization", credential)
                }.build()

            chain.proceed(request)
        }.addInterceptor(HttpLoggingInterceptor().apply {
            // Keep the API credential out of the debug logs
            redactHeader("X-LRS-Authorization")
            // Any non-"release" build type, compared case-insensitively, logs bodies: "debug"
            // gives BODY, "Release" gives NONE.
            level = if (BuildConfig.BUILD_TYPE.lowercase(Locale.ROOT) != "release") {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        })
            .connectTimeout(90L, TimeUnit.SECONDS)
            .readTimeout(90L, TimeUnit.SECONDS)
            .writeTimeout(90L, TimeUnit.SECONDS)
            .build()
    }

    @Singleton
    @Provides
    @Named(GRADEBOOK_CLIENT)
    fun providesRetrofit(
        @ApplicationContext context: Context,
        @Named(GRADEBOOK_CLIENT) client: OkHttpClient,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.gradebook_api_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
