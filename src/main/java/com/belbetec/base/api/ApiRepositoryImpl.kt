/*
 * Implements ApiRepository on top of the BelbeTec API client. Most methods wrap one API call in
 * runApiCall, inherited from ApiRepositoryBase, and return its ApiResult as is. A few methods do
 * more around the call. The login and sign-up methods write a successful response into
 * SessionManager and then fetch the payment account. The transaction and history methods format
 * the period bounds with TRANSACTION_QUERY_FORMATTER and pick an endpoint. getDepartmentsAndCities
 * reshapes its response. Supported countries are read from a bundled countries.json asset and
 * cached in SupportedCountriesManager, not fetched over the network. SessionManager is the shared
 * state: some methods write it after login and others read the current user id from it.
 */
package com.belbetec.base.api

import com.belbetec.base.TRANSACTION_QUERY_FORMATTER
import com.belbetec.base.api.model.AppUpdateResponse
import com.belbetec.base.api.model.BannerResponse
import com.belbetec.base.api.model.BetReceiptResponse
import com.belbetec.base.api.model.BetsMultiLotteryCheckoutRequest
import com.belbetec.base.api.model.CheckoutDetailsResponse
import com.belbetec.base.api.model.CheckoutHistoryDetailsResponse
import com.belbetec.base.api.model.ConfirmReceiptsRequest
import com.belbetec.base.api.model.ConfirmReceiptsResponse
import com.belbetec.base.api.model.CreateNewPinRequest
import com.belbetec.base.api.model.CreateReceiptsRequest
import com.belbetec.base.api.model.CreateReceiptsResponse
import com.belbetec.base.api.model.DrawConfigResponse
import com.belbetec.base.api.model.DrawType
import com.belbetec.base.api.model.FeedbackRequest
import com.belbetec.base.api.model.ForgotPinRequest
import com.belbetec.base.api.model.InvitationCodeResponse
import com.belbetec.base.api.model.LocationResponse
import com.belbetec.base.api.model.LotteryResponse
import com.belbetec.base.api.model.LotteryResultsResponse
import com.belbetec.base.api.model.MinVersionResponse
import com.belbetec.base.api.model.MyBetsResponse
import com.belbetec.base.api.model.OTPLoginResponse
import com.belbetec.base.api.model.PaymentAccountResponse
import com.belbetec.base.api.model.PaymentMethodsConfiguration
import com.belbetec.base.api.model.PinAuthResponse
import com.belbetec.base.api.model.PinRecoveryContactResponse
import com.belbetec.base.api.model.PlayerExtendRequest
import com.belbetec.base.api.model.PlayerLoginResponse
import com.belbetec.base.api.model.PlayerResponse
import com.belbetec.base.api.model.PromotionMessageResponse
import com.belbetec.base.api.model.PushServiceParamsRequest
import com.belbetec.base.api.model.ReceiptNumberRequest
import com.belbetec.base.api.model.ReceiptNumberResponse
import com.belbetec.base.api.model.RemittanceRequest
import com.belbetec.base.api.model.RemittanceResponse
import com.belbetec.base.api.model.ResetPinRequest
import com.belbetec.base.api.model.SignUpRequest
import com.belbetec.base.api.model.SupportedCountry
import com.belbetec.base.api.model.TransactionRequest
import com.belbetec.base.api.model.TransactionsResponse
import com.belbetec.base.api.model.UpdatePaymentAccountRequest
import com.belbetec.base.api.model.UserPushNotificationResponse
import com.belbetec.base.api.model.app.FeedbackSubject
import com.belbetec.base.api.model.keno.KenoBetDetailsResponse
import com.belbetec.base.api.model.keno.KenoBetsRequest
import com.belbetec.base.api.model.keno.KenoBetsResponse
import com.belbetec.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.base.api.model.paper.PSTransactionsReport
import com.belbetec.base.api.model.pay.HPayPaymentRequest
import com.belbetec.base.api.model.pay.HPayPaymentResponse
import com.belbetec.base.api.model.pay.HPayWithdrawRequest
import com.belbetec.base.api.model.pay.HPayWithdrawResponse
import com.belbetec.base.api.model.roulette.RouletteBetDetailsResponse
import com.belbetec.base.api.model.roulette.RouletteBetResponse
import com.belbetec.base.api.model.roulette.RouletteBetsRequest
import com.belbetec.base.api.model.roulette.RouletteConfigurationResponse
import com.belbetec.base.api.period.PeriodHolder
import com.belbetec.base.moshi
import com.belbetec.base.phone.SupportedCountriesManager
import com.belbetec.base.session.SessionManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.math.BigDecimal

