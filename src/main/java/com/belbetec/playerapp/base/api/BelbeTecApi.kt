/*
 * Declares, as a Retrofit service interface, the HTTP routes the player app calls beyond those
 * inherited from BelbetecUserApi: app version checks, banners, payment history, transfers and
 * payout channels, bet receipts, lottery draws and checkouts, sports betting, and a range of
 * casino-style games. Retrofit builds a proxy from the annotations, so each suspend method becomes
 * one request. The verb annotation gives the route, @Path and @Query arguments fill the URL, and
 * the @Body argument is serialized by the configured converter. Many games repeat one pattern of
 * configuration, paged checkouts, checkout details and top bets. The interface holds no state and
 * imposes no call order; any sequencing between related routes is left to callers.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.auth.api.model.UserPushNotificationResponse
import com.belbetec.common.api.BelbetecUserApi
import com.belbetec.common.api.model.MinVersionResponse
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.api.model.SportEventGroupPlayerResponse
import com.belbetec.common.api.model.bingo.BingoConfigurationResponse
import com.belbetec.common.config.DrawConfigResponse
import com.belbetec.common.config.LotteryResponse
import com.belbetec.common.topbet.SlotsTopBetResponse
import com.belbetec.common.topbet.TopBetResponse
import com.belbetec.playerapp.base.api.model.AppUpdateResponse
import com.belbetec.playerapp.base.api.model.BannerResponse
import com.belbetec.playerapp.base.api.model.BetReceiptResponse
import com.belbetec.playerapp.base.api.model.BetsMultiLotteryCheckoutRequest
import com.belbetec.playerapp.base.api.model.CheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.CheckoutHistoryDetailsResponse
import com.belbetec.playerapp.base.api.model.ConfirmReceiptsRequest
import com.belbetec.playerapp.base.api.model.ConfirmReceiptsResponse
import com.belbetec.playerapp.base.api.model.CreateReceiptsRequest
import com.belbetec.playerapp.base.api.model.CreateReceiptsResponse
import com.belbetec.playerapp.base.api.model.DrawHistoryWinningNumbersLastResponse
import com.belbetec.playerapp.base.api.model.DrawHistoryWinningNumbersResponse
import com.belbetec.playerapp.base.api.model.FeedbackRequest
import com.belbetec.playerapp.base.api.model.LocationResponse
import com.belbetec.playerapp.base.api.model.LotteryResultsResponse
import com.belbetec.playerapp.base.api.model.MBGameResponse
import com.belbetec.playerapp.base.api.model.MultiLotteryCheckoutStatusResponse
import com.belbetec.playerapp.base.api.model.MyBetsResponse
import com.belbetec.playerapp.base.api.model.PlayerExtendRequest
import com.belbetec.playerapp.base.api.model.ReceiptNumberRequest
import com.belbetec.playerapp.base.api.model.ReceiptNumberResponse
import com.belbetec.playerapp.base.api.model.RemittanceRequest
import com.belbetec.playerapp.base.api.model.RemittanceResponse
import com.belbetec.playerapp.base.api.model.TransactionRequest
import com.belbetec.playerapp.base.api.model.TransactionsResponse
import com.belbetec.playerapp.base.api.model.bigsix.BigSixBetDetailsResponse
import com.belbetec.playerapp.base.api.model.bigsix.BigSixBetResponse
import com.belbetec.playerapp.base.api.model.bigsix.BigSixBetsRequest
import com.belbetec.playerapp.base.api.model.bigsix.BigSixConfigurationResponse
import com.belbetec.playerapp.base.api.model.bingo.BingoCardFilterType
import com.belbetec.playerapp.base.api.model.bingo.BingoCardResponse
import com.belbetec.playerapp.base.api.model.bingo.BingoCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.bingo.BingoCheckoutResponse
import com.belbetec.playerapp.base.api.model.bingo.BingoFavouriteCardResponse
import com.belbetec.playerapp.base.api.model.bingo.BingoTop25BetResponse
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollConfigurationResponse
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollGamesResponse
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollPastCheckoutsResponse
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollTopBetResponse
import com.belbetec.playerapp.base.api.model.dominos.DominoesCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.dominos.DominoesCheckoutResponse
import com.belbetec.playerapp.base.api.model.dominos.DominoesConfigurationResponse
import com.belbetec.playerapp.base.api.model.dominos.DominoesTop25BetResponse
import com.belbetec.playerapp.base.api.model.grandou.GrandouCheckoutsResponse
import com.belbetec.playerapp.base.api.model.grandou.GrandouTopBetResponse
import com.belbetec.playerapp.base.api.model.hilo.HiLoCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.hilo.HiLoCheckoutResponse
import com.belbetec.playerapp.base.api.model.hilo.HiLoConfigurationResponse
import com.belbetec.playerapp.base.api.model.hilo.HiLoTop25BetResponse
import com.belbetec.playerapp.base.api.model.hilo.HiloPastGameResponse
import com.belbetec.playerapp.base.api.model.keno.KenoBetDetailsResponse
import com.belbetec.playerapp.base.api.model.keno.KenoBetsRequest
import com.belbetec.playerapp.base.api.model.keno.KenoBetsResponse
import com.belbetec.playerapp.base.api.model.keno.KenoCheckoutResponse
import com.belbetec.playerapp.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.playerapp.base.api.model.keno.KenoPastCheckoutsResponse
import com.belbetec.playerapp.base.api.model.keno.KenoTopBetsResponse
import com.belbetec.playerapp.base.api.model.marriageplus.MarriagePlusCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.marriageplus.MarriagePlusMyBetsResponse
import com.belbetec.playerapp.base.api.model.mines.MinesCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.mines.MinesCheckoutResponse
import com.belbetec.playerapp.base.api.model.mines.MinesPastGameResponse
import com.belbetec.playerapp.base.api.model.mines.MinesSocialConfigurationResponse
import com.belbetec.playerapp.base.api.model.mines.MinesSocialVotingConfigurationResponse
import com.belbetec.playerapp.base.api.model.mines.MinesTopPlayerResponse
import com.belbetec.playerapp.base.api.model.paper.PSTransactionsReport
import com.belbetec.playerapp.base.api.model.pay.HPayPaymentRequest
import com.belbetec.playerapp.base.api.model.pay.HPayPaymentResponse
import com.belbetec.playerapp.base.api.model.pay.HPayWithdrawRequest
import com.belbetec.playerapp.base.api.model.pay.HPayWithdrawResponse
import com.belbetec.playerapp.base.api.model.pay.MonCashWebPaymentRequest
import com.belbetec.playerapp.base.api.model.pay.MonCashWebPaymentResponse
import com.belbetec.playerapp.base.api.model.pay.TransferPamPaymentRequest
import com.belbetec.playerapp.base.api.model.pay.TransferPamPaymentResponse
import com.belbetec.playerapp.base.api.model.pay.TransferPamWithdrawRequest
import com.belbetec.playerapp.base.api.model.pay.TransferPamWithdrawResponse
import com.belbetec.playerapp.base.api.model.poker.PokerConfigurationResponse
import com.belbetec.playerapp.base.api.model.recommendation.LotoFootRecommendationResponse
import com.belbetec.playerapp.base.api.model.recommendation.LotteryRecommendationResponse
import com.belbetec.playerapp.base.api.model.recommendation.MarriagePlusRecommendationResponse
import com.belbetec.playerapp.base.api.model.recommendation.OperatorResponse
import com.belbetec.playerapp.base.api.model.recommendation.RecommendationCheckoutRequest
import com.belbetec.playerapp.base.api.model.recommendation.TirajMixRecommendationResponse
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetDetailsResponse
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetResponse
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetsRequest
import com.belbetec.playerapp.base.api.model.roulette.RouletteConfigurationResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutRequest
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationsResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsPastCheckoutsResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerCheckoutRequest
import com.belbetec.playerapp.base.api.model.soccer.SoccerCheckoutResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerCheckoutStatusResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerComboCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerComboMyBetsResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerConfigurationResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerSoloCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerSoloMyBetsResponse
import com.belbetec.playerapp.base.api.model.soccer.SportEventResponse
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterCheckoutRequest
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterCheckoutResponse
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterDrawsConfigResponse
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterMyBetsResponse
import com.belbetec.playerapp.base.api.model.soccer.combo.PresetBetConfigurationResponse
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboCheckoutRequest
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboCheckoutResponse
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboFlexOptionRequest
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboFlexOptionResponse
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboInsuranceRequest
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboInsuranceResponse
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutRequest
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutResponse
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixMyBetsResponse
import com.belbetec.playerapp.base.api.model.tirajplus.MarriagePlusCheckoutRequest
import com.belbetec.playerapp.base.api.model.tirajplus.MarriagePlusCheckoutResponse
import com.belbetec.playerapp.base.api.model.woulib.CrashCheckoutResponse
import com.belbetec.playerapp.base.api.model.woulib.CrashGamePaymentAccount
import com.belbetec.playerapp.base.api.model.woulib.CrashLeaderboardResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibBetResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibConfigurationResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibPastGamesResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Endpoints for the player app, added to those inherited from BelbetecUserApi. Every call returns
 * retrofit2.Response, so an HTTP error status does not throw. Callers must check isSuccessful()
 * and read errorBody() themselves. Only transport failures, or a successful body the converter
 * cannot parse, surface as exceptions from the suspend call. Paths without a leading slash are
 * appended to the base URL, so that URL has to end with a slash.
 */
