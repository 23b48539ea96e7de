/*
 * Declares the app's network contract as one interface of suspend functions, each returning an
 * ApiResult that wraps a typed response model. Callers get success or failure and the payload back
 * in one value. Methods fall into families that share a shape: configuration getters, checkout or
 * play calls that take a request object, paged history queries, and detail lookups by id. Many
 * games reuse the same request and response types, so the method the caller picks often matters
 * more than the model it passes.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.auth.api.model.UserPushNotificationResponse
import com.belbetec.common.api.ApiResult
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
import com.belbetec.playerapp.base.api.model.CrashGameType
import com.belbetec.playerapp.base.api.model.CreateReceiptsRequest
import com.belbetec.playerapp.base.api.model.CreateReceiptsResponse
import com.belbetec.playerapp.base.api.model.LocationResponse
import com.belbetec.playerapp.base.api.model.LotteryResultsResponse
import com.belbetec.playerapp.base.api.model.MBGameResponse
import com.belbetec.playerapp.base.api.model.MultiLotteryCheckoutStatusResponse
import com.belbetec.playerapp.base.api.model.MyBetsResponse
import com.belbetec.playerapp.base.api.model.ReceiptNumberRequest
import com.belbetec.playerapp.base.api.model.ReceiptNumberResponse
import com.belbetec.playerapp.base.api.model.RemittanceResponse
import com.belbetec.playerapp.base.api.model.TransactionRequest
import com.belbetec.playerapp.base.api.model.TransactionsResponse
import com.belbetec.playerapp.base.api.model.app.FeedbackSubject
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
import com.belbetec.playerapp.base.api.model.woulib.WoulibBetResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibConfigurationResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibPastGamesResponse
import com.belbetec.playerapp.base.api.period.PeriodHolder

import java.math.BigDecimal

import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every member is a suspend function, so each call must be made from a coroutine or another
 * suspend function; no member returns anything other than an ApiResult.
 */
interface ApiRepository {

    suspend fun getSportsPresets(): ApiResult<List<PresetBetConfigurationResponse>>
    /**
     * sportGroupId is required, while eventGroupId is nullable and may be omitted; both filter
     * lists are non-null, so a caller with no market or odd filter must pass an empty list rather
     * than null.
     */
    suspend fun getFixtures(
        sportGroupId: String,
        eventGroupId: String?,
        marketFilterIds: List<String>,
        oddFilterId: List<String>,
    ): ApiResult<List<SportEventResponse>>

    /**
     * Looks up a single fixture by an Int id and returns the same SportEventResponse shape that
     * getFixtures returns in a list, so one model serves both the list and the detail screens.
     */
    suspend fun getFixtureById(id: Int): ApiResult<SportEventResponse>
    /**
     * Two separate version checks: this one returns an AppUpdateResponse, while
     * getMinimumSupportedVersion below returns a MinVersionResponse, so a caller wanting both must
     * make two calls.
     */
    suspend fun checkForUpdates(): ApiResult<AppUpdateResponse>
    suspend fun getMinimumSupportedVersion(): ApiResult<MinVersionResponse>
    suspend fun getSoccerConfiguration(): ApiResult<SoccerConfigurationResponse>
    suspend fun getSoccerGroups(): ApiResult<List<SportEventGroupPlayerResponse>>
    /**
     * Places a solo soccer checkout; its status can later be polled in bulk through
     * getCheckoutStatus using Long ids.
     */
    suspend fun checkoutSoccer(request: SoccerCheckoutRequest): ApiResult<SoccerCheckoutResponse>
    /**
     * Takes a list of checkout ids and returns a list of statuses, so several pending checkouts
     * can be checked in one round trip instead of one call each.
     */
    suspend fun getCheckoutStatus(ids: List<Long>): ApiResult<List<SoccerCheckoutStatusResponse>>
    /**
     * Flex options and insurance status are both queried with their own request objects before or
     * alongside checkoutSoccerCombo, which takes a separate SoccerComboCheckoutRequest.
     */
    suspend fun getSportsFlexOptions(request: SoccerComboFlexOptionRequest): ApiResult<SoccerComboFlexOptionResponse>
    suspend fun checkoutSoccerCombo(request: SoccerComboCheckoutRequest): ApiResult<SoccerComboCheckoutResponse>
    suspend fun getSoccerComboInsuranceStatus(request: SoccerComboInsuranceRequest): ApiResult<SoccerComboInsuranceResponse>
    /**
     * The combo and solo detail lookups take a String id, while the cash-out calls below take Long
     * ids, so callers holding one form must convert before switching between them.
     */
    suspend fun getSoccerComboCheckoutDetails(id: String): ApiResult<SoccerComboCheckoutDetailsResponse>
    suspend fun getSoccerSoloCheckoutDetails(id: String): ApiResult<SoccerSoloCheckoutDetailsResponse>
    /**
     * The payload type is nullable, so a successful result may still carry no details; callers
     * must handle null as well as failure.
     */
    suspend fun cashOutSoccerComboBet(checkoutId: Long): ApiResult<SoccerComboCheckoutDetailsResponse?>
    /**
     * Both the booster checkout and its detail lookup wrap nullable payloads, so success does not
     * guarantee a body.
     */
    suspend fun checkoutSoccerBooster(request: SoccerBoosterCheckoutRequest): ApiResult<SoccerBoosterCheckoutResponse?>
    suspend fun getSoccerBoosterCheckoutDetails(id: String): ApiResult<SoccerBoosterCheckoutDetailsResponse?>
    suspend fun getSoccerBoosterLotteryConfigurations(): ApiResult<List<SoccerBoosterDrawsConfigResponse>>
    /**
     * All the period-based history queries share this parameter order: a CheckoutType, then a
     * PeriodHolder for the time range, then page and pageSize.
     */
    suspend fun getSoccerSoloCheckoutsAsync(
        checkoutType: CheckoutType,
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int,
    ): ApiResult<SoccerSoloMyBetsResponse>

