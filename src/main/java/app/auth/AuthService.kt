/*
 * Retrofit suspend calls to the provider's token and revoke paths; issuing and renewing share
 * oauth/token and differ only by the JSON body, whose grant_type picks the flow.
 */
package app.auth

import com.cyvenex.auth0.scheme.request.IssueCredentialsRequest
import com.cyvenex.auth0.scheme.request.RenewCredentialsRequest
import com.cyvenex.auth0.scheme.response.IssueCredentialsResponse
import com.cyvenex.auth0.scheme.response.RenewCredentialsResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Token endpoints of the identity provider (base auth0_idp_url). Failures are thrown as
 * HttpException; a 403 on renewal means the refresh token has expired.
 */
interface AuthService {

    @Headers("Content-Type: application/json")
    @POST("oauth/token")
    suspend fun issueCredentials(@Body request: IssueCredentialsRequest): IssueCredentialsResponse

    @Headers("Content-Type: application/json")
    @POST("oauth/token")
    suspend fun renewCredentials(@Body request: RenewCredentialsRequest): RenewCredentialsResponse

    /**
     * Form-encoded rather than JSON, with the token and client id sent as form fields; the call
     * returns no body to read.
     */
    @FormUrlEncoded
    @POST("oauth/revoke")
    suspend fun revokeToken(@Field("token") token: String, @Field("client_id") clientId: String)
}
