/*
 * Hilt module that provides the "AuthApiModule" network stack: an OkHttpClient with logging, and a
 * Retrofit built on that client. The Retrofit binding is singleton-scoped and requests the client
 * by the same name, so within the component only one client ends up behind it.
 */
package app.network.di

import android.content.Context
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

@Module
@InstallIn(SingletonComponent::class)
class AuthNetworkModule {

    @Provides
    @Named("AuthApiModule")
    fun provideAuthOkHttpClient(@ApplicationContext context: Context): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // getHttpLogLevel decides the level from the package name and the debuggable flag.
        loggingInterceptor.level = context.getHttpLogLevel()

        // Connect, read and write timeouts are each 90 seconds, well above OkHttp's 10-second
        // defaults.
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .connectTimeout(90, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(90, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Named("AuthApiModule")
    @Singleton
    fun provideAuthRetrofit(
        @ApplicationContext context: Context,
        @Named("AuthApiModule") client: OkHttpClient
    ): Retrofit {
        // Retrofit requires the resource URL to end with a slash; otherwise build throws
        // IllegalArgumentException.
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