interface BelbeTecApi: BelbetecUserApi {
    /**
     * A GET with no arguments, so a retry after a transport failure sends exactly the same
     * request.
     */
    @GET("user/mobile-app/latest")
    suspend fun checkForUpdatesAsync(): Response<AppUpdateResponse>

    /**
     * The minimum-version check sits under a v1 prefix, while the latest-release check sits under
     * user/. Both resolve against the same base URL.
     */
    @GET("v1/belbetec-app/min-version")
    suspend fun getMinimumSupportedVersion(): Response<MinVersionResponse>

    /**
     * Kotlin fills in the default before the Retrofit proxy sees the call, so getBannersAsync()
     * still sends activeOnly=true, and passing false sends activeOnly=false. The body is a list,
     * not a paged wrapper.
     */
    @GET("v2/banners")
    suspend fun getBannersAsync(@Query("activeOnly") isActive: Boolean = true): Response<List<BannerResponse>>

    /**
     * The Long id is written into the {id} segment with toString; for example, 42 gives
     * payment/transactions/similar/42. Page and size are non-null Ints, so both are always sent.
     */
    @GET("payment/transactions/similar/{id}")
    suspend fun getSimilarTransactionsAsync(
        @Path("id",) transactionId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int): Response<TransactionsResponse>

    @GET("payment/transactions")
    suspend fun getTransactionsAsync(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("sortBy") sortBy: String): Response<TransactionsResponse>

    /**
     * Same parameters and TransactionsResponse result as getTransactionsAsync; only the route
     * differs. A paging helper can therefore switch between the three transaction lists by
     * choosing the method.
     */
    @GET("payment/transactions/cash")
    suspend fun getTransactionsCashAsync(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("sortBy") sortBy: String): Response<TransactionsResponse>

    /**
     * The third list with the shared transaction query shape. It parses into the same
     * TransactionsResponse as the other two.
     */
    @GET("payment/transactions/points")
    suspend fun getTransactionsPointAsync(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("sortBy") sortBy: String): Response<TransactionsResponse>

    /**
     * Reads the current push configuration. updatePushNotificationsStatusAsync returns the same
     * type, so either call leaves the caller holding a full configuration object.
     */
    @GET("user/push")
	suspend fun getPushNotificationsConfigAsync(): Response<UserPushNotificationResponse>

    /**
     * The Boolean is written into the path with toString, so the request goes to
     * user/push/status/true or user/push/status/false.
     */
    @PUT("user/push/status/{status}")
	suspend fun updatePushNotificationsStatusAsync(@Path("status") enabled: Boolean): Response<UserPushNotificationResponse>

    /**
     * Overloaded with the one-argument method below. Kotlin picks this one when two Ints are
     * passed. The result is a plain list of past draws, with no total count in the response.
     */
    @GET("draw/history/numbers")
	suspend fun getWinningNumbersAsync(@Query("page") page: Int, @Query("size") pageSize: Int): Response<List<DrawHistoryWinningNumbersResponse>>

