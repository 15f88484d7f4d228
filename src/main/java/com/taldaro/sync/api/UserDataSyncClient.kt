/*
 * Builds a single shared Retrofit instance for the sync API, using Gson conversion and an OkHttp
 * client with 90-second connect, read and write timeouts; get creates it on first use.
 */
package com.taldaro.sync.api

import android.content.Context
import com.taldaro.viewer.R
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

const val TIMEOUT = 90L

object UserDataSyncClient {

    private var retrofit: Retrofit? = null

    private fun create(context: Context): Retrofit {
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.K3))
            .client(getHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun getHttpClient() =
        OkHttpClient.Builder().run {
            connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            readTimeout(TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            build()
        }

    /**
     * Only the first call's context supplies the base URL; later calls return the cached instance
     * without reading their context.
     */
    fun get(context: Context): Retrofit {
        if (retrofit == null) {
            retrofit = create(context)
        }
        return retrofit!!
    }
}