    /**
     * Only paged, with no period or checkout type, unlike the history queries around it.
     */
    suspend fun getNextDrawCheckoutsAsync(page: Int, pageSize: Int): ApiResult<MyBetsResponse>

    /**
     * Takes a period but no CheckoutType and returns the same MyBetsResponse as
     * getNextDrawCheckoutsAsync, so one list model covers both upcoming and past draws.
     */
    suspend fun getCheckoutHistoryAsync(
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int,
    ): ApiResult<MyBetsResponse>

    suspend fun getSoccerComboCheckoutsAsync(
        checkoutType: CheckoutType,
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int,
    ): ApiResult<SoccerComboMyBetsResponse>

    suspend fun getSoccerBoosterCheckoutsAsync(
        checkoutType: CheckoutType,
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int,
    ): ApiResult<SoccerBoosterMyBetsResponse>

    suspend fun getTirajMixCheckoutsAsync(
        checkoutType: CheckoutType,
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int,
    ): ApiResult<TirajMixMyBetsResponse>

    suspend fun getTirajPlusCheckoutsAsync(
        checkoutType: CheckoutType,
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int,
    ): ApiResult<MarriagePlusMyBetsResponse>

    /**
     * TirajMix and TirajPlus detail lookups take String ids, while getCheckoutsDetailsAsync below
     * takes a Long checkoutId.
     */
    suspend fun getTirajMixCheckout(id: String): ApiResult<TirajMixCheckoutDetailsResponse>

    suspend fun getTirajPlusCheckout(id: String): ApiResult<MarriagePlusCheckoutDetailsResponse>

    suspend fun getCheckoutsDetailsAsync(checkoutId: Long): ApiResult<CheckoutDetailsResponse>

    /**
     * The lookup by bet transaction returns CheckoutDetailsResponse, but the lookup by win
     * transaction returns CheckoutHistoryDetailsResponse, so the caller must know which kind of
     * transaction id it holds to know which model comes back.
     */
    suspend fun getCheckoutHistoryByBetTransactionId(transactionId: Long): ApiResult<CheckoutDetailsResponse>

    suspend fun getCheckoutHistoryByWinTransactionId(transactionId: Long): ApiResult<CheckoutHistoryDetailsResponse>

    /**
     * The three receipt-creation variants share the same request and response types and differ
     * only by name, so the caller picks the variant that matches the game.
     */
    suspend fun betCreateReceipts(
        @Body createReceiptRequest: CreateReceiptsRequest,
    ): ApiResult<CreateReceiptsResponse>

    suspend fun betCreateReceiptsMarriagePlus(
        @Body createReceiptRequest: CreateReceiptsRequest,
    ): ApiResult<CreateReceiptsResponse>