    /**
     * Same Kotlin name as the paged call above, but the single Long argument selects this
     * overload. It maps to a different route and returns the per-draw type.
     */
    @GET("draw/history/numbers/{drawId}")
	suspend fun getWinningNumbersAsync(@Path("drawId") drawId: Long): Response<DrawHistoryWinningNumbersLastResponse>

    /**
     * userId travels in the query, not the path. dateFrom, dateTo and sortBy are nullable and are
     * left out of the URL when null, so only the filters actually given are sent.
     */
    @GET("v3/betting/past-draw/checkout-details")
    suspend fun getCheckoutHistoryAsync(
        @Query("userId") userId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("sortBy") sortBy: String?): Response<MyBetsResponse>

    /**
     * The REGULAR segment is fixed in the route, so this call always reads the last ticket of that
     * kind and has no parameter to ask for another.
     */
    @GET("v3/betting/past-draw/REGULAR/checkout-details/last")
	suspend fun getLastTicketAsync(): Response<CheckoutDetailsResponse>

    /**
     * Live-draw counterpart of getCheckoutHistoryAsync, sharing MyBetsResponse. It takes only page
     * and size, with no userId or date filters.
     */
    @GET("v3/betting/live-draw/checkout-details")
    suspend fun getNextDrawCheckoutsAsync(
        @Query("page") page: Int,
        @Query("size") pageSize: Int): Response<MyBetsResponse>

    /**
     * Returns the same CheckoutDetailsResponse as getLastTicketAsync and
     * getCheckoutHistoryByBetTransactionIdAsync, so a single mapping handles all three.
     */
    @GET("v3/betting/live-draw/checkout-details/{checkoutId}")
    suspend fun getCheckoutsDetailsAsync(
        @Path("checkoutId") checkoutId: Long): Response<CheckoutDetailsResponse>

    /**
     * Finds a past-draw checkout from the id of its win transaction and returns the
     * history-details type. The bet-transaction lookup below returns live-draw details instead.
     */
    @GET("v3/betting/past-draw/checkout-history-details/win-transaction/{winTransactionId}")
    suspend fun getCheckoutHistoryByWinTransactionIdAsync(
        @Path("winTransactionId") winTransactionId: Long): Response<CheckoutHistoryDetailsResponse>

    /**
     * The route sits under live-draw and returns CheckoutDetailsResponse. Its result therefore
     * matches getCheckoutsDetailsAsync, not the win-transaction lookup above.
     */
    @GET("v3/betting/live-draw/checkout-details/bet-transaction/{betTransactionId}")
    suspend fun getCheckoutHistoryByBetTransactionIdAsync(
        @Path("betTransactionId") betTransactionId: Long): Response<CheckoutDetailsResponse>

    /**
     * Sends the extension request as the JSON body and returns a PlayerResponse from the shared
     * common model package.
     */
    @POST("player/signup/extend")
	suspend fun extendPlayerToAgentAsync(@Body extendRequest: PlayerExtendRequest): Response<PlayerResponse>

    /**
     * The three receipt-creation routes take the same CreateReceiptsRequest and return the same
     * CreateReceiptsResponse. Only the path selects lottery, tirajplus or tirajmix, so the types
     * cannot catch a request sent to the wrong one.
     */
    @POST("v3/bet-receipts/lottery")
	suspend fun betCreateReceipts(@Body createReceiptRequest: CreateReceiptsRequest): Response<CreateReceiptsResponse>

    @POST("v3/bet-receipts/lottery/tirajplus")
	suspend fun betCreateReceiptsMarriagePlus(@Body createReceiptRequest: CreateReceiptsRequest): Response<CreateReceiptsResponse>

    @POST("v3/bet-receipts/lottery/tirajmix")
	suspend fun betCreateReceiptsTirajMix(@Body createReceiptRequest: CreateReceiptsRequest): Response<CreateReceiptsResponse>

    /**
     * Pay and authorize both post a ReceiptNumberRequest but parse different results: this one
     * gives a BetReceiptResponse, betReceiptsAuthorize a ReceiptNumberResponse.
     */
    @POST("v3/bet-receipts/pay")
	suspend fun betReceipts(@Body receiptNumberRequest: ReceiptNumberRequest): Response<BetReceiptResponse>

    @POST("v3/bet-receipts/authorize-payment")
	suspend fun betReceiptsAuthorize(@Body receiptNumberRequest: ReceiptNumberRequest): Response<ReceiptNumberResponse>

    /**
     * Confirm and void share ConfirmReceiptsRequest as their PUT body. Confirm returns a list of
     * ConfirmReceiptsResponse, while voidReceipts returns Unit.
     */
    @PUT("v3/bet-receipts/confirm")
    suspend fun confirmReceipts(@Body  request: ConfirmReceiptsRequest): Response<List<ConfirmReceiptsResponse>>

    /**
     * With Response<Unit>, Retrofit discards the body, so the outcome can only be read from
     * isSuccessful(), code() and errorBody().
     */
    @PUT("v3/bet-receipts/void")
    suspend fun voidReceipts(@Body  request: ConfirmReceiptsRequest): Response<Unit>

    /**
     * Unlike the transaction lists above, dateFrom and dateTo are non-null here, so the caller
     * must always supply both bounds. The route also has no v3 prefix, unlike the bet-receipt
     * writes.
     */
    @GET("bet-receipts/agent-transactions")
    suspend fun getPSTransactionsAsync(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String): Response<PSTransactionsReport>

    /**
     * Payment-only slice of the agent report. It uses the same query shape and
     * PSTransactionsReport result as the unfiltered route.
     */
    @GET("bet-receipts/agent-transactions/payment")
	suspend fun getPSTransactionsPaymentAsync(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String): Response<PSTransactionsReport>

    /**
     * Sale-only slice. Together with the two routes above, the caller picks which slice to load
     * simply by which method it calls.
     */
    @GET("bet-receipts/agent-transactions/sale")
	suspend fun getPSTransactionsSaleAsync(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String): Response<PSTransactionsReport>

    /**
     * Each purchase channel has its own route and its own request/response pair. MonCash and
     * TransferPam have no version prefix; HPay sits under v1.
     */
    @POST("moncash/payment/purchase")
	suspend fun purchasePointsViaMonCashWeb(@Body request: MonCashWebPaymentRequest): Response<MonCashWebPaymentResponse>

