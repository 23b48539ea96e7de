/*
 * Declares the app's backend operations as suspend functions, grouped into authentication, player,
 * lotteries, draws, remittance, play slips, reports, payments, H-Pay, country and game calls. Each
 * operation returns its payload wrapped in ApiResult, and calls with no payload use
 * ApiResult<Unit>. Two top-level extension functions at the end read the department-to-cities
 * pairs returned by getDepartmentsAndCities.
 */
package com.belbetec.base.api

import com.belbetec.base.api.model.AppUpdateResponse
import com.belbetec.base.api.model.BannerResponse
import com.belbetec.base.api.model.BetReceiptResponse
import com.belbetec.base.api.model.BetsMultiLotteryCheckoutRequest
import com.belbetec.base.api.model.CheckoutDetailsResponse
import com.belbetec.base.api.model.CheckoutHistoryDetailsResponse
import com.belbetec.base.api.model.ConfirmReceiptsRequest
import com.belbetec.base.api.model.ConfirmReceiptsResponse
import com.belbetec.base.api.model.CreateReceiptsRequest
import com.belbetec.base.api.model.CreateReceiptsResponse
import com.belbetec.base.api.model.DrawConfigResponse
import com.belbetec.base.api.model.DrawType
import com.belbetec.base.api.model.InvitationCodeResponse
import com.belbetec.base.api.model.LocationResponse
import com.belbetec.base.api.model.LotteryResponse
import com.belbetec.base.api.model.LotteryResultsResponse
import com.belbetec.base.api.model.MinVersionResponse
import com.belbetec.base.api.model.MultiLotteryCheckoutStatusResponse
import com.belbetec.base.api.model.MyBetsResponse
import com.belbetec.base.api.model.OTPLoginResponse
import com.belbetec.base.api.model.OTPResponse
import com.belbetec.base.api.model.PaymentAccountResponse
import com.belbetec.base.api.model.PaymentMethodsConfiguration
import com.belbetec.base.api.model.PinAuthResponse
import com.belbetec.base.api.model.PinRecoveryContactResponse
import com.belbetec.base.api.model.PlayerLoginResponse
import com.belbetec.base.api.model.PlayerResponse
import com.belbetec.base.api.model.PromotionMessageResponse
import com.belbetec.base.api.model.ReceiptNumberRequest
import com.belbetec.base.api.model.ReceiptNumberResponse
import com.belbetec.base.api.model.RemittanceResponse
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
import java.math.BigDecimal
import retrofit2.http.Body

/**
 * Every member is a suspend function without a default body, so implementers must supply all of
 * them and callers must run inside a coroutine.
 */
interface ApiRepository {

    // region Authentication

    suspend fun getOTP(phoneNumber: String): ApiResult<OTPResponse>

    /**
     * Unlike getOTP, which returns an OTPResponse, this yields ApiResult<Unit>, so callers learn
     * only the outcome.
     */
    suspend fun requestOTP(phoneNumber: String): ApiResult<Unit>

    /**
     * Kept apart from requestOTP for the sign-up path, and likewise returns no payload.
     */
    suspend fun requestOTPForSignUp(phoneNumber: String): ApiResult<Unit>

    /**
     * Returns PlayerLoginResponse, the same type as loginPlayer, so a successful sign-up can be
     * handled like a login.
     */
    suspend fun signUp(
        recaptchaToken: String,
        signUpRequest: SignUpRequest
    ): ApiResult<PlayerLoginResponse>

    /**
     * Takes no phone number, unlike createNewPin, which also needs one.
     */
    suspend fun resetPIN(oldPin: String, newPin: String): ApiResult<Unit>

    /**
     * Returns OTPLoginResponse, a different type from the PlayerLoginResponse of loginPlayer.
     */
    suspend fun loginOTP(phoneNumber: String, otpCode: String): ApiResult<OTPLoginResponse>

    /**
     * The device ID is passed by the caller rather than taken from this interface.
     */
    suspend fun loginPlayer(
        phoneNumber: String,
        pinCode: String,
        deviceId: String,
    ): ApiResult<PlayerLoginResponse>

