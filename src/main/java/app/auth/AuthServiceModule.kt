/*
 * Makes one AuthService implementation for the whole app, created from the Auth0-named Retrofit,
 * so every call goes to that base URL through that client.
 */
package app.auth

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class AuthServiceModule {

    @Provides
    @Singleton
    fun provideAuth0Service(@Named("Auth0Module") retrofit: Retrofit): AuthService {
        return retrofit.create(AuthService::class.java)
    }
}