    suspend fun betCreateReceiptsTirajMix(
        @Body createReceiptRequest: CreateReceiptsRequest,
    ): ApiResult<CreateReceiptsResponse>

    /**
     * Voiding and confirming share ConfirmReceiptsRequest; voiding returns Unit, so its result
     * carries only success or failure, while confirming returns one response per confirmed
     * receipt.
     */
    suspend fun voidReceipts(request: ConfirmReceiptsRequest): ApiResult<Unit>

    suspend fun confirmReceipts(request: ConfirmReceiptsRequest): ApiResult<List<ConfirmReceiptsResponse>>

    /**
     * Both receipt lookups take a ReceiptNumberRequest; this one returns the bet receipt itself,
     * while betReceiptsAuthorize returns a ReceiptNumberResponse.
     */
    suspend fun betReceipts(receiptNumberRequest: ReceiptNumberRequest): ApiResult<BetReceiptResponse>

    suspend fun betReceiptsAuthorize(receiptNumberRequest: ReceiptNumberRequest): ApiResult<ReceiptNumberResponse>

    /**
     * Takes no argument and returns the same CheckoutDetailsResponse as the id-based detail
     * lookups.
     */
    suspend fun getLastTicketAsync(): ApiResult<CheckoutDetailsResponse>

    suspend fun getPushNotificationsConfigAsync(): ApiResult<UserPushNotificationResponse>

    /**
     * Returns the updated UserPushNotificationResponse, the same type the config getter returns,
     * so the caller can refresh its state from the response without a second fetch.
     */
    suspend fun updatePushNotificationsStatus(enabled: Boolean): ApiResult<UserPushNotificationResponse>

    /**
     * Needs both the checkout id and the bet id, so a single bet inside a checkout is cashed out;
     * like the combo cash-out, the payload may be null on success.
     */
    suspend fun cashOutSoccerBet(
        checkoutId: Long,
        betId: Long,
    ): ApiResult<SoccerSoloCheckoutDetailsResponse?>

    suspend fun getLotteries(): ApiResult<List<LotteryResponse>>
    suspend fun getLotteryConfiguration(): ApiResult<LotteryConfigurationResponse>
    suspend fun getLotteryRecommendation(): ApiResult<LotteryRecommendationResponse>
    /**
     * Returns the same LotteryRecommendationResponse as the plain recommendation but is driven by
     * a RecommendationCheckoutRequest the caller supplies.
     */
    suspend fun getLotteryReverseRecommendation(request: RecommendationCheckoutRequest): ApiResult<LotteryRecommendationResponse>
    suspend fun getLotoFootRecommendation(): ApiResult<LotoFootRecommendationResponse>
    suspend fun getMarriagePlusRecommendation(): ApiResult<MarriagePlusRecommendationResponse>
    suspend fun getTirajMixRecommendation(): ApiResult<TirajMixRecommendationResponse>
    /**
     * Paged by lotteryId; the Long id matches the lottery whose results are wanted.
     */
    suspend fun getWinningNumbersByLottery(
        lotteryId: Long,
        page: Int,
        pageSize: Int,
    ): ApiResult<LotteryResultsResponse>

    suspend fun getLiveDraws(): ApiResult<List<DrawConfigResponse>>
    /**
     * Sends one multi-lottery checkout and returns its status model rather than the checkout
     * details.
     */
    suspend fun sendCheckout(checkout: BetsMultiLotteryCheckoutRequest): ApiResult<MultiLotteryCheckoutStatusResponse>
    /**
     * Returns Unit, so only success or failure is reported and no updated balance comes back.
     */
    suspend fun transferPoints(
        transactionRequest: TransactionRequest,
    ): ApiResult<Unit>

    /**
     * Takes a code string and returns the updated PlayerResponse.
     */
    suspend fun extendPlayerToAgent(code: String): ApiResult<PlayerResponse>

    /**
     * Both agent lists use LocationResponse, so player agents and remittance agents share one
     * model.
     */
    suspend fun getAllPlayerAgents(): ApiResult<List<LocationResponse>>

    suspend fun getAllRemittanceAgents(): ApiResult<List<LocationResponse>>