    /**
     * Only the PIN is passed, and the result is its own PinAuthResponse type.
     */
    suspend fun loginPin(pinCode: String): ApiResult<PinAuthResponse>

    // endregion

    // region Player

    suspend fun getPlayerProfile(): ApiResult<PlayerResponse>

    /**
     * Takes and returns a PlayerResponse, so a caller can adopt the returned profile after saving.
     */
    suspend fun savePlayerProfile(player: PlayerResponse): ApiResult<PlayerResponse>

    /**
     * The result is a full PlayerResponse, the same type getPlayerProfile returns.
     */
    suspend fun extendPlayerToAgent(code: String): ApiResult<PlayerResponse>

    /**
     * Returns a list of contacts that may be empty; its element type defines the Type used by
     * requestRecoveryPin.
     */
    suspend fun getRecoveryOptions(phoneNumber: String): ApiResult<List<PinRecoveryContactResponse>>

    /**
     * The type argument comes from the PinRecoveryContactResponse model, which lets a caller pass
     * the type of an option listed by getRecoveryOptions.
     */
    suspend fun requestRecoveryPin(
        phoneNumber: String,
        type: PinRecoveryContactResponse.Type,
    ): ApiResult<Unit>

    /**
     * Needs the phone number together with the old and new PIN, and returns no payload.
     */
    suspend fun createNewPin(
        phoneNumber: String,
        oldPin: String,
        newPin: String,
    ): ApiResult<Unit>

    // endregion

    // region Agents

    suspend fun findInvitationCode(code: String): ApiResult<InvitationCodeResponse>

    // endregion

    // region Lotteries

    suspend fun getLotteries(): ApiResult<List<LotteryResponse>>

    /**
     * Paging is set by page and pageSize, and no range is enforced at this level.
     */
    suspend fun getWinningNumbersByLottery(
        lotteryId: Long,
        page: Int,
        pageSize: Int,
    ): ApiResult<LotteryResultsResponse>

    // endregion

    // region Draws

    suspend fun getDrawConfig(): ApiResult<List<DrawConfigResponse>>

    /**
     * The name carries an Async suffix, yet it suspends like every other member.
     */
    suspend fun getLastTicketAsync(drawType: DrawType): ApiResult<CheckoutDetailsResponse>

    /**
     * Sends a multi-lottery checkout and returns a status response, not checkout details.
     */
    suspend fun sendCheckout(
        checkout: BetsMultiLotteryCheckoutRequest,
    ): ApiResult<MultiLotteryCheckoutStatusResponse>

    /**
     * Filters history by the period in PeriodHolder and pages it, and returns the same
     * MyBetsResponse type as getNextDrawCheckoutsAsync.
     */
    suspend fun getCheckoutHistoryAsync(
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int,
    ): ApiResult<MyBetsResponse>

    /**
     * The checkout ID is an Int here, while transaction-based lookups use a Long.
     */
    suspend fun getCheckoutsDetailsAsync(checkoutId: Int): ApiResult<CheckoutDetailsResponse>

    /**
     * Paged like getCheckoutHistoryAsync, but takes no period filter.
     */
    suspend fun getNextDrawCheckoutsAsync(page: Int, pageSize: Int): ApiResult<MyBetsResponse>

    /**
     * Returns one combined configuration response rather than one per game.
     */
    suspend fun getUnifiedConfigurationAsync(): ApiResult<UnifiedConfigurationResponse>

    /**
     * Separate from checkForUpdates, which returns its own AppUpdateResponse type.
     */
    suspend fun getMinimumSupportedVersion(): ApiResult<MinVersionResponse>

    /**
     * A lookup by bet transaction returns CheckoutDetailsResponse.
     */
    suspend fun getCheckoutHistoryByBetTransactionId(transactionId: Long): ApiResult<CheckoutDetailsResponse>

