/*
 * Implements ProductRepository over two backends: code validation, code redemption and product
 * lookup go to CesProductService, while product registration goes to the middleware ProductApi.
 * Each method wraps its arguments in the matching request body and returns the Retrofit Response
 * unchanged, so HTTP error statuses reach the caller as responses rather than being handled here.
 */
package ces.repo

import android.content.Context
import com.cyvenex.ces.scheme.request.LookupProductId
import com.cyvenex.ces.scheme.request.RedeemCode
import com.cyvenex.ces.scheme.request.ValidateCode
import com.cyvenex.ces.scheme.response.LookupProductIdResponse
import com.cyvenex.ces.scheme.response.RedeemCodeResponse
import com.cyvenex.ces.scheme.response.ValidateCodeResponse
import com.cyvenex.middleware.product.ProductApi
import com.cyvenex.middleware.product.scheme.RegisterProductRequest
import com.cyvenex.middleware.product.scheme.RegisterProductResponse
import javax.inject.Inject
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext
import retrofit2.Response
import com.cyvenex.ces.api.CesProductService

@Singleton
class CesProductRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val cesProductService: CesProductService,
    private val middlewareProductService: ProductApi,
) : ProductRepository {

    override suspend fun validateCode(code: String, validation: String): Response<ValidateCodeResponse> {
        return cesProductService.validateCode(ValidateCode(code, validation))
    }

    override suspend fun registerProduct(
        bid: String,
        purchaseToken: String,
        userIdToken: String
    ): Response<RegisterProductResponse> {
        // Named arguments keep bid, purchaseToken and userIdToken from being swapped, since all
        // three are Strings.
        return middlewareProductService.register(
            RegisterProductRequest(bid = bid, purchaseToken = purchaseToken, userIdToken = userIdToken)
        )
    }

    override suspend fun redeemCode(userId: String, activationCode: String): Response<RedeemCodeResponse> {
        return cesProductService.redeemCode(RedeemCode(userId, activationCode))
    }

    override suspend fun lookupProductId(productId: String): Response<LookupProductIdResponse> {
        // The request takes an array, so the single productId becomes a one-element array; a
        // lookup of "A1" sends productId = ["A1"].
        return cesProductService.lookupProductId(LookupProductId(productId = arrayOf(productId)))
    }
}