    /**
     * Needs all three arguments; the subject is a FeedbackSubject value, not free text, and the
     * result carries no payload.
     */
    suspend fun sendFeedback(
        email: String,
        message: String,
        subject: FeedbackSubject,
    ): ApiResult<Unit>

    suspend fun getBingoConfiguration(): ApiResult<List<BingoConfigurationResponse>>

    suspend fun getBingoTop25Players(): ApiResult<List<BingoTop25BetResponse>>

    /**
     * cardsFilter defaults to ALL; Kotlin does not let an implementing class re-declare this
     * default, so callers that omit it get ALL whatever the implementation.
     */
    suspend fun getBingoCards(
        page: Int,
        size: Int,
        cardsFilter: BingoCardFilterType = BingoCardFilterType.ALL,
    ): ApiResult<BingoCardResponse>

    /**
     * Paged Bingo checkouts; details for one entry are fetched by a String id through
     * getBingoCheckoutDetails.
     */
    suspend fun getBingoCheckouts(
        page: Int,
        pageSize: Int,
    ): ApiResult<BingoCheckoutResponse>

    suspend fun getBingoCheckoutDetails(id: String): ApiResult<BingoCheckoutDetailsResponse>

    suspend fun getSlotsConfiguration(): ApiResult<SlotsConfigurationsResponse>

    /**
     * Top bets for Slots are scoped by gameId and paged, unlike the unpaged top-bet lists of Keno,
     * Grandou and Dice Roll.
     */
    suspend fun getSlotsTopBets(
        gameId: String,
        page: Int,
        pageSize: Int,
    ): ApiResult<List<SlotsTopBetResponse>>

    /**
     * The Query annotation names the page size key "size", not "pageSize", for anything that reads
     * these annotations; sortBy defaults to "created", and implementations cannot re-declare that
     * default.
     */
    suspend fun getSlotsPastCheckouts(
        @Query("gameId") gameId: String,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("sortBy") sortBy: String = "created",
    ): ApiResult<SlotsPastCheckoutsResponse>

    /**
     * The id is marked as a path value for anything that reads the Path annotation.
     */
    suspend fun getSlotsCheckoutDetails(@Path("id") id: String): ApiResult<SlotsCheckoutDetailsResponse>

    suspend fun checkoutSlots(request: SlotsCheckoutRequest): ApiResult<SlotsCheckoutResponse>

    suspend fun checkoutMarriagePlus(request: MarriagePlusCheckoutRequest): ApiResult<MarriagePlusCheckoutResponse>

    suspend fun checkoutTirajMix(request: TirajMixCheckoutRequest): ApiResult<TirajMixCheckoutResponse>

    /**
     * The four remittance requests share one signature, an amount as BigDecimal and an account
     * number, and all return RemittanceResponse; the method chosen selects the channel.
     */
    suspend fun requestRemittance(
        amount: BigDecimal,
        accountNumber: String,
    ): ApiResult<RemittanceResponse>

    suspend fun requestMonCash(
        amount: BigDecimal,
        accountNumber: String,
    ): ApiResult<RemittanceResponse>

    suspend fun requestNatcash(
        amount: BigDecimal,
        accountNumber: String,
    ): ApiResult<RemittanceResponse>

    suspend fun requestNupeye(
        amount: BigDecimal,
        accountNumber: String,
    ): ApiResult<RemittanceResponse>

    /**
     * Looks up one remittance by a String transaction id and returns the same RemittanceResponse
     * type that the request methods produce.
     */
    suspend fun getRemittanceTransaction(transactionId: String): ApiResult<RemittanceResponse>

    //region PAYMENT APIs
    suspend fun purchasePointsViaHPay(
        request: HPayPaymentRequest
    ): ApiResult<HPayPaymentResponse>

    /**
     * HPay and TransferPam each have a purchase and a withdraw call with their own request and
     * response types; MonCash Web has only a purchase call here.
     */
    suspend fun withdrawViaHPay(
        request: HPayWithdrawRequest
    ): ApiResult<HPayWithdrawResponse>

    suspend fun purchasePointsViaTransferPam(
        request: TransferPamPaymentRequest
    ): ApiResult<TransferPamPaymentResponse>

    suspend fun withdrawViaTransferPam(
        request: TransferPamWithdrawRequest
    ): ApiResult<TransferPamWithdrawResponse>

