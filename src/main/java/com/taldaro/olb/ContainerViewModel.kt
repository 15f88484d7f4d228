/*
 * Backs the main container screen. Creating it starts three independent jobs: load the user's
 * details and then upload pending exercise statements, show onboarding or the what's-new notice
 * once per account, and fetch bookshop products. Purchase, registration, sign-out and viewer
 * launch are started by the screen through public methods. Their outcomes come back on the exposed
 * flows rather than as return values. Preference keys and the product fetch are both scoped by the
 * account key prefix, so each account keeps its own flags.
 */
package com.taldaro.olb

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.cyvenex.ces.scheme.response.data.Organization
import com.cyvenex.ces.scheme.response.data.UserDetails
import com.taldaro.ces.usecase.FetchUserDetailsUsecase
import com.taldaro.ces.usecase.ProductRegisterResult
import com.taldaro.ces.usecase.ProductRegisterUsecase
import com.taldaro.gradebook.usecase.FlushPendingExerciseStatementsUsecase
import com.taldaro.olb.account.usecase.SignoutUsecase
import com.taldaro.olb.bookshelf.launcher.ViewerLauncher
import com.taldaro.olb.bookshop.billing.LaunchPurchaseExecutor
import com.taldaro.olb.bookshop.billing.PostPurchaseProcessor
import com.taldaro.olb.bookshop.usecase.FetchBookshopProductsUsecase
import com.taldaro.olb.bookshop.usecase.RegisterPurchasedProductUsecase
import database.UserAccount
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import util.UserNameFormatter

