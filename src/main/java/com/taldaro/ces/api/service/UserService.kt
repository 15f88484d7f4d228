/*
 * Declares Retrofit suspend calls for user assignments, identity, invitations, licences, email
 * checks and registration steps. Each returns a raw Response, so callers check the status and body
 * themselves; ResponseBody results are unparsed streams that should be closed after reading.
 */
package com.taldaro.ces.api.service

import com.taldaro.ces.api.request.Assignment
import com.cyvenex.ces.scheme.request.Invitation
import com.cyvenex.ces.scheme.request.ProductRegister
import com.cyvenex.ces.scheme.request.RegisterEmail
import com.cyvenex.ces.scheme.request.UserDetails
import com.cyvenex.ces.scheme.response.EmailAlreadyRegisteredResponse
import com.cyvenex.ces.scheme.response.InvitationsResponse
import com.cyvenex.ces.scheme.response.RegisterEmailResponse
import com.cyvenex.ces.scheme.response.UserDetailsResponse
import com.cyvenex.ces.scheme.response.UserLicensesResponse
import com.taldaro.ces.api.response.assignment.AssignmentResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface UserService {

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("userAssignments/olb/query")
    suspend fun assignments(@Body body: Assignment): Response<AssignmentResponse>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("identity")
    suspend fun identityDetails(@Body body: UserDetails): Response<UserDetailsResponse>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("user/invite")
    suspend fun invitations(): Response<InvitationsResponse>

    /**
     * Both path values are nullable in Kotlin, but Retrofit throws at call time if either is null.
     */
    @Headers("Content-Type: application/json")
    @PUT("user/{userId}/invite/{invitationId}")
    suspend fun invitation(
        @Path("userId") userId: String?,
        @Path("invitationId") invitationId: String?,
        @Body invitationRequest: Invitation
    ): Response<ResponseBody>

    @Headers("Content-Type: application/json")
    @GET("user/{userId}/licences/ELT_OLB?returnExternalIds=true&platformId=elt_olb")
    suspend fun licences(@Path("userId") userId: String?): Response<UserLicensesResponse>

    /**
     * Kotlin applies these defaults before Retrofit builds the request, so omitting them still
     * sends returnExternalIds=true and platformId=elt_olb.
     */
    @Headers("Content-Type: application/json")
    @GET("user/{userId}/licences/ELT_OLB_MASTER")
    suspend fun licenceMaster(
        @Path("userId") userId: String,
        @Query("returnExternalIds") returnExternalIds: Boolean = true,
        @Query("platformId") platformId: String = "elt_olb"
    ): Response<UserLicensesResponse>

    /**
     * Retrofit URL-encodes the address, so characters like + or @ reach the server intact.
     */
    @GET("open/user/check-email")
    suspend fun checkEmailAlreadyRegistered(@Query("emailAddress") email: String): Response<EmailAlreadyRegisteredResponse>

    @Headers("Content-Type: application/json")
    @POST("user/register-product")
    suspend fun registerProduct(@Body body: ProductRegister): Response<ResponseBody>

    /**
     * Despite the name, this posts to the user's finish path with the RegisterEmail body.
     */
    @Headers("Content-Type: application/json")
    @POST("user/{userId}/finish")
    suspend fun registerEmail(
        @Path("userId") userId: String,
        @Body body: RegisterEmail
    ): Response<RegisterEmailResponse>

    @Headers("Content-Type: application/json")
    @PUT("open/user/{userId}/olb-registration")
    suspend fun acceptTermsAndCondition(@Path("userId") userId: String): Response<ResponseBody>

}
