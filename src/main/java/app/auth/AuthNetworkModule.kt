/*
 * Provides the network stack for Auth0 calls under the name "Auth0Module", kept apart from any
 * other clients. The client provider builds an OkHttpClient with a logging interceptor and
 * 90-second timeouts. The Retrofit provider takes that client and uses the "auth0_idp_url" value
 * from EnvConfigResolver as its base URL.
 */
package app.auth

import android.content.Context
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

/**
 * Hilt module providing dedicated OkHttpClient and Retrofit for Auth0.
 */
@Module
@InstallIn(SingletonComponent::class)
class AuthNetworkModule {

    private fun getLoggingLevel(): HttpLoggingInterceptor.Level {
        return HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Not scoped, so each injection of this named client builds a new one; the singleton Retrofit
     * below takes one client and keeps it.
     */
    @Provides
    @Named("Auth0Module")
    fun provideOkHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor().apply {
            level = getLoggingLevel()
        }
        return OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(90, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(90, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Named("Auth0Module")
    @Singleton
    fun provideAuth0Retrofit(
        @ApplicationContext context: Context,
        @Named("Auth0Module") okHttpClient: OkHttpClient
    ): Retrofit {
        // The resolved "auth0_idp_url" must be a full URL, because Retrofit.Builder.baseUrl
        // rejects a string it cannot parse. Responses are parsed with Gson.
        return Retrofit.Builder()
            .baseUrl(EnvConfigResolver.resolve(context, "auth0_idp_url"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
