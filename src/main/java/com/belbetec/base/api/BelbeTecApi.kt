/*
 * Declares the betting backend's HTTP endpoints as a Retrofit service interface, which Retrofit
 * turns into a working client at runtime. Every method is a suspend function that returns
 * retrofit2.Response, so a non-2xx status does not throw; callers check isSuccessful and code()
 * themselves, and body() is null on error replies. The methods fall into player, auth, draw
 * history, configuration, checkout, transaction, payment, receipt and game groups, and several
 * endpoints share one request or response model. Paths without a leading slash resolve under the
 * base URL's path, while paths that start with a slash resolve from the host root.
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
import com.belbetec.base.api.model.CreateNewPinRequest
import com.belbetec.base.api.model.CreateReceiptsRequest
import com.belbetec.base.api.model.CreateReceiptsResponse
import com.belbetec.base.api.model.Department
import com.belbetec.base.api.model.DrawConfigResponse
import com.belbetec.base.api.model.DrawHistoryWinningNumbersLastResponse
import com.belbetec.base.api.model.DrawHistoryWinningNumbersResponse
import com.belbetec.base.api.model.DrawType
import com.belbetec.base.api.model.FeedbackRequest
import com.belbetec.base.api.model.ForgotPinRequest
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
import com.belbetec.base.api.model.PlayerExtendRequest
import com.belbetec.base.api.model.PlayerLoginResponse
import com.belbetec.base.api.model.PlayerResponse
import com.belbetec.base.api.model.PromotionMessageResponse
import com.belbetec.base.api.model.PushServiceParamsRequest
import com.belbetec.base.api.model.ReceiptNumberRequest
import com.belbetec.base.api.model.ReceiptNumberResponse
import com.belbetec.base.api.model.RefreshTokenRequest
import com.belbetec.base.api.model.RemittanceRequest
import com.belbetec.base.api.model.RemittanceResponse
import com.belbetec.base.api.model.ResetPinRequest
import com.belbetec.base.api.model.SignUpRequest
import com.belbetec.base.api.model.TransactionRequest
import com.belbetec.base.api.model.TransactionsResponse
import com.belbetec.base.api.model.UpdatePaymentAccountRequest
import com.belbetec.base.api.model.UserPushNotificationResponse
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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@Suppress("ThrowsCount")
interface BelbeTecApi {

    /**
     * The reply is a list, so an empty list is a valid successful result, which is different from
     * a failed call whose body is null.
     */
    @GET("v3/betting/live-draw-details")
    suspend fun getDrawConfigAsync(): Response<List<DrawConfigResponse>>

    //region Player
    @POST("player")
    suspend fun signUpPlayerAsync(
        @Header("captcha-token") captchaToken: String,
        @Body signUpRequest: SignUpRequest,
    ): Response<PlayerLoginResponse>

    /**
     * Returns the updated PlayerResponse, the same model that getPlayerProfileAsync reads and
     * savePlayerProfileAsync sends.
     */
    @POST("player/signup/extend")
    suspend fun extendPlayerToAgentAsync(@Body extendRequest: PlayerExtendRequest): Response<PlayerResponse>

    /**
     * GET and PUT share the path player with the sign-up POST, so the HTTP method alone selects
     * the operation.
     */
    @GET("player")
    suspend fun getPlayerProfileAsync(): Response<PlayerResponse>

    /**
     * The body type is the full PlayerResponse, the same model the GET above returns, and the
     * server answers with the profile as saved.
     */
    @PUT("player")
    suspend fun savePlayerProfileAsync(@Body request: PlayerResponse): Response<PlayerResponse>

    @GET("user/push")
    suspend fun getPushNotificationsConfigAsync(): Response<UserPushNotificationResponse>

    /**
     * The Boolean is written into the path in its toString form, so the URL ends in status/true or
     * status/false.
     */
    @PUT("user/push/status/{status}")
    suspend fun updatePushNotificationsStatusAsync(@Path("status") enabled: Boolean): Response<UserPushNotificationResponse>

    /**
     * Response<Unit> carries no body to read, so success is judged from the status code alone.
     */
    @PUT("user/reset-pin")
    suspend fun resetPINAsync(@Body request: ResetPinRequest): Response<Unit>

    /**
     * Here the phone goes in the query string, but getOTPForPhoneAsync and requestOTPAsync put it
     * in the path; Retrofit URL-encodes the value in both positions.
     */
    @GET("player/signup")
    suspend fun requestOTPForSignUpAsync(@Query("phone") phoneNumber: String): Response<Unit>

    /**
     * Returns an OTPResponse body, unlike requestOTPAsync, which calls login/otp/{phone} and
     * returns no body.
     */
    @GET("otp/{phone}")
    suspend fun getOTPForPhoneAsync(@Path("phone") phoneNumber: String): Response<OTPResponse>

    @GET("user/mobile-app/latest")
    suspend fun checkForUpdatesAsync(): Response<AppUpdateResponse>

    /**
     * The leading slash makes this path absolute, so it resolves from the host root and drops any
     * path in the base URL, unlike relative paths such as user/mobile-app/latest above.
     */
    @GET("/v1/belbetec-app/min-version")
    suspend fun getMinimumSupportedVersion(): Response<MinVersionResponse>

    @POST("feedback")
    suspend fun sendFeedbackAsync(@Body request: FeedbackRequest): Response<Unit>

    @GET("promotions/registration/message")
    suspend fun getRegistrationPromotionMessageAsync(): Response<PromotionMessageResponse>

    @GET("invitation-code/{code}")
    suspend fun findInvitationCodeAsync(@Path("code") code: String): Response<InvitationCodeResponse>
    //endregion

    //region Auth
    @GET("login/otp/{phone}")
    suspend fun requestOTPAsync(@Path("phone") phoneNumber: String): Response<Unit>

    /**
     * Sent as application/x-www-form-urlencoded fields: the phone goes as username and the
     * one-time code as password.
     */
    @FormUrlEncoded
    @POST("login/otp")
    suspend fun loginOtpAsync(
        @Field("username") phoneNumber: String,
        @Field("password") otpCode: String,
    ): Response<OTPLoginResponse>

    /**
     * Uses the same username and password field names as loginOtpAsync, but with the PIN; when
     * deviceId is null, Retrofit leaves that field out of the form body entirely.
     */
    @FormUrlEncoded
    @POST("login/player")
    suspend fun loginPlayerAsync(
        @Field("username") phoneNumber: String,
        @Field("password") pinCode: String,
        @Field("deviceId") deviceId: String?,
    ): Response<PlayerLoginResponse>

    /**
     * Sends only the PIN, as the password field, with no username, and returns a PinAuthResponse
     * rather than a PlayerLoginResponse.
     */
    @FormUrlEncoded
    @POST("login/pin")
    suspend fun loginPinAsync(@Field("password") pinCode: String): Response<PinAuthResponse>

    @POST("login/refresh")
    suspend fun refreshTokenAsync(@Body request: RefreshTokenRequest): Response<PlayerLoginResponse>

    /**
     * Uses a v3 path but returns the same UserPushNotificationResponse as the two user/push calls
     * above.
     */
    @PUT("v3/user/push-config")
    suspend fun updatePushTokenAsync(@Body request: PushServiceParamsRequest): Response<UserPushNotificationResponse>

    /**
     * Returns every recovery contact for the phone as a list; an empty list is a successful reply
     * with no options.
     */
    @GET("player/{phone}/recovery-contact")
    suspend fun getRecoveryOptionsAsync(@Path("phone") phoneNumber: String): Response<List<PinRecoveryContactResponse>>

    @POST("player/forgot-pin")
    suspend fun requestRecoveryPinAsync(@Body request: ForgotPinRequest): Response<Unit>

    /**
     * Like requestRecoveryPinAsync, this returns Unit, so only the status code shows whether the
     * new PIN was accepted.
     */
    @POST("player/recover-pin")
    suspend fun createNewPinAsync(@Body request: CreateNewPinRequest): Response<Unit>
    //endregion

    //region Draw History
    @GET("lotteries")
    suspend fun getLotteries(): Response<List<LotteryResponse>>

    /**
     * status has a Kotlin default, so callers that omit it still send status=CLOSED, and page and
     * size are sent unchecked. Example: (7, 0, 20) requests
     * lotteries/7/results?page=0&size=20&status=CLOSED.
     */
    @GET("lotteries/{lotteryId}/results")
    suspend fun getLotteryHistoryAsync(
        @Path("lotteryId") lotteryId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("status") status: String = "CLOSED",
    ): Response<LotteryResultsResponse>

    /**
     * Retrofit's string conversion turns the DrawType value into a path segment, and the /last
     * suffix returns one CheckoutDetailsResponse rather than a page.
     */
    @GET("v3/betting/past-draw/{drawType}/checkout-details/last")
    suspend fun getLastTicketAsync(@Path("drawType") drawType: DrawType): Response<CheckoutDetailsResponse>

    /**
     * userId is sent explicitly here, unlike most calls. dateFrom, dateTo and sortBy are passed
     * through as raw strings, so the caller is responsible for their format.
     */
    @GET("v3/betting/past-draw/checkout-details")
    suspend fun getCheckoutHistoryAsync(
        @Query(value = "userId") userId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String,
        @Query("sortBy") sortBy: String,
    ): Response<MyBetsResponse>

    /**
     * Looks up history by the winning transaction's id; the bet-transaction lookup below uses the
     * live-draw path and returns CheckoutDetailsResponse instead.
     */
    @GET("v3/betting/past-draw/checkout-history-details/win-transaction/{winTransactionId}")
    suspend fun getCheckoutHistoryByWinTransactionIdAsync(@Path("winTransactionId") winTransactionId: Long): Response<CheckoutHistoryDetailsResponse>

    /**
     * checkoutId is an Int here, while the transaction ids beside it are Long.
     */
    @GET("v3/betting/live-draw/checkout-details/{checkoutId}")
    suspend fun getCheckoutsDetailsAsync(@Path("checkoutId") checkoutId: Int): Response<CheckoutDetailsResponse>

    @GET("v3/betting/live-draw/checkout-details/bet-transaction/{betTransactionId}")
    suspend fun getCheckoutHistoryByBetTransactionIdAsync(@Path("betTransactionId") betTransactionId: Long): Response<CheckoutDetailsResponse>

    /**
     * Overloaded with the drawId version below: a call with two Ints selects this paged list, and
     * a single Long selects the one-draw lookup.
     */
    @GET("draw/history/numbers")
    suspend fun getWinningNumbersAsync(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
    ): Response<List<DrawHistoryWinningNumbersResponse>>

    /**
     * The drawId path segment selects one draw and returns the separate LastResponse model, not an
     * element of the paged list.
     */
    @GET("draw/history/numbers/{drawId}")
    suspend fun getWinningNumbersAsync(@Path("drawId") drawId: Long): Response<DrawHistoryWinningNumbersLastResponse>
    //endregion

    //region Unified configuration
    @GET("/v1/betting-all/game-configurations")
    suspend fun getUnifiedConfigurationAsync(): Response<UnifiedConfigurationResponse>

    /**
     * Like getUnifiedConfigurationAsync just above, this absolute /v1 path skips any path prefix
     * in the base URL.
     */
    @GET("/v1/payment-method-configurations")
    suspend fun getPaymentMethodsConfiguration(): Response<PaymentMethodsConfiguration>
    //endregion

    //region Lottery Multiple
    @POST("v3/betting/live-draw/checkout")
    suspend fun sendCheckoutAsync(@Body checkout: BetsMultiLotteryCheckoutRequest): Response<MultiLotteryCheckoutStatusResponse>

    /**
     * Calls the live-draw path without dates, user or sort order, but returns MyBetsResponse like
     * the past-draw history, so the same code can parse both pages.
     */
    @GET("v3/betting/live-draw/checkout-details")
    suspend fun getNextDrawCheckoutsAsync(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
    ): Response<MyBetsResponse>
    //endregion

    //region Transactions
    @GET("payment/transactions")
    suspend fun getTransactionsAsync(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String,
        @Query("sortBy") sortBy: String,
    ): Response<TransactionsResponse>

    /**
     * Takes the same query parameters as getTransactionsAsync and differs only in the points path
     * suffix; all five values are always sent because none is nullable.
     */
    @GET("payment/transactions/points")
    suspend fun getTransactionsPointAsync(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String,
        @Query("sortBy") sortBy: String,
    ): Response<TransactionsResponse>

    /**
     * The cash variant of the same query; all three transaction lists share TransactionsResponse.
     */
    @GET("payment/transactions/cash")
    suspend fun getTransactionsCashAsync(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String,
        @Query("sortBy") sortBy: String,
    ): Response<TransactionsResponse>

    /**
     * The source transaction id is a path segment, and the results are paged like the other lists.
     */
    @GET("payment/transactions/similar/{id}")
    suspend fun getSimilarTransactionsAsync(
        @Path("id") transactionId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
    ): Response<TransactionsResponse>
    //endregion

    //region Payments
    @POST("payment/transaction/transfer")
    suspend fun transferPointsAsync(@Body transactionRequest: TransactionRequest): Response<Unit>

    @GET("remittance-agents/business-details")
    suspend fun getRemittanceAgentsAsync(): Response<List<LocationResponse>>

    /**
     * Returns the same LocationResponse list shape as getRemittanceAgentsAsync, from a different
     * path.
     */
    @GET("players/business-details")
    suspend fun getPlayersAgentsAsync(): Response<List<LocationResponse>>

    @GET("cities/departments")
    suspend fun getAllDepartmentsAndCommunasAsync(): Response<List<Department>>

    /**
     * Returns the full PlayerResponse, not just the changed wallet data.
     */
    @PUT("player/mobile-wallets")
    suspend fun updatePaymentAccountNumberAsync(@Body request: UpdatePaymentAccountRequest): Response<PlayerResponse>

    @GET("payment/account")
    suspend fun getPaymentAccountAsync(): Response<PaymentAccountResponse>

    /**
     * The transaction id is a String here, unlike the Long ids the transaction history calls use.
     */
    @GET("payment/remittance-transaction/{transactionId}")
    suspend fun getRemittanceTransactionAsync(@Path("transactionId") transactionId: String): Response<RemittanceResponse>

    @POST("payment/remittance-transaction")
    suspend fun requestRemittanceAsync(@Body remittanceRequest: RemittanceRequest): Response<RemittanceResponse>

    /**
     * Takes the same RemittanceRequest and returns the same RemittanceResponse as
     * requestRemittanceAsync; only the withdraw path differs.
     */
    @POST("moncash/payment/withdraw")
    suspend fun requestMonCashAsync(@Body remittanceRequest: RemittanceRequest): Response<RemittanceResponse>

    /**
     * A third withdraw endpoint with identical request and response types; the method called is
     * the only thing that picks the path.
     */
    @POST("nupeye/payment/withdraw")
    suspend fun requestNupeyeAsync(@Body remittanceRequest: RemittanceRequest): Response<RemittanceResponse>
    //endregion

    //region BetReceipt
    @POST("bet-receipts/payment")
    suspend fun betReceipts(@Body receiptNumberRequest: ReceiptNumberRequest): Response<BetReceiptResponse>

    /**
     * Takes the same ReceiptNumberRequest as betReceipts, but answers with a ReceiptNumberResponse
     * instead of a BetReceiptResponse.
     */
    @POST("bet-receipts/payment/authorize")
    suspend fun betReceiptsAuthorize(@Body receiptNumberRequest: ReceiptNumberRequest): Response<ReceiptNumberResponse>

    /**
     * Uses PUT, not POST, with the same body, and returns no response body.
     */
    @PUT("bet-receipts/void")
    suspend fun betReceiptsVoid(@Body receiptNumberRequest: ReceiptNumberRequest): Response<Unit>
    //endregion

    @GET("v2/banners")
    suspend fun getBannersAsync(@Query("activeOnly") isActive: Boolean): Response<List<BannerResponse>>

    //region Paper Ticket
    @POST("v2/bet-receipts")
    suspend fun betCreateReceipts(@Body createReceiptRequest: CreateReceiptsRequest): Response<CreateReceiptsResponse>

    /**
     * This path is absolute, unlike betCreateReceipts' relative v2/bet-receipts just above, so the
     * two resolve against different prefixes whenever the base URL has a path.
     */
    @PUT("/v2/bet-receipts/confirm")
    suspend fun confirmReceipts(@Body request: ConfirmReceiptsRequest): Response<List<ConfirmReceiptsResponse>>

    /**
     * dateFrom and dateTo are nullable; Retrofit omits a query parameter whose value is null,
     * which can leave only page and size.
     */
    @GET("/bet-receipts/agent-transactions/payment")
    suspend fun getPSTransactionsPaymentAsync(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
    ): Response<PSTransactionsReport>

    /**
     * The sale counterpart of the payment report, with identical parameters and the same
     * PSTransactionsReport model.
     */
    @GET("/bet-receipts/agent-transactions/sale")
    suspend fun getPSTransactionsSaleAsync(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
    ): Response<PSTransactionsReport>

    /**
     * Has no suffix after agent-transactions, but takes the same parameters and follows the same
     * null-omission rule as the payment and sale reports.
     */
    @GET("/bet-receipts/agent-transactions")
    suspend fun getPSTransactionsAsync(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
    ): Response<PSTransactionsReport>

    /**
     * Reuses ConfirmReceiptsRequest as its body; compare betReceiptsVoid, which uses a relative
     * path and a ReceiptNumberRequest.
     */
    @PUT("/v2/bet-receipts/void")
    suspend fun voidReceipts(@Body request: ConfirmReceiptsRequest): Response<Unit>
    //endregion

    @POST("/v1/hpay/payment/purchase")
    suspend fun purchasePointsViaHPay(@Body request: HPayPaymentRequest): Response<HPayPaymentResponse>

    /**
     * Purchase and withdraw use separate request and response models, even though both sit under
     * /v1/hpay/payment.
     */
    @POST("/v1/hpay/payment/withdraw")
    suspend fun withdrawViaHPay(@Body request: HPayWithdrawRequest): Response<HPayWithdrawResponse>

    /**
     * Keno checkouts use a v2 path, while the keno configuration below stays on v1.
     */
    @POST("/v2/betting/keno/checkouts")
    suspend fun playKeno(@Body request: KenoBetsRequest): Response<KenoBetsResponse>

    @GET("/v1/betting/keno/game-configurations/my")
    suspend fun getKenoConfiguration(): Response<KenoConfigurationResponse>

    /**
     * The id is a String path segment, and the reply is a list of bet details, whereas the
     * roulette detail calls return a single object.
     */
    @GET("/v2/betting/keno/checkouts/{id}/bets/my")
    suspend fun getKenoBetTransactionDetails(@Path("id") id: String): Response<List<KenoBetDetailsResponse>>

    /**
     * Roulette and mini-roulette share RouletteBetsRequest and RouletteBetResponse, so only the
     * path prefix decides which game receives the bet.
     */
    @POST("/v1/betting/roulette/checkouts")
    suspend fun playRoulette(@Body request: RouletteBetsRequest): Response<RouletteBetResponse>

    /**
     * Both roulette variants parse their configuration into RouletteConfigurationResponse.
     */
    @GET("/v1/betting/roulette/game-configurations/my")
    suspend fun getRouletteConfiguration(): Response<RouletteConfigurationResponse>

    @GET("/v1/betting/roulette/checkouts/{id}/my")
    suspend fun getRouletteBetTransactionDetails(@Path("id") id: String): Response<RouletteBetDetailsResponse>

    @POST("/v1/betting/mini-roulette/checkouts")
    suspend fun playMiniRoulette(@Body request: RouletteBetsRequest): Response<RouletteBetResponse>

    @GET("/v1/betting/mini-roulette/game-configurations/my")
    suspend fun getMiniRouletteConfiguration(): Response<RouletteConfigurationResponse>

    /**
     * Returns one details object per checkout id, matching the roulette call above.
     */
    @GET("/v1/betting/mini-roulette/checkouts/{id}/my")
    suspend fun getMiniRouletteBetTransactionDetails(@Path("id") id: String): Response<RouletteBetDetailsResponse>
}