    @POST("v1/hpay/payment/purchase")
    suspend fun purchasePointsViaHPay(@Body request: HPayPaymentRequest): Response<HPayPaymentResponse>

    @POST("transferpam/payment/purchase")
    suspend fun purchasePointsViaTransferPam(@Body request: TransferPamPaymentRequest): Response<TransferPamPaymentResponse>

    /**
     * transactionId is a String here, unlike the Long transaction ids elsewhere. Retrofit
     * URL-encodes path values, so a slash in the id becomes %2F rather than a new path segment.
     */
    @GET("payment/remittance-transaction/{transactionId}")
	suspend fun getRemittanceTransactionAsync(@Path("transactionId") transactionId: String): Response<RemittanceResponse>

    /**
     * This route and the MonCash, Nupeye and Natcash withdraw routes below all take
     * RemittanceRequest and return RemittanceResponse. The same request object fits any of the
     * four, and only the path chooses the channel.
     */
    @POST("payment/remittance-transaction")
	suspend fun requestRemittanceAsync(@Body remittanceRequest: RemittanceRequest): Response<RemittanceResponse>

    @POST("moncash/payment/withdraw")
	suspend fun requestMonCashAsync(@Body remittanceRequest: RemittanceRequest): Response<RemittanceResponse>

    @POST("nupeye/payment/withdraw")
	suspend fun requestNupeyeAsync(@Body remittanceRequest: RemittanceRequest): Response<RemittanceResponse>

    @POST("natcash/payment/withdraw")
	suspend fun requestNatcashAsync(@Body remittanceRequest: RemittanceRequest): Response<RemittanceResponse>

    /**
     * The HPay and TransferPam withdrawals, unlike the four remittance routes above, use their own
     * dedicated request and response types.
     */
    @POST("v1/hpay/payment/withdraw")
    suspend fun withdrawViaHPay(@Body request: HPayWithdrawRequest): Response<HPayWithdrawResponse>

    @POST("transferpam/payment/withdraw")
    suspend fun withdrawViaTransferPam(@Body request: TransferPamWithdrawRequest): Response<TransferPamWithdrawResponse>

    /**
     * The transfer returns Response<Unit>, so its result is carried only by the status code and
     * errorBody().
     */
    @POST("payment/transaction/transfer")
    suspend fun transferPointsAsync(@Body transactionRequest: TransactionRequest): Response<Unit>

    /**
     * Returns a plain list; OperatorResponse comes from the recommendation model package.
     */
    @GET("operators")
	suspend fun getOperators(): Response<List<OperatorResponse>>

    /**
     * Player agents and remittance agents come from two routes but parse into the same
     * LocationResponse list.
     */
    @GET("players/business-details")
    suspend fun getPlayersAgentsAsync(): Response<List<LocationResponse>>

    @GET("remittance-agents/business-details")
    suspend fun getRemittanceAgentsAsync(): Response<List<LocationResponse>>

    /**
     * Posts feedback and returns Unit; only the status comes back.
     */
    @POST("feedback")
    suspend fun sendFeedbackAsync(@Body  request: FeedbackRequest): Response<Unit>

    /**
     * The lottery list uses a v3 route, while getLotteryConfiguration below uses a v4 route
     * starting with a slash.
     */
    @GET("v3/betting/lotteries")
    suspend fun getLotteries(): Response<List<LotteryResponse>>

    /**
     * status defaults to CLOSED. Kotlin supplies the default before the proxy runs, so
     * getLotteryHistoryAsync(id, page, size) still sends status=CLOSED; pass another value to
     * change that filter.
     */
    @GET("lotteries/{lotteryId}/results")
    suspend fun getLotteryHistoryAsync(
        @Path("lotteryId") lotteryId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("status") status: String = "CLOSED"): Response<LotteryResultsResponse>

    /**
     * The leading slash makes Retrofit resolve this route from the host root and drop any path
     * segment of the base URL. A base ending in /api/ keeps /api/ for unslashed routes but loses
     * it here, so the two forms agree only when the base URL has no path.
     */
    @GET("/v4/betting/lotteries/lottery-configurations/my")
	suspend fun getLotteryConfiguration(): Response<LotteryConfigurationResponse>

    /**
     * Returns the game list as a plain list from the v3 game-configurations route.
     */
    @GET("v3/betting/game-configurations/games")
    suspend fun getMBGames(): Response<List<MBGameResponse>>

    /**
     * Sports configuration uses a v1 route, while the sports checkouts use v2.
     */
    @GET("v1/betting/sports/configurations")
    suspend fun getSoccerConfiguration(): Response<SoccerConfigurationResponse>

    /**
     * The booster checkout posts to solo/boost. The booster details and history reads below use
     * the same solo/boost prefix.
     */
    @POST("v2/betting/sports/checkouts/solo/boost")
    suspend fun checkoutSoccerBooster(@Body request: SoccerBoosterCheckoutRequest): Response<SoccerBoosterCheckoutResponse>

    /**
     * The plain sports checkout. Its result type differs from the booster and combo checkout
     * results, so each checkout call needs its own response handling.
     */
    @POST("v2/betting/sports/checkouts")
    suspend fun checkoutSoccer(@Body request: SoccerCheckoutRequest): Response<SoccerCheckoutResponse>

    /**
     * Starts with a slash, so it resolves from the host root, as getLotteryConfiguration does.
     */
    @GET("/v1/betting/sports/event-groups")
    suspend fun getSoccerGroups(): Response<List<SportEventGroupPlayerResponse>>

    @GET("/v1/betting/sports/event-groups/events")
    suspend fun getFixtures(
        @Query("sportGroupId") sportGroupId: String,
        @Query("eventGroupId") eventGroupId: String?,
        @Query("marketFilterId") marketFilterIds: List<String>,
        @Query("oddFilterId") oddFilterId: List<String>): Response<List<SportEventResponse>>

    /**
     * The fixture id is an Int, while checkout ids elsewhere are Long or String, so an id above
     * Int.MAX_VALUE cannot be passed.
     */
    @GET("v1/betting/sports/events/{id}")
    suspend fun getFixtureById(@Path("id") id: Int): Response<SportEventResponse>