/**
 * stringsProvider, moshi and onRefreshTokenExpired are only forwarded to ApiRepositoryBase and are
 * not kept as properties here. api and sessionManager are forwarded and also kept, so this class
 * and its base work on the same client and the same session. Results come back as ApiResult, whose
 * three cases, Success, Complete and Error, all appear in getDepartmentsAndCities.
 */
class ApiRepositoryImpl(
    stringsProvider: StringsProvider,
    private val api: BelbeTecApi,
    private val sessionManager: SessionManager,
    private val assetsProvider: AssetsProvider,
    private val supportedCountriesManager: SupportedCountriesManager,
    moshi: Moshi,
    onRefreshTokenExpired: (SignOutReason) -> Unit
) : ApiRepositoryBase(
    stringsProvider, api, sessionManager, moshi, onRefreshTokenExpired
), ApiRepository {

    /**
     * A bare runApiCall wrapper with no session side effects, like most of the methods below.
     */
    override suspend fun getUnifiedConfigurationAsync(): ApiResult<UnifiedConfigurationResponse> =
        runApiCall {
            api.getUnifiedConfigurationAsync()
        }

    /**
     * Reads the bundled countries.json asset and parses it into a list of SupportedCountry. If the
     * asset provider returns null, or the JSON parses to null, the result is a one-element list
     * holding SupportedCountry.defaultCountry(). Malformed JSON is not caught here, because
     * fromJson is called without a try.
     */
    private fun loadSupportedCountries(): List<SupportedCountry> {
        val default = listOf(SupportedCountry.defaultCountry())
        val rawFile = assetsProvider.getFileFromAssetsAsString("countries.json")
            ?: return default
        // Moshi needs a parameterized type token because List<SupportedCountry> loses its element
        // type at runtime. This builds that token for the adapter below.
        val listOfCountries = Types.newParameterizedType(
            MutableList::class.java,
            SupportedCountry::class.java
        )
        val countryAdapter: JsonAdapter<List<SupportedCountry>> =
            moshi.adapter(listOfCountries)
        return countryAdapter.fromJson(rawFile) ?: default
    }

    // Note: this may throw exception, use runApiCall to handle exception
    override suspend fun getSupportedCountries(): ApiResult<out List<SupportedCountry>> {
        // A timestamp above zero means the manager already holds a list, so that cached list is
        // returned without reading the asset. At zero or below, the asset is parsed and stored
        // first.
        if (supportedCountriesManager.lastUpdatedTimeStamp > 0L) {
            return ApiResult.Success(supportedCountriesManager.countries)
        }
        val countries = loadSupportedCountries()
        // The parsed list, including the one-country fallback, is handed to the manager before it
        // is returned to the caller.
        supportedCountriesManager.updateCountries(countries)
        return ApiResult.Success(countries)
    }

    /**
     * Logs in with phone number, PIN and device id. Only a Success is stored, through logInUser.
     * Error and Complete are returned at once, and no payment account request is made for them.
     * The value returned is always the login result, whatever the payment account fetch yields.
     */
    override suspend fun loginPlayer(
        phoneNumber: String,
        pinCode: String,
        deviceId: String,
    ): ApiResult<PlayerLoginResponse> {
        val response = runApiCall { api.loginPlayerAsync(phoneNumber, pinCode, deviceId) }
        when (response) {
            is ApiResult.Success -> {
                sessionManager.logInUser(response.data)
            }
            else -> return response
        }
        // The payment account is fetched after login; a failure here does not fail the login
        val paymentAccount = runApiCall { api.getPaymentAccountAsync() }
        // On success the session's payment account is replaced. On any other result, this method
        // does not call updatePaymentAccount.
        if (paymentAccount is ApiResult.Success) {
            sessionManager.updatePaymentAccount(paymentAccount.data)
        }

        return response
    }

    /**
     * Sends the caller's TransactionRequest unchanged and reports only success or failure, with
     * Unit as the payload.
     */
    override suspend fun transferPoints(transactionRequest: TransactionRequest): ApiResult<Unit> =
        runApiCall {
            api.transferPointsAsync(transactionRequest)
        }

    /**
     * Each of the four bet receipt methods passes its request straight to the matching endpoint.
     * None of them reads or writes the session.
     */
    override suspend fun betReceiptsAuthorize(receiptNumberRequest: ReceiptNumberRequest): ApiResult<ReceiptNumberResponse> =
        runApiCall { api.betReceiptsAuthorize(receiptNumberRequest) }

    override suspend fun betReceipts(receiptNumberRequest: ReceiptNumberRequest): ApiResult<BetReceiptResponse> =
        runApiCall { api.betReceipts(receiptNumberRequest) }

    override suspend fun betCreateReceipts(createReceiptRequest: CreateReceiptsRequest): ApiResult<CreateReceiptsResponse> =
        runApiCall { api.betCreateReceipts(createReceiptRequest) }

    override suspend fun betReceiptsVoid(receiptNumberRequest: ReceiptNumberRequest): ApiResult<Unit> =
        runApiCall { api.betReceiptsVoid(receiptNumberRequest) }


    // MARK - OTP and Login

    override suspend fun getOTP(phoneNumber: String) = runApiCall { api.getOTPForPhoneAsync(phoneNumber) }

    /**
     * Like getOTP above, this is a direct wrapper keyed only by phone number. The two differ only
     * in the API method they call.
     */
    override suspend fun requestOTP(phoneNumber: String) = runApiCall { api.requestOTPAsync(phoneNumber) }

    /**
     * Submits one checkout request that spans several lotteries. The result type comes from the
     * wrapped API method.
     */
    override suspend fun sendCheckout(checkout: BetsMultiLotteryCheckoutRequest) =
        runApiCall { api.sendCheckoutAsync(checkout) }

    /**
     * Follows the same pattern as loginPlayer, keyed by phone number and OTP code and stored
     * through logInOTP. The payment account fetch sits inside the success branch, so a failed OTP
     * login makes only one request.
     */
    override suspend fun loginOTP(phoneNumber: String, otpCode: String): ApiResult<OTPLoginResponse> {
        val loginResponse = runApiCall { api.loginOtpAsync(phoneNumber, otpCode) }
        if (loginResponse is ApiResult.Success<OTPLoginResponse>) {
            sessionManager.logInOTP(loginResponse.data)
            // The payment account is fetched after login; its failure does not fail the login.
            val paymentAccountResponse = runApiCall { api.getPaymentAccountAsync() }
            if (paymentAccountResponse is ApiResult.Success<PaymentAccountResponse>) {
                sessionManager.updatePaymentAccount(paymentAccountResponse.data)
            }
        }
        return loginResponse
    }

    /**
     * Unlike the phone and OTP logins, a PIN login only updates the session through logInPin. It
     * does not refresh the payment account.
     */
    override suspend fun loginPin(pinCode: String): ApiResult<PinAuthResponse> {
        val loginResponse = runApiCall { api.loginPinAsync(pinCode) }
        if (loginResponse is ApiResult.Success<PinAuthResponse>) {
            sessionManager.logInPin(loginResponse.data)
        }
        return loginResponse
    }

/**
 * The profile read and the two save methods below pass their arguments through unchanged. A saved
 * profile is not written back into the session here.
 */
override suspend fun getPlayerProfile() = runApiCall { api.getPlayerProfileAsync() }

    override suspend fun savePlayerProfile(player: PlayerResponse) =
        runApiCall { api.savePlayerProfileAsync(player) }

    override suspend fun updatePaymentAccountNumbers(player: UpdatePaymentAccountRequest) =
        runApiCall { api.updatePaymentAccountNumberAsync(player) }

    /**
     * Lists remittance agents. getAllPlayerAgents below calls a separate endpoint.
     */
    override suspend fun getAllRemittanceAgents() = runApiCall { api.getRemittanceAgentsAsync() }

    // ---- Player ----

    override suspend fun getAllPlayerAgents(): ApiResult<List<LocationResponse>> {
        return runApiCall { api.getPlayersAgentsAsync() }
    }

    /**
     * Wraps the code in a PlayerExtendRequest. The PlayerResponse is returned to the caller and
     * not stored in the session.
     */
    override suspend fun extendPlayerToAgent(code: String): ApiResult<PlayerResponse> {
        return runApiCall {
            api.extendPlayerToAgentAsync(PlayerExtendRequest(code))
        }
    }

    // ---- Winning Numbers ----

    override suspend fun getWinningNumbersByLottery(
        lotteryId: Long,
        page: Int,
        pageSize: Int,
    ): ApiResult<LotteryResultsResponse> {
        // page and pageSize are passed unchanged, so the paging base is whatever the endpoint
        // expects.
        return runApiCall { api.getLotteryHistoryAsync(lotteryId, page, pageSize) }
    }

    // ---- Transactions ----

    override suspend fun getPSAllTransactions(
        filter: PSTransactionsFilter,
        playerId: Long,
        page: Int,
        pageSize: Int,
    ): ApiResult<PSTransactionsReport> {
        // Both period bounds are formatted with the shared TRANSACTION_QUERY_FORMATTER before any
        // branching. Every endpoint below therefore receives the same date strings for a given
        // filter.
        val dateFrom = TRANSACTION_QUERY_FORMATTER.format(filter.periodHolder.dateFrom)
        val dateTo = TRANSACTION_QUERY_FORMATTER.format(filter.periodHolder.dateTo)

        // playerId only selects the branch and is not sent to any endpoint. For example, playerId
        // 5 with type SALES calls getPSTransactionsSaleAsync. playerId 0 with type SALES takes the
        // else branch and calls getPSTransactionsAsync.
        return if (playerId > 0) {
            // A specific player: pick the endpoint by the selected transaction type.
            when (filter.type) {
                // This when is used as an expression and has no else. A new
                // PSTransactionHistoryType value will not compile until a branch is added here.
                PSTransactionHistoryType.ALL ->
                    runApiCall { api.getPSTransactionsAsync(page, pageSize, dateFrom, dateTo) }
                PSTransactionHistoryType.SALES ->
                    runApiCall { api.getPSTransactionsSaleAsync(page, pageSize, dateFrom, dateTo) }
                PSTransactionHistoryType.PAYMENTS ->
                    runApiCall { api.getPSTransactionsPaymentAsync(page, pageSize, dateFrom, dateTo) }
            }
        } else {
            // No specific player: always load all transactions, whatever the type.
            runApiCall { api.getPSTransactionsAsync(page, pageSize, dateFrom, dateTo) }
        }
    }


    /**
     * Mirrors getPSAllTransactions for player transactions. The bounds are formatted first, a
     * positive playerId picks the endpoint by TransactionHistoryType, and any other playerId lists
     * all transactions. Every call sorts by "id". For example, playerId 3 with POINTS calls
     * getTransactionsPointAsync, while playerId 0 with POINTS calls getTransactionsAsync.
     */
    override suspend fun getPlayerAllTransactions(
        filter: TransactionsFilter,
        playerId: Long,
        page: Int,
        pageSize: Int,
    ): ApiResult<TransactionsResponse> {
        val dateFrom = TRANSACTION_QUERY_FORMATTER.format(filter.periodHolder.dateFrom)
        val dateTo = TRANSACTION_QUERY_FORMATTER.format(filter.periodHolder.dateTo)
        return if (playerId > 0) {
            when (filter.type) {
                TransactionHistoryType.ALL -> runApiCall {
                    api.getTransactionsAsync(
                        pageNumber = page,
                        pageSize = pageSize,
                        dateFrom = dateFrom,
                        dateTo = dateTo,
                        sort = "id"
                    )
                }
                TransactionHistoryType.CASH -> runApiCall {
                    api.getTransactionsCashAsync(
                        pageNumber = page,
                        pageSize = pageSize,
                        dateFrom = dateFrom,
                        dateTo = dateTo,
                        sort = "id"
                    )
                }
                TransactionHistoryType.POINTS -> runApiCall {
                    api.getTransactionsPointAsync(
                        pageNumber = page,
                        pageSize = pageSize,
                        dateFrom = dateFrom,
                        dateTo = dateTo,
                        sort = "id"
                    )
                }
            }
        } else runApiCall {
                    api.getTransactionsAsync(
                        pageNumber = page,
                        pageSize = pageSize,
                        dateFrom = dateFrom,
                        dateTo = dateTo,
                        sort = "id"
                    )
                }
    }

    /**
     * Lists the current user's checkouts for a period, sorted by "created". The player id comes
     * from the session profile, not from a parameter.
     */
    override suspend fun getCheckoutHistoryAsync(
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int,
    ): ApiResult<MyBetsResponse> {
        val dateFrom = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateFrom)
        val dateTo = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateTo)
        // With no profile in the session the id becomes 0, and the request is still sent.
        val playerId = sessionManager.session.profile?.userId ?: 0L
        return runApiCall {
            api.getCheckoutHistoryAsync(
                playerId = playerId,
                pageNumber = page,
                pageSize = pageSize,
                dateFrom = dateFrom,
                dateTo = dateTo,
                sort = "created"
            )
        }
    }

    override suspend fun getLastTicketAsync(
        drawType: DrawType,
    ): ApiResult<CheckoutDetailsResponse> =
        runApiCall { api.getLastTicketAsync(drawType) }

    /**
     * Pages through checkouts for the next draw. There is no date filter and no player id, unlike
     * getCheckoutHistoryAsync.
     */
    override suspend fun getNextDrawCheckoutsAsync(
        page: Int,
        pageSize: Int,
    ): ApiResult<MyBetsResponse> =
        runApiCall { api.getNextDrawCheckoutsAsync(page, pageSize) }

    /**
     * checkoutId is an Int here, while the transaction lookups below take Long ids.
     */
    override suspend fun getCheckoutsDetailsAsync(
        checkoutId: Int,
    ): ApiResult<CheckoutDetailsResponse> =
        runApiCall { api.getCheckoutsDetailsAsync(checkoutId) }


    /**
     * Uses a fixed window of skip 0 and count 2, so only the first two similar transactions are
     * requested. Callers cannot change these values.
     */
    override suspend fun getSimilarTransactions(transactionId: Long): ApiResult<TransactionsResponse> {
        return runApiCall {
            val skip = 0
            val count = 2
            api.getSimilarTransactionsAsync(transactionId, skip, count)
        }
    }

    override suspend fun requestOTPForSignUp(phoneNumber: String): ApiResult<Unit> {
        return runApiCall { api.requestOTPForSignUpAsync(phoneNumber) }
    }

    /**
     * Fetches the payment account without storing it in the session. The login and sign-up
     * methods, by contrast, pass it to updatePaymentAccount.
     */
    override suspend fun getPaymentAccount(): ApiResult<PaymentAccountResponse> {
        return runApiCall { api.getPaymentAccountAsync() }
    }

    /**
     * Registers a player and passes the recaptcha token alongside the request. On success it
     * follows the same order as loginPlayer: store the response with logInUser, then fetch the
     * payment account. A failed fetch leaves the sign-up result unchanged.
     */
    override suspend fun signUp(recaptchaToken: String, signUpRequest: SignUpRequest): ApiResult<PlayerLoginResponse> {
        val result = runApiCall { api.signUpPlayerAsync(recaptchaToken, signUpRequest) }
        if (result is ApiResult.Success) {
            sessionManager.logInUser(result.data)

            val paymentAccountDetails = runApiCall { api.getPaymentAccountAsync() }
            if (paymentAccountDetails is ApiResult.Success) sessionManager.updatePaymentAccount(paymentAccountDetails.data)

        }
        return result
    }

    /**
     * A win transaction id yields CheckoutHistoryDetailsResponse, while the bet lookup below
     * yields CheckoutDetailsResponse.
     */
    override suspend fun getCheckoutHistoryByWinTransactionId(transactionId: Long): ApiResult<CheckoutHistoryDetailsResponse> {
        return runApiCall { api.getCheckoutHistoryByWinTransactionIdAsync(transactionId) }
    }

    override suspend fun getCheckoutHistoryByBetTransactionId(transactionId: Long): ApiResult<CheckoutDetailsResponse> {
        return runApiCall { api.getCheckoutHistoryByBetTransactionIdAsync(transactionId) }
    }

    /**
     * Builds the RemittanceRequest inside runApiCall from the amount and the session user id,
     * using 0 when the profile is null. requestMonCash and requestNupeye build the same request
     * for their own endpoints.
     */
    override suspend fun requestRemittance(amount: BigDecimal): ApiResult<RemittanceResponse> {
        return runApiCall {
            api.requestRemittanceAsync(
                RemittanceRequest(
                    amount,
                    sessionManager.getSession().profile?.userId ?: 0L
                )
            )
        }
    }

    /**
     * isActive is sent as given, so passing false asks the endpoint for the non-active banners.
     */
    override suspend fun getBanners(isActive: Boolean): ApiResult<List<BannerResponse>> {
        return runApiCall { api.getBannersAsync(isActive) }
    }

    /**
     * Same body as requestRemittance. Only the endpoint differs.
     */
    override suspend fun requestMonCash(amount: BigDecimal): ApiResult<RemittanceResponse> {
        return runApiCall {
            api.requestMonCashAsync(
                RemittanceRequest(
                    amount,
                    sessionManager.getSession().profile?.userId ?: 0L
                )
            )
        }
    }


    override suspend fun requestNupeye(amount: BigDecimal): ApiResult<RemittanceResponse> {
        return runApiCall {
            // Falls back to user id 0 when no profile is in the session
            api.requestNupeyeAsync(RemittanceRequest(amount, sessionManager.session.profile?.userId ?: 0L))
        }
    }

    /**
     * Looks up a remittance by a String id, unlike the Long transaction ids used elsewhere in this
     * class.
     */
    override suspend fun getRemittanceTransaction(transactionId: String): ApiResult<RemittanceResponse> =
            runApiCall {
                api.getRemittanceTransactionAsync(transactionId)
            }

    override suspend fun findInvitationCode(code: String): ApiResult<InvitationCodeResponse> =
            runApiCall {
                api.findInvitationCodeAsync(code)
            }

    override suspend fun getDrawConfig(): ApiResult<List<DrawConfigResponse>> =
            runApiCall {
                api.getDrawConfigAsync()
            }

    /**
     * The body pairs the push token with the app version, so each token update carries both.
     */
    override suspend fun updatePushToken(token: String, appVersion: String): ApiResult<UserPushNotificationResponse> =
            runApiCall {
                val body = PushServiceParamsRequest(
                        pushNotificationToken = token,
                        version = appVersion)
                api.updatePushTokenAsync(body)
            }

    override suspend fun getPushNotificationsConfigAsync(): ApiResult<UserPushNotificationResponse> =
            runApiCall {
                api.getPushNotificationsConfigAsync()
            }

    /**
     * Sends the enabled flag as is. The updated configuration comes back in the same response type
     * as getPushNotificationsConfigAsync.
     */
    override suspend fun updatePushNotificationsStatus(enabled: Boolean): ApiResult<UserPushNotificationResponse> =
            runApiCall {
                api.updatePushNotificationsStatusAsync(enabled)
            }

    /**
     * ResetPinRequest takes its values by position, old PIN first. Swapping the arguments would
     * still compile.
     */
    override suspend fun resetPIN(oldPin: String, newPin: String): ApiResult<Unit> =
            runApiCall {
                api.resetPINAsync(
                        ResetPinRequest(oldPin, newPin))
            }

    /**
     * Named arguments tie each value to its FeedbackRequest field, so reordering them here has no
     * effect.
     */
    override suspend fun sendFeedback(email: String, message: String, subject: FeedbackSubject): ApiResult<Unit> =
            runApiCall {
                api.sendFeedbackAsync(FeedbackRequest(
                        email = email,
                        message = message,
                        subject = subject))
            }

    /**
     * Returns the contacts a PIN can be recovered through. Their Type values are what
     * requestRecoveryPin accepts.
     */
    override suspend fun getRecoveryOptions(phoneNumber: String): ApiResult<List<PinRecoveryContactResponse>> =
            runApiCall {
                api.getRecoveryOptionsAsync(phoneNumber)
            }

    override suspend fun requestRecoveryPin(phoneNumber: String, type: PinRecoveryContactResponse.Type): ApiResult<Unit> =
            runApiCall {
                api.requestRecoveryPinAsync(ForgotPinRequest(
                        type = type,
                        phoneNumber = phoneNumber))
            }


    /**
     * CreateNewPinRequest is built by position as new PIN, phone number, old PIN, which is not
     * this method's parameter order. Keep the two in step when editing either one.
     */
    override suspend fun createNewPin(phoneNumber: String, oldPin: String, newPin: String): ApiResult<Unit?> {
        return runApiCall {
            api.createNewPinAsync(CreateNewPinRequest(newPin, phoneNumber, oldPin))
        }
    }

    /**
     * checkForUpdates and getMinimumSupportedVersion at the end of the class call separate
     * endpoints with separate response types.
     */
    override suspend fun checkForUpdates(): ApiResult<AppUpdateResponse> {
        return runApiCall {
            api.checkForUpdatesAsync()
        }
    }

    /**
     * Turns each department entry into a pair of its name and its city names. For example,
     * department "A" with cities "X" and "Y" becomes Pair("A", listOf("X", "Y")). Complete becomes
     * a Success with an empty list, and Error is rebuilt around the same error, so callers only
     * ever see Success or Error.
     */
    override suspend fun getDepartmentsAndCities(): ApiResult<List<Pair<String, List<String>>>> {
        val departmentsResponse = runApiCall { api.getAllDepartmentsAndCommunasAsync() }
        return when (departmentsResponse) {
            is ApiResult.Success -> {
                val departments = departmentsResponse.data.map {
                    Pair(it.department, it.cities.map { city -> city.city })
                }.toList()
                ApiResult.Success(departments)
            }
            ApiResult.Complete -> ApiResult.Success(emptyList())
            is ApiResult.Error -> ApiResult.Error(departmentsResponse.error)
        }
    }

    override suspend fun getRegistrationPromotionMessage(): ApiResult<PromotionMessageResponse> {
        return runApiCall { api.getRegistrationPromotionMessageAsync() }
    }

    /**
     * Lotteries, keno and roulette methods below are direct wrappers with no session reads or
     * writes.
     */
    override suspend fun getLotteries(): ApiResult<List<LotteryResponse>> {
        return runApiCall { api.getLotteries() }
    }

    override suspend fun getKenoConfiguration(): ApiResult<KenoConfigurationResponse> {
        return runApiCall { api.getKenoConfiguration() }
    }

    /**
     * The keno request is forwarded unchanged. Bet details are then fetched by the String id
     * passed to getKenoBetTransactionDetails, which returns a list.
     */
    override suspend fun playKeno(request: KenoBetsRequest): ApiResult<KenoBetsResponse> {
        return runApiCall { api.playKeno(request) }
    }

    override suspend fun getKenoBetTransactionDetails(id: String): ApiResult<List<KenoBetDetailsResponse>> {
        return runApiCall { api.getKenoBetTransactionDetails(id) }
    }

    override suspend fun getRouletteConfiguration(): ApiResult<RouletteConfigurationResponse> {
        return runApiCall { api.getRouletteConfiguration() }
    }


    /**
     * Standard and mini roulette share RouletteBetsRequest, RouletteBetResponse and
     * RouletteBetDetailsResponse. Only the endpoint differs between the two.
     */
    override suspend fun getMiniRouletteConfiguration(): ApiResult<RouletteConfigurationResponse> = runApiCall {
        api.getMiniRouletteConfiguration()
    }

    override suspend fun playMiniRoulette(request: RouletteBetsRequest): ApiResult<RouletteBetResponse> = runApiCall {
        api.playMiniRoulette(request)
    }

    override suspend fun getMiniRouletteBetTransactionDetails(id: String): ApiResult<RouletteBetDetailsResponse> = runApiCall {
        api.getMiniRouletteBetTransactionDetails(id)
    }

    override suspend fun playRoulette(request: RouletteBetsRequest): ApiResult<RouletteBetResponse> = runApiCall {
        api.playRoulette(request)
    }

    override suspend fun getRouletteBetTransactionDetails(id: String): ApiResult<RouletteBetDetailsResponse> = runApiCall {
        api.getRouletteBetTransactionDetails(id)
    }

    /**
     * The HPay purchase and withdrawal take different request and response types and pass them
     * straight through.
     */
    override suspend fun purchasePointsViaHPay(request: HPayPaymentRequest): ApiResult<HPayPaymentResponse> = runApiCall {
        api.purchasePointsViaHPay(request)
    }

    override suspend fun withdrawViaHPay(request: HPayWithdrawRequest): ApiResult<HPayWithdrawResponse> = runApiCall {
        api.withdrawViaHPay(request)
    }

    override suspend fun getPaymentMethodsConfiguration(): ApiResult<PaymentMethodsConfiguration> = runApiCall {
        api.getPaymentMethodsConfiguration()
    }

    /**
     * confirmReceipts and voidReceipts take the same ConfirmReceiptsRequest. Confirming returns a
     * list of ConfirmReceiptsResponse, while voiding returns only Unit.
     */
    override suspend fun confirmReceipts(request: ConfirmReceiptsRequest): ApiResult<List<ConfirmReceiptsResponse>> = runApiCall {
        api.confirmReceipts(request)
    }

    override suspend fun voidReceipts(request: ConfirmReceiptsRequest): ApiResult<Unit> = runApiCall {
        api.voidReceipts(request)
    }

    /**
     * Fetches the minimum supported version. Nothing here compares it with the running app.
     */
    override suspend fun getMinimumSupportedVersion(): ApiResult<MinVersionResponse> = runApiCall {
        api.getMinimumSupportedVersion()
    }
}