    /**
     * A lookup by win transaction returns a different type, CheckoutHistoryDetailsResponse.
     */
    suspend fun getCheckoutHistoryByWinTransactionId(
        transactionId: Long
    ): ApiResult<CheckoutHistoryDetailsResponse>

    /**
     * Each pair holds a department name first and its list of cities second; departments and
     * citiesForDepartment below read this shape.
     */
    suspend fun getDepartmentsAndCities(): ApiResult<List<Pair<String, List<String>>>>

    suspend fun checkForUpdates(): ApiResult<AppUpdateResponse>

    /**
     * Shares the LocationResponse type with getAllPlayerAgents.
     */
    suspend fun getAllRemittanceAgents(): ApiResult<List<LocationResponse>>

    suspend fun getAllPlayerAgents(): ApiResult<List<LocationResponse>>

    /**
     * The subject is a FeedbackSubject value, not free text.
     */
    suspend fun sendFeedback(email: String, message: String, subject: FeedbackSubject)
        : ApiResult<Unit>

    /**
     * The isActive flag selects which banners are requested.
     */
    suspend fun getBanners(isActive: Boolean): ApiResult<List<BannerResponse>>

    suspend fun getRegistrationPromotionMessage(): ApiResult<PromotionMessageResponse>

    /**
     * The token and app version travel together, and the updated push settings come back.
     */
    suspend fun updatePushToken(token: String, appVersion: String)
        : ApiResult<UserPushNotificationResponse>

    /**
     * Returns the same UserPushNotificationResponse type as the token update.
     */
    suspend fun updatePushNotificationsStatus(enabled: Boolean)
        : ApiResult<UserPushNotificationResponse>

    /**
     * Reads the push settings without changing them.
     */
    suspend fun getPushNotificationsConfigAsync()
        : ApiResult<UserPushNotificationResponse>

    // endregion

    // region Remittance

    suspend fun requestRemittance(amount: BigDecimal): ApiResult<RemittanceResponse>

    /**
     * This transaction ID is a String, unlike the Long IDs used elsewhere.
     */
    suspend fun getRemittanceTransaction(transactionId: String): ApiResult<RemittanceResponse>

    /**
     * Returns the same RemittanceResponse type as requestRemittance, with the amount as a
     * BigDecimal.
     */
    suspend fun requestNupeye(amount: BigDecimal): ApiResult<RemittanceResponse>

    /**
     * Same shape as requestNupeye: an amount in, a RemittanceResponse out.
     */
    suspend fun requestMonCash(amount: BigDecimal): ApiResult<RemittanceResponse>

    // endregion

    // region PlaySlip

    suspend fun betCreateReceipts(
        @Body createReceiptRequest: CreateReceiptsRequest
    ): ApiResult<CreateReceiptsResponse>

    /**
     * This call and the two after it all take a ReceiptNumberRequest.
     */
    suspend fun betReceiptsAuthorize(
        receiptNumberRequest: ReceiptNumberRequest
    ): ApiResult<ReceiptNumberResponse>

    /**
     * Returns a BetReceiptResponse for the given receipt number.
     */
    suspend fun betReceipts(
        receiptNumberRequest: ReceiptNumberRequest
    ): ApiResult<BetReceiptResponse>

    /**
     * Voiding returns no payload.
     */
    suspend fun betReceiptsVoid(
        receiptNumberRequest: ReceiptNumberRequest
    ): ApiResult<Unit>

    /**
     * Confirmation returns a list of responses for the request.
     */
    suspend fun confirmReceipts(
        request: ConfirmReceiptsRequest
    ): ApiResult<List<ConfirmReceiptsResponse>>

    /**
     * Takes the same request type as confirmReceipts but returns no payload.
     */
    suspend fun voidReceipts(
        request: ConfirmReceiptsRequest
    ): ApiResult<Unit>

    // endregion

    // region Reports

    suspend fun getSimilarTransactions(
        transactionId: Long
    ): ApiResult<TransactionsResponse>

    // endregion

    // region Payment System