    /**
     * Presets are read from a soccer route, while checkouts go to sports routes.
     */
    @GET("v1/betting/soccer/preset-bets/active")
    suspend fun getSportsPresets(): Response<List<PresetBetConfigurationResponse>>

    /**
     * The combo checkout. getSportsFlexOptions and getSoccerComboInsuranceStatus are POSTs under
     * the same combo prefix that read options from a request body.
     */
    @POST("v2/betting/sports/checkouts/combo")
    suspend fun checkoutSoccerCombo(@Body request: SoccerComboCheckoutRequest): Response<SoccerComboCheckoutResponse>

    @POST("v2/betting/sports/checkouts/combo/odds")
    suspend fun getSportsFlexOptions(@Body request: SoccerComboFlexOptionRequest): Response<SoccerComboFlexOptionResponse>

    /**
     * Solo checkout details sit directly under checkouts/{id}, whereas combo and booster details
     * add combo/ or solo/boost/. The String id is URL-encoded into the path.
     */
    @GET("v2/betting/sports/checkouts/{id}")
    suspend fun getSoccerCheckoutDetails(@Path("id") id: String): Response<SoccerSoloCheckoutDetailsResponse>

    @POST("v2/betting/sports/checkouts/{checkoutId}/bets/{betId}/cashout")
    suspend fun cashOutSoccerBet(@Path("checkoutId") checkoutId: Long, @Path("betId") betId: Long): Response<SoccerSoloCheckoutDetailsResponse>

    /**
     * The combo cash-out needs only the checkout id and returns combo details; the solo cash-out
     * above also needs the bet id.
     */
    @POST("v2/betting/sports/checkouts/combo/{checkoutId}/cashout")
    suspend fun cashOutSoccerComboBet(@Path("checkoutId") checkoutId: Long): Response<SoccerComboCheckoutDetailsResponse>

    @GET("v2/betting/sports/checkouts/combo/{id}")
    suspend fun getSoccerComboCheckoutDetails(@Path("id") id: String): Response<SoccerComboCheckoutDetailsResponse>

    @GET("v2/betting/sports/checkouts/solo/boost/{id}")
    suspend fun getSoccerBoosterCheckoutDetails(@Path("id") id: String): Response<SoccerBoosterCheckoutDetailsResponse>

    /**
     * A POST with a body, as with getSportsFlexOptions, since Retrofit forbids a body on GET.
     */
    @POST("v2/betting/sports/checkouts/combo/insurance/options")
    suspend fun getSoccerComboInsuranceStatus(@Body request: SoccerComboInsuranceRequest): Response<SoccerComboInsuranceResponse>

    /**
     * Reads draw configurations from the sports lotteries route as a plain list.
     */
    @GET("v2/betting/sports/lotteries/draws")
    suspend fun getSoccerBoosterLotteryConfigurations(): Response<List<SoccerBoosterDrawsConfigResponse>>

    /**
     * All six sports history routes share this parameter list. userId, page and size are always
     * sent, and each nullable filter (dateFrom, dateTo, orderBy, sortBy) is omitted when null.
     * Live and past differ only in the last path segment; solo, boost and combo differ in prefix
     * and result type.
     */
    @GET("v2/betting/sports/checkouts/live")
    suspend fun getSoccerSoloLiveCheckouts(
        @Query("userId") userId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("orderBy") orderBy: String?,
        @Query("sortBy") sortBy: String?): Response<SoccerSoloMyBetsResponse>

    /**
     * Past counterpart of the solo live list, with the same parameters and the same
     * SoccerSoloMyBetsResponse.
     */
    @GET("v2/betting/sports/checkouts/past")
    suspend fun getSoccerSoloPastCheckouts(
        @Query("userId") userId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("orderBy") orderBy: String?,
        @Query("sortBy") sortBy: String?): Response<SoccerSoloMyBetsResponse>

    /**
     * The booster live list, using the shared history parameters and parsing into
     * SoccerBoosterMyBetsResponse.
     */
    @GET("v2/betting/sports/checkouts/solo/boost/live")
    suspend fun getSoccerBoosterLiveCheckouts(
        @Query("userId") userId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("orderBy") orderBy: String?,
        @Query("sortBy") sortBy: String?): Response<SoccerBoosterMyBetsResponse>

    /**
     * The booster past list; it mirrors the live route above apart from the final segment.
     */
    @GET("v2/betting/sports/checkouts/solo/boost/past")
    suspend fun getSoccerBoosterPastCheckouts(
        @Query("userId")  userId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("orderBy") orderBy: String?,
        @Query("sortBy") sortBy: String?): Response<SoccerBoosterMyBetsResponse>

    /**
     * The combo live list, using the shared history parameters and parsing into
     * SoccerComboMyBetsResponse.
     */
    @GET("v2/betting/sports/checkouts/combo/live")
    suspend fun getSoccerComboLiveCheckouts(
        @Query("userId") userId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("orderBy") orderBy: String?,
        @Query("sortBy") sortBy: String?): Response<SoccerComboMyBetsResponse>

    /**
     * The combo past list; it mirrors the live route above apart from the final segment.
     */
    @GET("v2/betting/sports/checkouts/combo/past")
    suspend fun getSoccerComboPastCheckouts(
        @Query("userId") userId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("orderBy") orderBy: String?,
        @Query("sortBy") sortBy: String?): Response<SoccerComboMyBetsResponse>

    /**
     * cardsFilter is an enum. Unless a converter factory supplies a string form, Retrofit sends
     * its toString(), which for an enum without an override is the constant name.
     */
    @GET("v1/betting/bingo/cards")
    suspend fun getBingoCards(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("cardsFilter") cardsFilter: BingoCardFilterType): Response<BingoCardResponse>

    /**
     * Bingo configuration comes as a list from the common model package. The /my configuration
     * routes below each return a single object.
     */
    @GET("v1/betting/bingo/game-configurations")
	suspend fun getBingoConfiguration(): Response<List<BingoConfigurationResponse>>

    @GET("v1/betting/bingo/top-bets")
	suspend fun getBingoTop25Players(): Response<List<BingoTop25BetResponse>>

    /**
     * Paged bingo checkouts. One entry's details come from getBingoCheckoutDetails with a String
     * id.
     */
    @GET("v1/betting/bingo/checkouts")
    suspend fun getBingoCheckouts(
        @Query("page") page: Int,
        @Query("size") pageSize: Int): Response<BingoCheckoutResponse>

