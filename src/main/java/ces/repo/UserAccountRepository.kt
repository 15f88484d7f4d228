/*
 * Implements AccountRepository by forwarding each account call to CesAccountService and returning
 * its Retrofit Response as is. Some calls pass plain strings while others wrap them in request
 * bodies; terms acceptance and product registration yield an untyped ResponseBody, while the other
 * calls get typed responses.
 */
package ces.repo

import android.content.Context
import com.cyvenex.ces.scheme.request.ProductRegister
import com.cyvenex.ces.scheme.request.RegisterEmail
import com.cyvenex.ces.scheme.response.EmailAlreadyRegisteredResponse
import com.cyvenex.ces.scheme.response.RegisterEmailResponse
import com.cyvenex.ces.scheme.response.UserLicensesResponse
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import dagger.hilt.android.qualifiers.ApplicationContext
import retrofit2.Response
import com.cyvenex.ces.api.CesAccountService

@Singleton
class UserAccountRepository @Inject constructor(
    @ApplicationContext val context: Context,
    val service: CesAccountService
) : AccountRepository {

    override suspend fun checkEmailRegistered(email: String): Response<EmailAlreadyRegisteredResponse> {
        return service.checkEmailAlreadyRegistered(email)
    }

    override suspend fun acceptTermsAndCondition(userId: String): Response<ResponseBody> {
        // The result is a raw ResponseBody, so the caller has to read and parse it itself.
        return service.acceptTermsAndCondition(userId)
    }

    /**
     * Wraps productId in a ProductRegister body. The caller gets an untyped ResponseBody to parse.
     */
    override suspend fun registerProduct(productId: String): Response<ResponseBody> {
        return service.registerProduct(ProductRegister(productId))
    }

    override suspend fun getUserLicenses(employeeId: String): Response<UserLicensesResponse> {
        // Licenses are looked up by employeeId, unlike the other account calls here, which take a
        // userId or an email.
        return service.licences(employeeId)
    }

    /**
     * The userId goes to the service as its own argument, apart from the RegisterEmail body.
     */
    override suspend fun registerEmail(userId: String, email: String): Response<RegisterEmailResponse> {
        return service.registerEmail(userId, RegisterEmail(email))
    }
}