    suspend fun transferPoints(transactionRequest: TransactionRequest): ApiResult<Unit>

    /**
     * Uses TransactionsFilter, while getPSAllTransactions takes PSTransactionsFilter and returns a
     * PSTransactionsReport.
     */
    suspend fun getPlayerAllTransactions(
        filter: TransactionsFilter,
        playerId: Long,
        page: Int,
        pageSize: Int,
    ): ApiResult<TransactionsResponse>

    /**
     * The player ID is passed explicitly along with the page and pageSize paging arguments.
     */
    suspend fun getPSAllTransactions(
        filter: PSTransactionsFilter,
        playerId: Long,
        page: Int,
        pageSize: Int,
    ): ApiResult<PSTransactionsReport>

    // endregion

    // region Payment Account

    suspend fun getPaymentMethodsConfiguration(): ApiResult<PaymentMethodsConfiguration>

    /**
     * Reads the current payment account, while updatePaymentAccountNumbers writes it.
     */
    suspend fun getPaymentAccount(): ApiResult<PaymentAccountResponse>

    /**
     * An update returns the whole PlayerResponse rather than the payment account.
     */
    suspend fun updatePaymentAccountNumbers(
        player: UpdatePaymentAccountRequest
    ): ApiResult<PlayerResponse>

    // endregion

    // region H-Pay

    suspend fun withdrawViaHPay(request: HPayWithdrawRequest): ApiResult<HPayWithdrawResponse>

    /**
     * Purchases and withdrawals use separate request and response types.
     */
    suspend fun purchasePointsViaHPay(request: HPayPaymentRequest): ApiResult<HPayPaymentResponse>

    // endregion

    // region Configurations: Picks

    suspend fun getSupportedCountries(): ApiResult<List<SupportedCountry>>

    // endregion

    // region Games: Keno

    suspend fun getKenoConfiguration(): ApiResult<KenoConfigurationResponse>

    /**
     * The bet request returns a KenoBetsResponse.
     */
    suspend fun playKeno(request: KenoBetsRequest): ApiResult<KenoBetsResponse>

    /**
     * Keno details come back as a list, while roulette details come back as one object.
     */
    suspend fun getKenoBetTransactionDetails(
        id: String,
    ): ApiResult<List<KenoBetDetailsResponse>>

    // endregion

    // region Games: Roulette

    suspend fun getRouletteBetTransactionDetails(
        id: String,
    ): ApiResult<RouletteBetDetailsResponse>

    /**
     * The regular and mini roulette calls mirror each other, sharing the same request and response
     * types.
     */
    suspend fun getRouletteConfiguration(): ApiResult<RouletteConfigurationResponse>

    /**
     * Takes the RouletteBetsRequest type that playMiniRoulette also uses.
     */
    suspend fun playRoulette(request: RouletteBetsRequest): ApiResult<RouletteBetResponse>

    /**
     * Same return type as getRouletteBetTransactionDetails.
     */
    suspend fun getMiniRouletteBetTransactionDetails(
        id: String,
    ): ApiResult<RouletteBetDetailsResponse>

    /**
     * Returns the same configuration type as the regular roulette.
     */
    suspend fun getMiniRouletteConfiguration(): ApiResult<RouletteConfigurationResponse>

    /**
     * Same request and response types as playRoulette.
     */
    suspend fun playMiniRoulette(request: RouletteBetsRequest): ApiResult<RouletteBetResponse>

    // endregion
}

/**
 * Keeps list order and any duplicates, and an empty list gives an empty result; for [("North",
 * [...]), ("South", [...])] it returns ["North", "South"].
 */
fun List<Pair<String, List<String>>>.departments(): List<String> =
    this.map { it.first }

/**
 * Uses the first pair whose name matches exactly, with case sensitivity; an unknown name gives an
 * empty list, so "north" finds nothing when only "North" exists.
 */
fun List<Pair<String, List<String>>>.citiesForDepartment(department: String): List<String> =
    this.firstOrNull { it.first == department }?.second.orEmpty()