    @GET("v1/betting/bingo/checkouts/{id}")
    suspend fun getBingoCheckoutDetails(@Path("id") id: String): Response<BingoCheckoutDetailsResponse>

    /**
     * Adding and removing a favourite share one route and differ only by verb, POST versus DELETE.
     * Both return BingoFavouriteCardResponse.
     */
    @POST("v1/betting/bingo/cards/{id}/favorite")
    suspend fun addBingoCardAsFavourite(@Path("id") id: String): Response<BingoFavouriteCardResponse>

    @DELETE("v1/betting/bingo/cards/{id}/favorite")
    suspend fun removeBingoCardAsFavourite(@Path("id") id: String): Response<BingoFavouriteCardResponse>

    /**
     * Starts with a slash, so it resolves from the host root. The mines-social games, top-bets and
     * checkouts routes that follow do not.
     */
    @GET("/v1/betting/mines-social/game-configurations")
    suspend fun getMinesSocialConfiguration(): Response<List<MinesSocialConfigurationResponse>>

    /**
     * The voting configuration also starts with a slash and returns a list, like the social
     * configuration above.
     */
    @GET("/v1/betting/mines-social-voting/game-configurations")
    suspend fun getMinesSocialVotingConfiguration(): Response<List<MinesSocialVotingConfigurationResponse>>

    /**
     * status defaults to null, which Retrofit leaves out, so calling with no argument requests the
     * games without a status filter.
     */
    @GET("v1/betting/mines-social/games")
    suspend fun getMinesSocialPastGames(@Query("status") status: String? = null): Response<List<MinesPastGameResponse>>

    @GET("v1/betting/mines-social/top-bets")
	suspend fun getMinesSocialTop25Players(): Response<List<MinesTopPlayerResponse>>

    /**
     * Paged list; the details of one entry come from getMinesSocialCheckoutDetails.
     */
    @GET("v1/betting/mines-social/checkouts")
    suspend fun getMinesSocialCheckouts(@Query("page")  page: Int, @Query("size") pageSize: Int): Response<MinesCheckoutResponse>

    @GET("v1/betting/mines-social/checkouts/{id}")
    suspend fun getMinesSocialCheckoutDetails(@Path("id") id: String): Response<MinesCheckoutDetailsResponse>

    /**
     * Keno configuration is under v1, the checkout list and top bets under v3, and checkout
     * creation and bet details under v2. All of them must resolve against the one base URL.
     */
    @GET("v1/betting/keno/game-configurations/my")
    suspend fun getKenoConfiguration(): Response<KenoConfigurationResponse>

    /**
     * sortBy is non-null, so it is sent on every page request along with page and size.
     */
    @GET("v3/betting/keno/checkouts")
    suspend fun getKenoPastCheckouts(
        @Query("page")  page: Int,
        @Query("size") pageSize: Int,
        @Query("sortBy") sortBy: String): Response<KenoPastCheckoutsResponse>

    /**
     * This checkout id is an Int, while getKenoBetTransactionDetails takes a String id.
     */
    @GET("v3/betting/keno/checkouts/{id}")
	suspend fun getKenoPastCheckout(@Path("id") checkoutId: Int): Response<KenoCheckoutResponse>

	/**
	 * Places keno bets by posting the KenoBetsRequest body.
	 */
	@POST("v2/betting/keno/checkouts")
	suspend fun playKeno(@Body request: KenoBetsRequest): Response<KenoBetsResponse>

    /**
     * Starts with a slash, so it resolves from the host root.
     */
    @GET("/v3/betting/keno/checkouts/top-bets")
	suspend fun getKenoTopBets(): Response<List<KenoTopBetsResponse>>

    /**
     * Returns a list of bet details for one checkout from the route ending in /my.
     */
    @GET("v2/betting/keno/checkouts/{id}/bets/my")
    suspend fun getKenoBetTransactionDetails(@Path("id") id: String): Response<List<KenoBetDetailsResponse>>

    /**
     * Configuration and play for this pair go to grandou routes using BigSix model types. The
     * grandou checkout and top-bet reads below use Grandou model types.
     */
    @GET("v1/betting/grandou/game-configurations/my")
	suspend fun getBigSixConfiguration(): Response<BigSixConfigurationResponse>

    @POST("v1/betting/grandou/checkouts")
	suspend fun playBigSix(@Body request: BigSixBetsRequest): Response<BigSixBetResponse>

    /**
     * Starts with a slash, like the top-bets route after it; the configuration, play and details
     * routes do not.
     */
    @GET("/v1/betting/grandou/checkouts")
	suspend fun getGrandouCheckouts(
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("sortBy") sortBy: String): Response<GrandouCheckoutsResponse>

    @GET("/v1/betting/grandou/checkouts/top-bets")
    suspend fun getGrandouTopBets(): Response<List<GrandouTopBetResponse>>

    @GET("v1/betting/grandou/checkouts/{id}/my")
    suspend fun getBigSixBetTransactionDetails(@Path("id") id: String): Response<BigSixBetDetailsResponse>

    /**
     * Dominoes configuration is a list from a route without /my.
     */
    @GET("v1/betting/dominoes/game-configurations")
    suspend fun getDominoesConfiguration(): Response<List<DominoesConfigurationResponse>>

    /**
     * Paged dominoes checkouts. One entry's details come from getDominoesCheckoutDetails with a
     * String id.
     */
    @GET("v1/betting/dominoes/checkouts")
    suspend fun getDominoesCheckouts(
        @Query("page")  page: Int,
        @Query("size") pageSize: Int): Response<DominoesCheckoutResponse>

    @GET("v1/betting/dominoes/checkouts/{id}")
    suspend fun getDominoesCheckoutDetails(@Path("id") id: String): Response<DominoesCheckoutDetailsResponse>

    @GET("v1/betting/dominoes/top-bets")
	suspend fun getDominoesTop25Players(): Response<List<DominoesTop25BetResponse>>

    /**
     * Roulette and mini-roulette use identical request and response types and mirror each other's
     * routes. Code can switch between them just by choosing which three methods to call.
     */
    @GET("v1/betting/roulette/game-configurations/my")
	suspend fun getRouletteConfiguration(): Response<RouletteConfigurationResponse>

