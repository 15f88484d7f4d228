/*
 * Submits an activation code in two steps: it validates the code against the validation key, then
 * redeems it for the user. On success it loads the books and collections that the redeem response
 * lists. Each step reduces its Retrofit response to a success flag, status code and RedeemError.
 * The first failure is returned as a SubmitActivationCodeResult and later steps are skipped.
 * Exceptions from any repository call become a failed Result instead of propagating.
 */
package com.taldaro.olb.redeem.usecase

import com.cyvenex.data.book.repository.BookRepository
import com.cyvenex.data.collection.repository.CollectionRepository
import com.taldaro.ces.repository.ProductRepository
import com.taldaro.olb.redeem.RedeemError
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubmitActivationCodeUsecase @Inject constructor(
    private val productRepository: ProductRepository,
    private val bookRepository: BookRepository,
    private val collectionRepository: CollectionRepository
) {
    suspend fun execute(
        userId: String,
        activationCode: String,
        validationKey: String
    ): Result<SubmitActivationCodeResult> = runCatching {
        val validation = validateCode(
            activationCode = activationCode,
            validationKey = validationKey
        )
        // A rejected code stops here, so redeem is never called for a code that failed validation.
        if (!validation.success) {
            return@runCatching SubmitActivationCodeResult(
                success = false,
                statusCode = validation.statusCode,
                errorCode = validation.errorCode,
                errorMessage = validation.errorMessage
            )
        }

        val redeemResult = redeemCode(
            userId = userId,
            activationCode = activationCode
        )
        if (!redeemResult.success) {
            return@runCatching SubmitActivationCodeResult(
                success = false,
                statusCode = redeemResult.statusCode,
                errorCode = redeemResult.errorCode,
                errorMessage = redeemResult.errorMessage
            )
        }

        // These lookups run one after the other and only after a successful redeem; books come
        // from the bids and collections from the pids.
        val books = bookRepository.getLatestBooks(redeemResult.bids)
        val collections = collectionRepository.getLatestCollections(redeemResult.pids)

        SubmitActivationCodeResult(
            success = true,
            statusCode = redeemResult.statusCode,
            errorCode = redeemResult.errorCode,
            errorMessage = redeemResult.errorMessage,
            expiryDate = redeemResult.expiryDate,
            books = books,
            collections = collections
        )
    }

    private suspend fun redeemCode(
        userId: String,
        activationCode: String
    ): RedeemActivationCodeResult {
        val response = productRepository.redeemCode(userId, activationCode)
        val body = response.body()
        // Success needs an HTTP 2xx status, a non-null body and the body's own success flag; a 200
        // whose body reports failure still counts as failed.
        val isSuccessful = response.isSuccessful && body != null && body.isSuccessful()
        val message = body?.message
        // The empty-product check runs before message parsing, so it overrides whatever the
        // message says.
        val errorCode = when {
            isSuccessful -> RedeemError.NONE
            body?.isEmptyProduct() == true -> RedeemError.CODE_EMPTY_PRODUCT
            else -> RedeemErrorParser.parseRedeemError(message)
        }

        // A missing body or data gives an empty expiryDate and empty ID lists rather than null.
        return RedeemActivationCodeResult(
            success = isSuccessful,
            statusCode = response.code(),
            errorCode = errorCode,
            errorMessage = message,
            expiryDate = body?.data?.expiryDate ?: "",
            bids = body?.data?.bids ?: listOf(),
            pids = body?.data?.pids ?: listOf()
        )
    }

    private suspend fun validateCode(
        activationCode: String,
        validationKey: String
    ): ValidateActivationCodeResult {
        val response = productRepository.validateCode(
            activationCode,
            validationKey
        )
        val body = response.body()
        val isSuccessful = response.isSuccessful && body != null && body.isSuccessful()
        // Unlike redeem, a missing message becomes an empty string, so validation failures always
        // carry a non-null errorMessage.
        val message = body?.message ?: ""
        val errorCode = if (isSuccessful) {
            RedeemError.NONE
        } else {
            RedeemErrorParser.parseRedeemError(message)
        }
        return ValidateActivationCodeResult(
            success = isSuccessful,
            statusCode = response.code(),
            errorCode = errorCode,
            errorMessage = message
        )
    }
}
