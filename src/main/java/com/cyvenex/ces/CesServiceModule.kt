/*
 * Hilt module that creates the CES config, product and account service interfaces from the named
 * singleton Retrofit. Because each provider is a singleton, every service is a single proxy, and
 * all of them share the token-renewing client.
 */
package com.cyvenex.ces

import com.cyvenex.ces.api.CesAccountService
import com.cyvenex.ces.api.CesConfigService
import com.cyvenex.ces.api.CesProductService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
class CesServiceModule {

    // region for ces service

    @Provides
    @Singleton
    fun provideCesConfigService(@Named("CesApiModule") retrofit: Retrofit): CesConfigService {
        return retrofit.create(CesConfigService::class.java)
    }

    @Provides
    @Singleton
    fun provideCesProductService(@Named("CesApiModule") retrofit: Retrofit): CesProductService {
        return retrofit.create(CesProductService::class.java)
    }

    @Provides
    @Singleton
    fun provideCesAccountService(@Named("CesApiModule") retrofit: Retrofit): CesAccountService {
        return retrofit.create(CesAccountService::class.java)
    }

    // endregion
}