    @POST("v1/betting/roulette/checkouts")
	suspend fun playRoulette(@Body request: RouletteBetsRequest): Response<RouletteBetResponse>

    @GET("v1/betting/roulette/checkouts/{id}/my")
    suspend fun getRouletteBetTransactionDetails(@Path("id") id: String): Response<RouletteBetDetailsResponse>

    /**
     * Mini-roulette configuration parses into the same RouletteConfigurationResponse as roulette.
     */
    @GET("v1/betting/mini-roulette/game-configurations/my")
	suspend fun getMiniRouletteConfiguration(): Response<RouletteConfigurationResponse>

    @POST("v1/betting/mini-roulette/checkouts")
	suspend fun playMiniRoulette(@Body request: RouletteBetsRequest): Response<RouletteBetResponse>

    @GET("v1/betting/mini-roulette/checkouts/{id}/my")
    suspend fun getMiniRouletteBetTransactionDetails(@Path("id") id: String): Response<RouletteBetDetailsResponse>

    /**
     * Crash and crash-cup routes come in pairs with the same model types; only the route prefix
     * differs.
     */
    @GET("v1/betting/crash/game-configurations")
	suspend fun getCrashGameConfiguration(): Response<WoulibConfigurationResponse>

    @GET("v1/betting/crash-cup/game-configurations")
	suspend fun getCrashCupGameConfiguration(): Response<WoulibConfigurationResponse>

    /**
     * status defaults to PENDING and is sent even when omitted. The past-games calls differ: their
     * null default drops the filter.
     */
    @GET("v1/betting/crash/bets")
    suspend fun getCrashGameBets(@Query("status") status: String = "PENDING"): Response<List<WoulibBetResponse>>

    @GET("v1/betting/crash-cup/bets")
    suspend fun getCrashCupGameBets(@Query("status") status: String = "PENDING"): Response<List<WoulibBetResponse>>

    @GET("v1/betting/crash/games")
    suspend fun getCrashPastGames(@Query("status") status: String? = null): Response<List<WoulibPastGamesResponse>>

    @GET("v1/betting/crash-cup/games")
    suspend fun getCrashCupPastGames(@Query("status") status: String? = null): Response<List<WoulibPastGamesResponse>>

    /**
     * Only crash-cup has a payment-account route; the leading slash resolves it from the host
     * root.
     */
    @GET("/v1/betting/crash-cup/payment-account")
    suspend fun getCrashPaymentAccount(): Response<CrashGamePaymentAccount>

    /**
     * Starts with a slash and is paged; the crash-cup counterpart below has the same shape.
     */
    @GET("/v1/betting/crash/checkouts")
    suspend fun getCrashMyBets(
        @Query("page") page: Int,
        @Query("size") pageSize: Int): Response<CrashCheckoutResponse>

    /**
     * size defaults to 1000 and is sent on every call that omits it. There is no page parameter,
     * so one request returns the whole response.
     */
    @GET("/v1/betting/crash-cup/leaderboard")
    suspend fun getCrashCupLeaderboard(@Query("size") size: Int = 1000): Response<CrashLeaderboardResponse>

    @GET("/v1/betting/crash-cup/checkouts")
    suspend fun getCrashCupMyBets(
        @Query("page") page: Int,
        @Query("size") pageSize: Int): Response<CrashCheckoutResponse>

    /**
     * Crash and crash-cup top bets both use the common TopBetResponse type.
     */
    @GET("v1/betting/crash/checkouts/top-bets")
    suspend fun getCrashTop25Players(): Response<List<TopBetResponse>>

    @GET("v1/betting/crash-cup/checkouts/top-bets")
    suspend fun getCrashCupTop25Players(): Response<List<TopBetResponse>>

    /**
     * The String id is URL-encoded into the path; crash-cup details use the same result type.
     */
    @GET("v1/betting/crash/checkouts/{id}")
	suspend fun getCrashCheckoutDetails(@Path("id") id: String): Response<WoulibCheckoutDetailsResponse>

    @GET("v1/betting/crash-cup/checkouts/{id}")
    suspend fun getCrashCupCheckoutDetails(@Path("id") id: String): Response<WoulibCheckoutDetailsResponse>

    /**
     * Dice-roll routes sit under crownandanchor. This route and the next three start with a slash;
     * the details route does not.
     */
    @GET("/v1/betting/crownandanchor/game-configurations")
	suspend fun getDiceRollConfigurations(): Response<List<DiceRollConfigurationResponse>>

    /**
     * status=ENDED is written literally in the relative URL, which Retrofit allows, so this call
     * cannot ask for any other status.
     */
    @GET("/v1/betting/crownandanchor/games?status=ENDED")
	suspend fun getDiceRollGamesHistory(): Response<List<DiceRollGamesResponse>>

    /**
     * sortBy is non-null and always sent with page and size.
     */
    @GET("/v1/betting/crownandanchor/checkouts")
    suspend fun getDiceRollPastCheckouts(
        @Query("page")  page: Int,
        @Query("size") pageSize: Int,
        @Query("sortBy") sortBy: String): Response<DiceRollPastCheckoutsResponse>

    @GET("/v1/betting/crownandanchor/top-bets")
	suspend fun getDiceRollTopBets(): Response<List<DiceRollTopBetResponse>>

    @GET("v1/betting/crownandanchor/checkouts/{id}")
	suspend fun getDiceRollCheckoutDetails(@Path("id") id: String): Response<DiceRollCheckoutDetailsResponse>

    /**
     * HiLo configuration is a single object from a /my route.
     */
    @GET("v1/betting/hilo/game-configurations/my")
	suspend fun getHiLoConfiguration(): Response<HiLoConfigurationResponse>

    /**
     * A null status is omitted, so the default call requests games without a status filter.
     */
    @GET("v1/betting/hilo/games")
    suspend fun getHiLoPastGames(@Query("status") status: String? = null): Response<List<HiloPastGameResponse>>

	@GET("v1/betting/hilo/checkouts/top-bets")
	suspend fun getHiLoTop25Players(): Response<List<HiLoTop25BetResponse>>

    @GET("v1/betting/hilo/checkouts")
    suspend fun getHiLoCheckouts(
        @Query("page") page: Int,
        @Query("size") pageSize: Int): Response<HiLoCheckoutResponse>

