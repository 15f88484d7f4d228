package com.cyvenex.ces.api

import com.cyvenex.ces.scheme.request.Invitation
import com.cyvenex.ces.scheme.request.ProductRegister
import com.cyvenex.ces.scheme.request.RegisterEmail
import com.cyvenex.ces.scheme.request.UserDetails
import com.cyvenex.ces.scheme.response.EmailAlreadyRegisteredResponse
import com.cyvenex.ces.scheme.response.InvitationsResponse
import com.cyvenex.ces.scheme.response.RegisterEmailResponse
import com.cyvenex.ces.scheme.response.UserDetailsResponse
import com.cyvenex.ces.scheme.response.UserLicensesResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * CES user endpoints; every call returns the raw Response, so HTTP errors arrive as non-2xx
 * responses rather than exceptions.
 */
interface CesAccountService {

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("identity")
    suspend fun getUserDetails(@Body body: UserDetails): Response<UserDetailsResponse>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("user/invite")
    suspend fun getInvitations(): Response<InvitationsResponse>

    @Headers("Content-Type: application/json")
    @PUT("user/{userId}/invite/{invitationId}")
    suspend fun postInvitation(
        @Path("userId") userId: String?,
        @Path("invitationId") invitationId: String?,
        @Body invitationRequest: Invitation
    ): Response<ResponseBody>

    @Headers("Content-Type: application/json")
    @GET("user/{userId}/licences/ELT_OLB?returnExternalIds=true&platformId=elt_olb")
    suspend fun getUserLicenses(@Path("userId") userId: String?): Response<UserLicensesResponse>

    @GET("open/user/check-email")
    suspend fun checkEmailRegistered(@Query("emailAddress") email: String): Response<EmailAlreadyRegisteredResponse>

    @Headers("Content-Type: application/json")
    @POST("user/register-product")
    suspend fun registerProduct(@Body body: ProductRegister): Response<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST("user/{userId}/finish")
    suspend fun registerEmail(
        @Path("userId") userId: String,
        @Body body: RegisterEmail
    ): Response<RegisterEmailResponse>

    /**
     * Accepts the terms for the user; only the userId is sent, the request has no body.
     */
    @Headers("Content-Type: application/json")
    @PUT("open/user/{userId}/olb-registration")
    suspend fun resendVerificationEmail(@Path("userId") userId: String): Response<ResponseBody>
}
