/*
 * Hilt module for the "GatewayApiModule" stack. It mirrors the auth setup but adds
 * TokenAutoRenewalInterceptor, built from the context, ApiTokenProvider and AuthApi, and supports
 * plain scalar bodies as well as JSON. Both stacks read the same base_url resource.
 */
package app.network.di

import android.content.Context
import auth.AuthApi
import com.cyvenex.middleware.network.interceptor.TokenAutoRenewalInterceptor
import config.R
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
import retrofit2.converter.scalars.ScalarsConverterFactory
import token.ApiTokenProvider

@Module
@InstallIn(SingletonComponent::class)
class GatewayNetworkModule {

    @Provides
    @Named("GatewayApiModule")
    fun provideGatewayOkHttpClient(
        @ApplicationContext context: Context,
        apiTokenProvider: ApiTokenProvider,
        authService: AuthApi
    ): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = context.getHttpLogLevel()

        // Interceptors run in the order they are added, so TokenAutoRenewalInterceptor handles
        // each request before the logger and the logger sees the request as that interceptor
        // passes it on.
        return OkHttpClient.Builder()
            .addInterceptor(TokenAutoRenewalInterceptor(context, apiTokenProvider, authService))
            .addInterceptor(loggingInterceptor)
            .connectTimeout(90, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(90, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Named("GatewayApiModule")
    @Singleton
    fun provideGatewayRetrofit(
        @ApplicationContext context: Context,
        @Named("GatewayApiModule") client: OkHttpClient
    ): Retrofit {
        // Retrofit tries converters in order. Scalars goes first so String and primitive bodies
        // are not claimed by Gson, which accepts any type; all other types fall through to Gson.
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url))
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