    suspend fun purchasePointsViaMonCashWeb(
        request: MonCashWebPaymentRequest
    ): ApiResult<MonCashWebPaymentResponse>
    //endregion

    suspend fun getMiniRouletteConfiguration(): ApiResult<RouletteConfigurationResponse>

    /**
     * Mini Roulette and Roulette share the configuration, request, response and detail types, so
     * the method chosen, not the model, decides which game is played.
     */
    suspend fun playMiniRoulette(request: RouletteBetsRequest): ApiResult<RouletteBetResponse>

    suspend fun getMiniRouletteBetTransactionDetails(id: String): ApiResult<RouletteBetDetailsResponse>

    suspend fun getRouletteConfiguration(): ApiResult<RouletteConfigurationResponse>

    suspend fun playRoulette(request: RouletteBetsRequest): ApiResult<RouletteBetResponse>

    suspend fun getRouletteBetTransactionDetails(id: String): ApiResult<RouletteBetDetailsResponse>

    suspend fun getBigSixConfiguration(): ApiResult<BigSixConfigurationResponse>

    suspend fun playBigSix(request: BigSixBetsRequest): ApiResult<BigSixBetResponse>

    /**
     * Returns BigSixBetDetailsResponse, the same detail model used with playBigSix above.
     */
    suspend fun getGrandouBetTransactionDetails(id: String): ApiResult<BigSixBetDetailsResponse>

    suspend fun getKenoConfiguration(): ApiResult<KenoConfigurationResponse>

    suspend fun playKeno(request: KenoBetsRequest): ApiResult<KenoBetsResponse>

    /**
     * Unlike the other detail lookups, this returns a list of detail entries for one id.
     */
    suspend fun getKenoBetTransactionDetails(id: String): ApiResult<List<KenoBetDetailsResponse>>

    suspend fun getKenoTopBets(): ApiResult<List<KenoTopBetsResponse>>

    /**
     * sortBy defaults to "created"; implementations cannot re-declare the default, so callers that
     * omit it always send "created".
     */
    suspend fun getKenoPastCheckouts(
        page: Int,
        pageSize: Int,
        sortBy: String = "created"
    ): ApiResult<KenoPastCheckoutsResponse>

    /**
     * Takes an Int checkoutId, while most other game detail lookups take a String id.
     */
    suspend fun getKenoPastCheckout(checkoutId: Int): ApiResult<KenoCheckoutResponse>

    /**
     * Player and PS transaction reports take the same playerId and paging, but different filter
     * types and return different report models.
     */
    suspend fun getPlayerAllTransactions(
        filter: TransactionsFilter,
        playerId: Long,
        page: Int,
        pageSize: Int
    ): ApiResult<TransactionsResponse>

    /**
     * Takes only a transaction id and returns the same TransactionsResponse as the player report.
     */
    suspend fun getSimilarTransactions(transactionId: Long): ApiResult<TransactionsResponse>

    suspend fun getPSAllTransactions(
        filter: PSTransactionsFilter,
        playerId: Long,
        page: Int,
        pageSize: Int
    ): ApiResult<PSTransactionsReport>

    suspend fun getGrandouTopBets(): ApiResult<List<GrandouTopBetResponse>>

    /**
     * sortBy defaults to "created", fixed by the interface for every implementation.
     */
    suspend fun getGrandouCheckouts(
        page: Int,
        pageSize: Int,
        sortBy: String = "created"
    ): ApiResult<GrandouCheckoutsResponse>

    suspend fun getDominoesConfiguration(): ApiResult<List<DominoesConfigurationResponse>>

    suspend fun getDominoesTop25Players(): ApiResult<List<DominoesTop25BetResponse>>

    suspend fun getDominoesCheckouts(
        page: Int,
        pageSize: Int,
    ): ApiResult<DominoesCheckoutResponse>

    suspend fun getDominoesCheckoutDetails(id: String): ApiResult<DominoesCheckoutDetailsResponse>

    /**
     * Takes no game type, so one payment account is returned for the crash games, while the calls
     * below are scoped by CrashGameType.
     */
    suspend fun getCrashPaymentAccount(): ApiResult<CrashGamePaymentAccount>


    /**
     * Each crash-game call takes a CrashGameType, so one set of methods serves every crash game
     * and the argument selects which one; the responses use the Woulib models and the shared
     * TopBetResponse.
     */
    suspend fun getCrashTop25Players(gameType: CrashGameType): ApiResult<List<TopBetResponse>>

