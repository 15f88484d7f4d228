/*
 * Declares the suspend Retrofit calls for sync: one exchanges an identity token for an API token,
 * and two post a UserDataSyncRequest when a book is opened or closed. Every call sends the same
 * accountProvider header.
 */
package com.taldaro.sync.api

import com.taldaro.sync.api.request.UserDataSyncRequest
import com.taldaro.sync.api.response.UserDataSyncAuthenticateResponse
import com.taldaro.sync.api.response.UserDataSyncResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserDataSyncService {
    /**
     * Token exchange puts the identity token in X-Authentication, whereas both sync calls use the
     * X-Authorization header.
     */
    @Headers("accountProvider: eac")
    @POST("/api/auth/ces")
    suspend fun getApiToken(
        @Header("X-Authentication") idToken: String,
    ): UserDataSyncAuthenticateResponse

    @Headers("accountProvider: eac")
    @POST("/api/sync/open")
    suspend fun syncOnOpenBook(
        @Header("X-Authorization") apiToken: String,
        @Body body: UserDataSyncRequest
    ): UserDataSyncResponse

    @Headers("accountProvider: eac")
    @POST("/api/sync/close")
    suspend fun syncOnCloseBook(
        @Header("X-Authorization") apiToken: String,
        @Body body: UserDataSyncRequest
    ): UserDataSyncResponse
}
