/*
 * Each call returns a Retrofit Response, so callers check the status before using the body.
 */
package ces.repo

import com.cyvenex.ces.scheme.response.LookupProductIdResponse
import com.cyvenex.ces.scheme.response.RedeemCodeResponse
import com.cyvenex.ces.scheme.response.ValidateCodeResponse
import com.cyvenex.middleware.product.scheme.RegisterProductResponse
import retrofit2.Response

/**
 * Activation codes and product ids (CES) and registration of a purchased product (middleware).
 */
interface ProductRepository {
    suspend fun validateCode(code: String, validation: String): Response<ValidateCodeResponse>

    /**
     * The only middleware call here: it needs the book id, the purchase token and the user's ID
     * token together.
     */
    suspend fun registerProduct(bid: String, purchaseToken: String, userIdToken: String): Response<RegisterProductResponse>

    suspend fun redeemCode(userId: String, activationCode: String): Response<RedeemCodeResponse>

    suspend fun lookupProductId(productId: String): Response<LookupProductIdResponse>
}