    @GET("v1/betting/hilo/checkouts/{id}")
    suspend fun getHiLoCheckoutDetails(@Path("id") id: String): Response<HiLoCheckoutDetailsResponse>

    /**
     * Slots configuration is a single object from a /my route.
     */
    @GET("v1/betting/slots/game-configurations/my")
	suspend fun getSlotsGameConfiguration(): Response<SlotsConfigurationsResponse>

    @POST("v1/betting/slots/checkouts")
    suspend fun checkoutSlots(@Body request: SlotsCheckoutRequest): Response<SlotsCheckoutResponse>

    /**
     * gameId is required and always sent, so past checkouts are listed per game.
     */
    @GET("v1/betting/slots/checkouts")
    suspend fun getSlotsPastCheckouts(
        @Query("gameId")  gameId: String,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("sortBy") sortBy: String): Response<SlotsPastCheckoutsResponse>

    /**
     * Top bets here are paged and per game, unlike every other game's top-bet route in this
     * interface, which takes no parameters.
     */
    @GET("v1/betting/slots/checkouts/top-bets")
    suspend fun getSlotsTopBets(
        @Query("gameId")  gameId: String,
        @Query("page") page: Int,
        @Query("size") pageSize: Int): Response<List<SlotsTopBetResponse>>

    @GET("v1/betting/slots/checkouts/{id}")
    suspend fun getSlotsCheckoutDetails(@Path("id") id: String): Response<SlotsCheckoutDetailsResponse>

    @GET("v1/betting/poker/game-configurations/my")
	suspend fun getPokerConfiguration(): Response<PokerConfigurationResponse>

    /**
     * Live draws come from the v4 lotteries route as a list of DrawConfigResponse.
     */
    @GET("v4/betting/lotteries/live-draws")
    suspend fun getLiveDraws(): Response<List<DrawConfigResponse>>

    /**
     * GET and POST share this route: the GET takes nothing, while getLotteryReverseRecommendation
     * posts a RecommendationCheckoutRequest. Both return LotteryRecommendationResponse.
     */
    @GET("v3/betting/live-draw/checkout/recommendation")
	suspend fun getLotteryRecommendation(): Response<LotteryRecommendationResponse>

    @POST("v3/betting/live-draw/checkout/recommendation")
    suspend fun getLotteryReverseRecommendation(@Body request: RecommendationCheckoutRequest): Response<LotteryRecommendationResponse>

    /**
     * Tirajplus recommendations use v5 and tirajmix v4, matching the version of each one's
     * checkout routes.
     */
    @GET("v5/betting/lotteries/checkouts/tirajplus/recommendation")
	suspend fun getMarriagePlusRecommendation(): Response<MarriagePlusRecommendationResponse>


	@GET("v4/betting/lotteries/checkouts/tirajmix/recommendation")
	suspend fun getTirajMixRecommendation(): Response<TirajMixRecommendationResponse>

	/**
	 * This recommendation is read from the solo/boost sports route.
	 */
	@GET("v2/betting/sports/checkouts/solo/boost/recommendation")
	suspend fun getLotoFootRecommendation(): Response<LotoFootRecommendationResponse>

    /**
     * The tirajplus checkout takes MarriagePlusCheckoutRequest from the tirajplus model package.
     * Its details come from getTirajPlusCheckout.
     */
    @POST("v5/betting/lotteries/checkouts/tirajplus")
    suspend fun checkoutMarriagePlus(@Body request: MarriagePlusCheckoutRequest): Response<MarriagePlusCheckoutResponse>

    @GET("v5/betting/lotteries/checkouts/tirajplus/{id}")
    suspend fun getTirajPlusCheckout(@Path("id") id: String): Response<MarriagePlusCheckoutDetailsResponse>

    @GET("v4/betting/lotteries/checkouts/tirajmix/{id}")
    suspend fun getTirajMixCheckout(@Path("id") id: String): Response<TirajMixCheckoutDetailsResponse>

    /**
     * Same history parameter shape as the sports lists: nullable filters are omitted when null,
     * and userId, page and size are always sent.
     */
    @GET("v5/betting/lotteries/checkouts/tirajplus/live")
    suspend fun getTirajPlusLiveCheckouts(
        @Query("userId") userId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("orderBy") orderBy: String?,
        @Query("sortBy") sortBy: String?): Response<MarriagePlusMyBetsResponse>

    @GET("v5/betting/lotteries/checkouts/tirajplus/past")
    suspend fun getTirajPlusPastCheckouts(
        @Query("userId") userId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("orderBy") orderBy: String?,
        @Query("sortBy") sortBy: String?): Response<MarriagePlusMyBetsResponse>

    /**
     * The tirajmix live list mirrors the tirajplus lists but uses v4 and TirajMixMyBetsResponse.
     */
    @GET("v4/betting/lotteries/checkouts/tirajmix/live")
    suspend fun getTirajMixLiveCheckouts(
        @Query("userId") userId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("orderBy") orderBy: String?,
        @Query("sortBy") sortBy: String?): Response<TirajMixMyBetsResponse>

    @GET("v4/betting/lotteries/checkouts/tirajmix/past")
    suspend fun getTirajMixPastCheckouts(
        @Query("userId") userId: Long,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("orderBy") orderBy: String?,
        @Query("sortBy") sortBy: String?): Response<TirajMixMyBetsResponse>

    /**
     * The tirajmix checkout; its details come from getTirajMixCheckout with a String id.
     */
    @POST("v4/betting/lotteries/checkouts/tirajmix")
    suspend fun checkoutTirajMix(@Body request: TirajMixCheckoutRequest): Response<TirajMixCheckoutResponse>

    /**
     * Posts the multi-lottery checkout to live-draw. The recommendation routes above are sub-paths
     * of this one.
     */
    @POST("v3/betting/live-draw/checkout")
	suspend fun sendCheckoutAsync(@Body checkout: BetsMultiLotteryCheckoutRequest): Response<MultiLotteryCheckoutStatusResponse>

    /**
     * ids is a List, so [1, 2] gives ids=1&ids=2, and an empty list sends no ids parameter at all.
     * The result is a list of status entries.
     */
    @GET("v2/betting/sports/checkouts/status")
	suspend fun getCheckoutStatus(@Query("ids") ids: List<Long>): Response<List<SoccerCheckoutStatusResponse>>


}
