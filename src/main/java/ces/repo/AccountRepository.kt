/*
 * Every call returns a Retrofit Response, so failed statuses do not throw and callers check
 * isSuccessful before reading the body.
 */
package ces.repo

import com.cyvenex.ces.scheme.response.EmailAlreadyRegisteredResponse
import com.cyvenex.ces.scheme.response.RegisterEmailResponse
import com.cyvenex.ces.scheme.response.UserLicensesResponse
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The user's CES account: email, licences, product registration and terms.
 */
interface AccountRepository {
    suspend fun checkEmailRegistered(email: String): Response<EmailAlreadyRegisteredResponse>

    suspend fun acceptTermsAndCondition(userId: String): Response<ResponseBody>

    /**
     * Takes only a product id, unlike ProductRepository.registerProduct, which also needs a
     * purchase token and an ID token.
     */
    suspend fun registerProduct(productId: String): Response<ResponseBody>

    suspend fun getUserLicenses(userId: String): Response<UserLicensesResponse>

    suspend fun registerEmail(userId: String, email: String): Response<RegisterEmailResponse>
}