    suspend fun getCrashGameConfiguration(gameType: CrashGameType): ApiResult<WoulibConfigurationResponse>

    suspend fun getCrashGamePastGames(gameType: CrashGameType): ApiResult<List<WoulibPastGamesResponse>>

    /**
     * Paged crash checkouts for the given game type.
     */
    suspend fun getCrashCheckouts(
        gameType: CrashGameType,
        page: Int,
        pageSize: Int,
    ): ApiResult<CrashCheckoutResponse>

    suspend fun getCrashGameBets(gameType: CrashGameType): ApiResult<List<WoulibBetResponse>>

    /**
     * Needs both the game type and a String id, since the same id lookup serves every crash game.
     */
    suspend fun getCrashGameCheckoutDetails(
        gameType: CrashGameType,
        id: String
    ): ApiResult<WoulibCheckoutDetailsResponse>

    suspend fun getMinesSocialTop25Players(): ApiResult<List<MinesTopPlayerResponse>>

    suspend fun getMinesSocialConfiguration(): ApiResult<List<MinesSocialConfigurationResponse>>

    /**
     * status defaults to "ENDED"; implementations cannot re-declare it, so callers that omit it
     * always ask for ended games.
     */
    suspend fun getMinesSocialPastGames(status: String = "ENDED"): ApiResult<List<MinesPastGameResponse>>

    suspend fun getMinesSocialCheckouts(
        page: Int,
        pageSize: Int,
    ): ApiResult<MinesCheckoutResponse>

    suspend fun getMinesSocialCheckoutDetails(id: String): ApiResult<MinesCheckoutDetailsResponse>

    /**
     * Adding and removing a favourite both return BingoFavouriteCardResponse, so the caller can
     * update the card's state from either result.
     */
    suspend fun addCardAsFavourite(cardId: String): ApiResult<BingoFavouriteCardResponse>

    suspend fun removeCardAsFavourite(cardId: String): ApiResult<BingoFavouriteCardResponse>

    /**
     * Voting configuration is a separate list from getMinesSocialConfiguration above.
     */
    suspend fun getMinesSocialVotingConfiguration(): ApiResult<List<MinesSocialVotingConfigurationResponse>>

    suspend fun getOperators(): ApiResult<List<OperatorResponse>>

    suspend fun getMBGames(): ApiResult<List<MBGameResponse>>

    suspend fun getHiLoTop25Players(): ApiResult<List<HiLoTop25BetResponse>>

    suspend fun getHiLoConfiguration(): ApiResult<HiLoConfigurationResponse>

    /**
     * Paged Hi-Lo checkouts; one entry's details are fetched by String id through
     * getHiLoCheckoutDetails.
     */
    suspend fun getHiLoCheckouts(
        page: Int,
        pageSize: Int,
    ): ApiResult<HiLoCheckoutResponse>

    suspend fun getHiLoCheckoutDetails(id: String): ApiResult<HiLoCheckoutDetailsResponse>

    /**
     * status defaults to "ENDED", fixed by the interface for every implementation.
     */
    suspend fun getHiLoPastGames(status: String = "ENDED"): ApiResult<List<HiloPastGameResponse>>

    suspend fun getPokerConfiguration(): ApiResult<PokerConfigurationResponse>

    suspend fun getDiceRollConfigurations(): ApiResult<List<DiceRollConfigurationResponse>>

    suspend fun getDiceRollTopBets(): ApiResult<List<DiceRollTopBetResponse>>

    /**
     * sortBy defaults to "created"; the default cannot be changed by an implementing class.
     */
    suspend fun getDiceRollPastCheckouts(
        page: Int,
        pageSize: Int,
        sortBy: String = "created"
    ): ApiResult<DiceRollPastCheckoutsResponse>

    suspend fun getDiceRollCheckoutDetails(id: String): ApiResult<DiceRollCheckoutDetailsResponse>

    /**
     * Takes no paging arguments, unlike getDiceRollPastCheckouts.
     */
    suspend fun getDiceRollGamesHistory(): ApiResult<List<DiceRollGamesResponse>>

    /**
     * Returns the full banner list in one call, with no paging or filter.
     */
    suspend fun getBanners(): ApiResult<List<BannerResponse>>
}
