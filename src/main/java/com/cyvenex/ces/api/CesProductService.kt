/*
 * Three JSON POSTs, each sending one request object and returning a Retrofit Response, so failed
 * statuses do not throw.
 */
package com.cyvenex.ces.api

import com.cyvenex.ces.scheme.request.LookupProductId
import com.cyvenex.ces.scheme.request.RedeemCode
import com.cyvenex.ces.scheme.request.ValidateCode
import com.cyvenex.ces.scheme.response.LookupProductIdResponse
import com.cyvenex.ces.scheme.response.RedeemCodeResponse
import com.cyvenex.ces.scheme.response.ValidateCodeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * CES activation-code and product-id endpoints.
 */
interface CesProductService {

    /**
     * The paths are relative, so they resolve under the base URL's path; this one sits under
     * open/, while redeem sits under user/.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("open/activation-code/validate")
    suspend fun validateCode(@Body body: ValidateCode): Response<ValidateCodeResponse>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("user/activation-code/redeem")
    suspend fun redeemCode(@Body body: RedeemCode): Response<RedeemCodeResponse>

    /**
     * Looks up by a product id carried in the body, not in the path.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("product/lookup-id")
    suspend fun lookupProductId(@Body body: LookupProductId): Response<LookupProductIdResponse>
}
