/*
 * Fetches the regex rules through the common repository and, when the body carries a rules object,
 * saves the email, name and password patterns to the private "regex-preference" preferences before
 * returning the same response to the caller.
 */
package com.taldaro.ces.usecase

import android.content.Context
import com.cyvenex.ces.scheme.response.RegExRulesResponse
import com.cyvenex.ces.scheme.response.Rules
import com.taldaro.ces.repository.CommonRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FetchRegExRulesUsecase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val commonRepository: CommonRepository,
) {
    suspend fun execute(): Response<RegExRulesResponse> {
        val response = commonRepository.regExRules()
        // A missing body, data or rules skips the save, and the response is still returned.
        // Exceptions from the fetch are not caught here and reach the caller.
        response.body()?.data?.rules?.let {
            saveRules(it)
        }
        return response
    }

    private fun saveRules(rules: Rules) {
        context.getSharedPreferences("regex-preference", Context.MODE_PRIVATE)
            .edit()
            .putString("emailRule", rules.EMAIL_REGEX)
            .putString("nameRule", rules.NAME_REGEX)
            .putString("passwordRule", rules.PASSWORD_REGEX)
            .apply()
    }
}