/**
 * Lint is suppressed because the class holds a Context; the injected one is the application
 * context, not a screen's.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class ContainerViewModel
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        pendingStatementsUploadUsecase: FlushPendingExerciseStatementsUsecase,
        private val fetchUserDetailsUsecase: FetchUserDetailsUsecase,
        private val postPurchaseProcessor: PostPurchaseProcessor,
        private val registerPurchasedProductUsecase: RegisterPurchasedProductUsecase,
        private val registerProductUsecase: ProductRegisterUsecase,
        private val signoutUsecase: SignoutUsecase,
        private val fetchBookshopProductsUsecase: FetchBookshopProductsUsecase,
    ) : ViewModel() {
        // Prefixes the per-account preference keys and is passed to the bookshop product fetch.
        private val keyPrefix = UserAccount.getKeyPrefix(context)

        private val preferences =
            context.getSharedPreferences("WhatsNew", Context.MODE_PRIVATE)

        // Never reset to false here, so once a sign-out has started, later calls do nothing.
        private var signingOut: Boolean = false

        // No replay: an emit reaches only collectors subscribed at that moment, and a late
        // subscriber misses it.
        val userDetailsFlow: MutableSharedFlow<UserDetails?> = MutableSharedFlow()
        // Starts from the stored name so the UI has a value before the network fetch finishes.
        val userNameFlow: MutableStateFlow<String?> = MutableStateFlow(UserNameFormatter.readUserName(context))
        // Stays null until the first fetch that returns data.
        val organizationsFlow: MutableStateFlow<List<Organization?>?> = MutableStateFlow(null)
        val onboardingFlow = MutableSharedFlow<Boolean>()
        val whatsNewFlow = MutableSharedFlow<Boolean>()

        /**
         * 상품 구매 결과를 전달합니다.
         */
        val purchaseResultFlow = MutableSharedFlow<PurchaseStatus>()
        val registrationStatusFlow = MutableSharedFlow<ProductRegisterResult>()

        // The three launches run concurrently, and a failure in one does not stop the others.
        init {
            viewModelScope.launch {
                runCatching {
                    // This only launches a coroutine and returns, so the statement upload below
                    // does not wait for the details fetch.
                    fetchUserDetails()

                    // 대기 중인 문장 데이터를 업로드 합니다.
                    pendingStatementsUploadUsecase.execute()
                }
            }

            viewModelScope.launch {
                // 온보딩 또는 새 기능 안내를 표시하기 전에 잠시 대기합니다.
                delay(300 + 20)
                // Trace for one account: the first run shows onboarding and sets only the
                // onboarding flag. The second run shows what's-new and sets its flag. From the
                // third run on, nothing is shown.
                val isOnboardingDone = preferences.getBoolean(buildOnboardingKey(), false)
                val isWhatsNewDone = preferences.getBoolean(buildWhatsNewKey(), false)
                if (isOnboardingDone) {
                    if (!isWhatsNewDone) {
                        whatsNewFlow.emit(true)
                        // The flag is written even if no collector received the emit.
                        with(preferences.edit()) {
                            putBoolean(buildWhatsNewKey(), true)
                            apply()
                        }
                    }
                } else {
                    onboardingFlow.emit(true)
                    with(preferences.edit()) {
                        putBoolean(buildOnboardingKey(), true)
                        apply()
                    }
                }
            }

            viewModelScope.launch {
                // Errors are swallowed; the screen gets no signal if the product fetch fails.
                runCatching {
                    fetchBookshopProductsUsecase.execute(keyPrefix)
                }
            }
        }

        // Completes a purchase the billing flow reported as bought. The processor's response code
        // decides success: only OK counts.
        private fun registerBeingPurchasedProduct(
            bid: String,
            purchases: List<Purchase>?,
        ) = viewModelScope.launch {
            val responseCode = postPurchaseProcessor.execute(bid, purchases)
            viewModelScope.launch {
                purchaseResultFlow.emit(
                    PurchaseStatus(
                        success = responseCode == BillingClient.BillingResponseCode.OK,
                        responseCode = responseCode,
                        bid = bid,
                    ),
                )
            }
        }

        // Both keys are the account prefix plus a fixed suffix, so another account on the same
        // device gets fresh flags.
        private fun buildOnboardingKey() = keyPrefix + "onboarding"

        private fun buildWhatsNewKey() = keyPrefix + "5.22.0"


        /**
         * 상품 구매를 시작합니다.
         *
         * @param activity 구매를 실행할 Activity 입니다.
         * @param bid 구매를 요청할 상품의 아이디입니다.
         */
        fun purchaseProduct(
            activity: Activity,
            bid: String,
        ) {
            // A new executor is built for each purchase, bound to the given activity. A failure is
            // emitted directly, while a success goes through server-side processing first.
            LaunchPurchaseExecutor(activity).launchPurchase(bid, object : LaunchPurchaseExecutor.PurchaseListener {
                override fun onFailure(responseCode: Int) {
                    viewModelScope.launch {
                        purchaseResultFlow.emit(
                            PurchaseStatus(
                                success = false,
                                responseCode = responseCode,
                                bid = bid,
                            ),
                        )
                    }
                }

                override fun onPurchased(
                    responseCode: Int,
                    bid: String,
                    purchases: List<Purchase>?,
                ) {
                    // Uses the bid reported by the callback, which shadows the outer parameter.
                    registerBeingPurchasedProduct(bid, purchases)
                }
            })
        }

        /**
         * 이미 구매한 상품을 등록합니다.
         *
         * @param bid 상품의 아이디입니다.
         * @param purchaseToken 상품 구매 토큰입니다.
         */
        fun registerAlreadyPurchasedProduct(
            bid: String,
            purchaseToken: String,
        ) = viewModelScope.launch {
            val result = registerPurchasedProductUsecase.execute(bid, purchaseToken)
            // The use case returns 0 on success. Any other value becomes ERROR, so the specific
            // code is lost: a result of 3 yields success = false with responseCode ERROR.
            val isSuccess = result == 0
            val purchaseStatus =
                PurchaseStatus(
                    success = isSuccess,
                    responseCode =
                        if (isSuccess) {
                            BillingClient.BillingResponseCode.OK
                        } else {
                            BillingClient.BillingResponseCode.ERROR
                        },
                    bid = bid,
                )
            purchaseResultFlow.emit(purchaseStatus)
        }

        /**
         * 상품을 등록하고 등록 상태를 전달합니다.
         *
         * @param bid 상품의 아이디입니다.
         */
        fun registerProduct(bid: String) =
            viewModelScope.launch {
                // Collectors always see Requested before the use case's result for the same bid.
                registrationStatusFlow.emit(ProductRegisterResult.Requested)
                registrationStatusFlow.emit(
                    registerProductUsecase.execute(bid),
                )
            }

        fun signout(
            @ActivityContext context: Context,
        ) {
            if (signingOut) return
            viewModelScope.launch {
                signingOut = true
                // The activity context is handed on to the sign-out use case.
                signoutUsecase.execute(context)
            }
        }

        fun launchViewer(
            @ActivityContext context: Context,
            intent: Intent,
            viewerLauncher: ViewerLauncher,
            fetchUserDetails: () -> Unit,
        ) {
            // The screen's context: the launcher shows its loading dialog on it while it syncs.
            IntentResolver.resolve(context, intent, fetchUserDetails, viewerLauncher)
        }

        // Also passed as a callback by the viewer launch path. If the response, its body or its
        // data is null, nothing is emitted and the flows keep their previous values.
        fun fetchUserDetails() {
            viewModelScope.launch {
                val response = fetchUserDetailsUsecase.execute() ?: return@launch
                val userDetailsResponse = response.body() ?: return@launch
                val data = userDetailsResponse.data ?: return@launch
                userDetailsFlow.emit(data.user)
                // A StateFlow skips notifying collectors when the new value equals the current
                // one, so an unchanged name causes no update.
                userNameFlow.emit(UserNameFormatter.formatName(data.user.firstName, data.user.lastName))
                organizationsFlow.emit(data.orgs)
            }
        }
    }
