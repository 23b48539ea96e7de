/*
 * Provides the app's ApiRepository on top of ApiRepositoryBase. Most methods wrap one BelbeTecApi
 * call in runApiCall and return the ApiResult it produces. A few methods do more before or after
 * that call. getLiveDraws trims the draw list using a remote config limit. The transaction and
 * checkout history methods turn a PeriodHolder into formatted date strings and take the player id
 * from the current session, using 0 when no profile is loaded. The crash game methods choose
 * between two sets of endpoints based on CrashGameType, and the cup leaderboard is converted into
 * TopBetResponse entries.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.auth.api.model.UserPushNotificationResponse
import com.belbetec.auth.session.SessionManager
import com.belbetec.base.util.TRANSACTION_QUERY_FORMATTER
import com.belbetec.common.api.ApiRepositoryBase
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.LogOutHandler
import com.belbetec.common.api.model.MinVersionResponse
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.api.model.SportEventGroupPlayerResponse
import com.belbetec.common.api.runApiCall
import com.belbetec.common.config.DrawConfigResponse
import com.belbetec.common.config.LotteryResponse
import com.belbetec.common.resources.StringsProvider
import com.belbetec.common.topbet.SlotsTopBetResponse
import com.belbetec.common.topbet.TopBetResponse
import com.belbetec.playerapp.base.api.model.AppUpdateResponse
import com.belbetec.playerapp.base.api.model.BannerResponse
import com.belbetec.playerapp.base.api.model.BetReceiptResponse
import com.belbetec.playerapp.base.api.model.BetsMultiLotteryCheckoutRequest
import com.belbetec.playerapp.base.api.model.ConfirmReceiptsRequest
import com.belbetec.playerapp.base.api.model.ConfirmReceiptsResponse
import com.belbetec.playerapp.base.api.model.CrashGameType
import com.belbetec.playerapp.base.api.model.CreateReceiptsRequest
import com.belbetec.playerapp.base.api.model.CreateReceiptsResponse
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
import com.belbetec.playerapp.base.api.model.app.FeedbackSubject
import com.belbetec.playerapp.base.api.model.bigsix.BigSixBetDetailsResponse
import com.belbetec.playerapp.base.api.model.bigsix.BigSixBetResponse
import com.belbetec.playerapp.base.api.model.bigsix.BigSixBetsRequest
import com.belbetec.playerapp.base.api.model.bigsix.BigSixConfigurationResponse
import com.belbetec.playerapp.base.api.model.bingo.BingoCardFilterType
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollConfigurationResponse
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollGamesResponse
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollPastCheckoutsResponse
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollTopBetResponse
import com.belbetec.playerapp.base.api.model.dominos.DominoesConfigurationResponse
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
import com.belbetec.playerapp.base.api.model.woulib.CrashGamePaymentAccount
import com.belbetec.playerapp.base.api.model.woulib.WoulibBetResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibConfigurationResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibPastGamesResponse
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import java.util.Calendar

/**
 * stringsProvider, moshi and logOutHandler are passed only to the ApiRepositoryBase constructor.
 * api and sessionManager are passed there too and are also kept as overriding properties that this
 * class reads. In this class, only getLiveDraws reads remoteConfigManager.
 */
class ApiRepositoryImpl(
    stringsProvider: StringsProvider,
    override val api: BelbeTecApi,
    override val sessionManager: SessionManager,
    private val remoteConfigManager: RemoteConfigManager,
    moshi: Moshi,
    logOutHandler: LogOutHandler
) : ApiRepositoryBase(stringsProvider, api, sessionManager, moshi, logOutHandler),
    ApiRepository {
    // region MB Game

    override suspend fun getMBGames(): ApiResult<List<MBGameResponse>> {
        // The MB game list comes back just as runApiCall wraps it; nothing here filters or sorts
        // it.
        return runApiCall { api.getMBGames() }
    }

    // endregion

    // region Config

    override suspend fun getLiveDraws(): ApiResult<List<DrawConfigResponse>> {
        // The call runs before any filtering. Only a Success is filtered below, so an Error or
        // Complete result reaches the final return unchanged.
        val liveDrawsResult = runApiCall { api.getLiveDraws() }

        // Only keep draws shown within the configured number of hours from now
        val activeDrawsLimit =
            remoteConfigManager.config.value.activeDrawHoursLimit
        // A limit of zero or below turns the filter off and returns the full list. The limit is
        // read from config.value on every call, so a changed remote value takes effect on the next
        // call.
        if (liveDrawsResult is ApiResult.Success && activeDrawsLimit > 0) {
            // Calendar.getInstance starts at the current moment. Adding whole hours through
            // HOUR_OF_DAY carries into the next day when needed: 22:00 plus 6 gives 04:00 the next
            // day.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.HOUR_OF_DAY, activeDrawsLimit)
            // Date is an absolute instant, so comparing it with the UTC draw times below does not
            // depend on the device time zone.
            val limitDate = calendar.time
            // before is strict, and any draw earlier than the cutoff is kept, including draws
            // already in the past. Example: with a limit of 6 at 10:00, a draw shown at 15:59
            // stays and one at 16:00 is dropped. filter builds a new list in the original order,
            // which is wrapped in a fresh Success.
            return ApiResult.Success(
                liveDrawsResult.data.filter { it.drawDate.displayDrawDateTimeUtc.before(limitDate) }
            )
        }

        // Reached when the call did not succeed or the limit is zero or below.
        return liveDrawsResult
    }

    override suspend fun getLotteryConfiguration(): ApiResult<LotteryConfigurationResponse> {
        // Direct pass-through; the lottery configuration is neither cached nor changed here.
        return runApiCall { api.getLotteryConfiguration() }
    }

    override suspend fun transferPoints(transactionRequest: TransactionRequest): ApiResult<Unit> {
        // The success case carries Unit, so a caller learns only whether the transfer call
        // succeeded.
        return runApiCall { api.transferPointsAsync(transactionRequest) }
    }

    // endregion

    // region betting

    override suspend fun betReceiptsAuthorize(receiptNumberRequest: ReceiptNumberRequest): ApiResult<ReceiptNumberResponse> {
        // Takes the same ReceiptNumberRequest as betReceipts but goes to the authorize endpoint
        // and returns a ReceiptNumberResponse instead of a BetReceiptResponse.
        return runApiCall { api.betReceiptsAuthorize(receiptNumberRequest) }
    }

    override suspend fun betReceipts(receiptNumberRequest: ReceiptNumberRequest): ApiResult<BetReceiptResponse> {
        // Returns the receipt for the number in the request; the request is forwarded as given.
        return runApiCall { api.betReceipts(receiptNumberRequest) }
    }

    override suspend fun betCreateReceipts(createReceiptRequest: CreateReceiptsRequest): ApiResult<CreateReceiptsResponse> {
        // Creates receipts from a CreateReceiptsRequest. The TirajMix and MarriagePlus variants
        // take the same request type but use their own endpoints.
        return runApiCall { api.betCreateReceipts(createReceiptRequest) }
    }

    override suspend fun betCreateReceiptsTirajMix(createReceiptRequest: CreateReceiptsRequest): ApiResult<CreateReceiptsResponse> {
        // Same request and response types as betCreateReceipts; only the endpoint differs.
        return runApiCall { api.betCreateReceiptsTirajMix(createReceiptRequest) }
    }

    // endregion


    override suspend fun betCreateReceiptsMarriagePlus(
        createReceiptRequest: CreateReceiptsRequest,
    ): ApiResult<CreateReceiptsResponse> = runApiCall { api.betCreateReceiptsMarriagePlus(createReceiptRequest) }

    /**
     * Sends a multi-lottery checkout in one request and returns the status response the server
     * reports for it.
     */
    override suspend fun sendCheckout(
        checkout: BetsMultiLotteryCheckoutRequest
    ): ApiResult<MultiLotteryCheckoutStatusResponse> {
        // The checkout object is forwarded without changes.
        return runApiCall { api.sendCheckoutAsync(checkout) }
    }

    /**
     * Remittance agents and player agents share the LocationResponse list type but come from
     * separate endpoints.
     */
    override suspend fun getAllRemittanceAgents(): ApiResult<List<LocationResponse>> {
        return runApiCall { api.getRemittanceAgentsAsync() }
    }

    /**
     * Player agents list, served by a different endpoint from getAllRemittanceAgents.
     */
    override suspend fun getAllPlayerAgents(): ApiResult<List<LocationResponse>> {
        return runApiCall { api.getPlayersAgentsAsync() }
    }

    /**
     * The raw code is wrapped in a PlayerExtendRequest. It is not trimmed or checked here, so an
     * empty code is sent as it is.
     */
    override suspend fun extendPlayerToAgent(code: String): ApiResult<PlayerResponse> {
        return runApiCall { api.extendPlayerToAgentAsync(PlayerExtendRequest(code)) }
    }

    /**
     * lotteryId, page and pageSize are forwarded without defaults or bounds. A caller supplies its
     * own paging.
     */
    override suspend fun getWinningNumbersByLottery(
        lotteryId: Long,
        page: Int,
        pageSize: Int
    ): ApiResult<LotteryResultsResponse> {
        // The history call takes its arguments in the order lotteryId, page, pageSize.
        return runApiCall { api.getLotteryHistoryAsync(lotteryId, page, pageSize) }
    }


    /*
     *   P  A  P  E  R     F  U  N  C  T  I  O  N  S
     */
    override suspend fun getPSAllTransactions(
        filter: PSTransactionsFilter,
        playerId: Long,
        page: Int,
        pageSize: Int,
    ): ApiResult<PSTransactionsReport> =
        with(filter.periodHolder) {
            // Inside with(filter.periodHolder), the dateFrom on the right is the period holder's
            // property. The new local then shadows it for the rest of the block, so every api call
            // below receives a formatted string rather than a date.
            val dateFrom = TRANSACTION_QUERY_FORMATTER.format(dateFrom)
            val dateTo = TRANSACTION_QUERY_FORMATTER.format(dateTo)
            // playerId only chooses the endpoint and is never sent. A positive id follows
            // filter.type. Zero or a negative id always uses the ALL endpoint: playerId 0 with
            // SALES still calls getPSTransactionsAsync.
            when {
                playerId > 0 -> {
                    // This when has no else branch, so as an expression it must cover every
                    // PSTransactionHistoryType value. A new value needs its own branch here.
                    when (filter.type) {
                        PSTransactionHistoryType.ALL -> {
                            runApiCall {
                                // All three endpoints take the same arguments in the order page,
                                // pageSize, dateFrom, dateTo.
                                api.getPSTransactionsAsync(page, pageSize, dateFrom, dateTo)
                            }
                        }
                        PSTransactionHistoryType.SALES -> {
                            runApiCall {
                                api.getPSTransactionsSaleAsync(page, pageSize, dateFrom, dateTo)
                            }
                        }
                        PSTransactionHistoryType.PAYMENTS -> {
                            runApiCall {
                                api.getPSTransactionsPaymentAsync(page, pageSize, dateFrom, dateTo)
                            }
                        }
                    }
                }
                else -> {
                    // Fallback for a non-positive playerId; it is the same call as the ALL branch.
                    runApiCall {
                        api.getPSTransactionsAsync(page, pageSize, dateFrom, dateTo)
                    }
                }
            }
        }

    /*
     *   P  L  A  Y  E  R     F  U  N  C  T  I  O  N  S
     */
    override suspend fun getPlayerAllTransactions(
        filter: TransactionsFilter,
        playerId: Long,
        page: Int,
        pageSize: Int,
    ): ApiResult<TransactionsResponse> =
        with(filter.periodHolder) {
            // Same shadowing as in getPSAllTransactions. From here on, dateFrom and dateTo are the
            // formatted query strings.
            val dateFrom = TRANSACTION_QUERY_FORMATTER.format(dateFrom)
            val dateTo = TRANSACTION_QUERY_FORMATTER.format(dateTo)
            // As with the PS report, playerId only picks the branch. A value of 0 or less sends
            // every filter type to getTransactionsAsync.
            when {
                playerId > 0 -> {
                    // Must list every TransactionHistoryType value, because the when is used as an
                    // expression without an else.
                    when (filter.type) {
                        TransactionHistoryType.ALL -> {
                            runApiCall {
                                // The constant "id" is passed as the fifth argument in every
                                // branch and in the fallback, so callers cannot change it.
                                api.getTransactionsAsync(page, pageSize, dateFrom, dateTo, "id")
                            }
                        }
                        TransactionHistoryType.CASH -> {
                            runApiCall {
                                api.getTransactionsCashAsync(page, pageSize, dateFrom, dateTo, "id")
                            }
                        }
                        TransactionHistoryType.POINTS -> {
                            runApiCall {
                                api.getTransactionsPointAsync(page, pageSize, dateFrom, dateTo, "id")
                            }
                        }
                    }
                }
                else -> {
                    runApiCall {
                        api.getTransactionsAsync(page, pageSize, dateFrom, dateTo, "id")
                    }
                }
            }
        }


    override suspend fun getCheckoutHistoryAsync(
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int
    ): ApiResult<MyBetsResponse> {
        // Query values are resolved before the call is started
        val from = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateFrom)
        val to = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateTo)
        // The id is read from the session before runApiCall starts. With no profile loaded, the
        // request is sent with playerId 0.
        val playerId = sessionManager.session.profile?.userId ?: 0L
        return runApiCall {
            // The constant "created" is the sixth argument. from and to are the formatted strings
            // computed above.
            api.getCheckoutHistoryAsync(playerId, page, pageSize, from, to, "created")
        }
    }

    /**
     * The return type is inferred from runApiCall, so this override's type follows the api
     * method's response type.
     */
    override suspend fun getLastTicketAsync() = runApiCall {
        api.getLastTicketAsync()
    }

    /**
     * Paged list of checkouts for the next draw; page and pageSize are forwarded unchanged.
     */
    override suspend fun getNextDrawCheckoutsAsync(page: Int, pageSize: Int) = runApiCall {
        api.getNextDrawCheckoutsAsync(page, pageSize)
    }

    /**
     * Looks up one checkout by its Long id.
     */
    override suspend fun getCheckoutsDetailsAsync(checkoutId: Long) = runApiCall {
        api.getCheckoutsDetailsAsync(checkoutId)
    }

    /**
     * Page 0 with a page size of 2 is fixed here, so at most two similar transactions from the
     * first page come back, whatever the caller needs.
     */
    override suspend fun getSimilarTransactions(transactionId: Long) = runApiCall {
        api.getSimilarTransactionsAsync(
            transactionId = transactionId,
            page = 0,
            pageSize = 2
        )
    }

    /**
     * The same Long is sent as winTransactionId, which sets this lookup apart from the
     * bet-transaction variant below.
     */
    override suspend fun getCheckoutHistoryByWinTransactionId(transactionId: Long) = runApiCall {
        api.getCheckoutHistoryByWinTransactionIdAsync(
            winTransactionId = transactionId
        )
    }

    /**
     * Mirror of the win-transaction lookup, sent as betTransactionId.
     */
    override suspend fun getCheckoutHistoryByBetTransactionId(transactionId: Long) = runApiCall {
        api.getCheckoutHistoryByBetTransactionIdAsync(
            betTransactionId = transactionId
        )
    }

    override suspend fun requestRemittance(
        amount: BigDecimal,
        accountNumber: String
    ): ApiResult<RemittanceResponse> = runApiCall {
        // The request is built inside the runApiCall block, so the session profile is read only
        // when that block runs.
        val data = RemittanceRequest(
            amount = amount,
            userId = sessionManager.session.profile?.userId ?: 0L,
            accountNumber = accountNumber
        )
        // Sends the request built from the amount, the session user id and the account number.
        api.requestRemittanceAsync(data)
    }

    override suspend fun getBanners(): ApiResult<List<BannerResponse>> = runApiCall {
        // Banners come back as fetched.
        api.getBannersAsync()
    }

    override suspend fun requestMonCash(
        amount: BigDecimal,
        accountNumber: String
    ): ApiResult<RemittanceResponse> = runApiCall {
        // Same RemittanceRequest fields as requestRemittance; only the endpoint differs.
        val data = RemittanceRequest(
            amount = amount,
            userId = sessionManager.session.profile?.userId ?: 0L,
            accountNumber = accountNumber
        )
        // Sends the MonCash request built just above.
        api.requestMonCashAsync(data)
    }


    // Remittance requests carry the signed-in user's id, or 0 when no profile is loaded.
    override suspend fun requestNupeye(amount: BigDecimal, accountNumber: String): ApiResult<RemittanceResponse> =
        runApiCall { api.requestNupeyeAsync(RemittanceRequest(amount, sessionManager.session.profile?.userId ?: 0L, accountNumber)) }

    /**
     * The positional arguments follow the constructor order amount, userId, accountNumber, the
     * same order the named form in requestRemittance shows.
     */
    override suspend fun requestNatcash(amount: BigDecimal, accountNumber: String): ApiResult<RemittanceResponse> = runApiCall {
        api.requestNatcashAsync(RemittanceRequest(amount, sessionManager.session.profile?.userId ?: 0L, accountNumber))
    }

    /**
     * The transaction id here is a String, unlike the Long ids used by the transaction lookups
     * above.
     */
    override suspend fun getRemittanceTransaction(transactionId: String): ApiResult<RemittanceResponse> =
        runApiCall { api.getRemittanceTransactionAsync(transactionId) }

    /**
     * Reads the user's push notification settings.
     */
    override suspend fun getPushNotificationsConfigAsync(): ApiResult<UserPushNotificationResponse> =
        runApiCall { api.getPushNotificationsConfigAsync() }

    /**
     * Sends the new enabled flag and returns the updated UserPushNotificationResponse.
     */
    override suspend fun updatePushNotificationsStatus(enabled: Boolean) : ApiResult<UserPushNotificationResponse> =
        runApiCall { api.updatePushNotificationsStatusAsync(enabled) }

    /**
     * The three values are wrapped in a FeedbackRequest as given. Unit on success means nothing
     * comes back beyond the outcome.
     */
    override suspend fun sendFeedback(email: String, message: String, subject: FeedbackSubject): ApiResult<Unit> =
        runApiCall { api.sendFeedbackAsync(FeedbackRequest(
            email = email,
            message = message,
            subject = subject
        )) }

    /**
     * Returns whatever update information the server reports; no version comparison is done here.
     */
    override suspend fun checkForUpdates(): ApiResult<AppUpdateResponse> = runApiCall {
        api.checkForUpdatesAsync()
    }

    /**
     * Lottery list with no filtering, unlike getLiveDraws.
     */
    override suspend fun getLotteries(): ApiResult<List<LotteryResponse>> = runApiCall { api.getLotteries() }

    /**
     * HiLo configuration, fetched on every call with no caching here.
     */
    override suspend fun getHiLoConfiguration(): ApiResult<HiLoConfigurationResponse> = runApiCall {
        api.getHiLoConfiguration()
    }

    /**
     * The status string is forwarded without checks, so the set of accepted values depends on the
     * server.
     */
    override suspend fun getHiLoPastGames(status: String): ApiResult<List<HiloPastGameResponse>> = runApiCall {
        api.getHiLoPastGames(status)
    }

    /**
     * Checkout details keyed by a String id.
     */
    override suspend fun getHiLoCheckoutDetails(id: String): ApiResult<HiLoCheckoutDetailsResponse> =
        runApiCall { api.getHiLoCheckoutDetails(id) }


    // ============================================================================
    // API
    // ============================================================================
    override suspend fun getHiLoCheckouts(page: Int, pageSize: Int): ApiResult<HiLoCheckoutResponse> = runApiCall { api.getHiLoCheckouts(page, pageSize) }
    /**
     * Top-25 list for HiLo, returned as a plain list.
     */
    override suspend fun getHiLoTop25Players(): ApiResult<List<HiLoTop25BetResponse>> = runApiCall { api.getHiLoTop25Players() }
    
    // Mines endpoints
    override suspend fun getMinesSocialConfiguration(): ApiResult<List<MinesSocialConfigurationResponse>> = runApiCall { api.getMinesSocialConfiguration() }
    /**
     * Voting configuration for Mines Social, separate from the general configuration call above.
     */
    override suspend fun getMinesSocialVotingConfiguration(): ApiResult<List<MinesSocialVotingConfigurationResponse>> = runApiCall { api.getMinesSocialVotingConfiguration() }
    /**
     * Like the HiLo past games, the status string is passed through without checks.
     */
    override suspend fun getMinesSocialPastGames(status: String): ApiResult<List<MinesPastGameResponse>> = runApiCall { api.getMinesSocialPastGames(status) }
    /**
     * Checkout details keyed by a String id.
     */
    override suspend fun getMinesSocialCheckoutDetails(id: String): ApiResult<MinesCheckoutDetailsResponse> = runApiCall { api.getMinesSocialCheckoutDetails(id) }
    /**
     * Paged Mines Social checkouts; page and pageSize are forwarded unchanged.
     */
    override suspend fun getMinesSocialCheckouts(page: Int, pageSize: Int): ApiResult<MinesCheckoutResponse> = runApiCall { api.getMinesSocialCheckouts(page, pageSize) }
    /**
     * Top-player list for Mines Social.
     */
    override suspend fun getMinesSocialTop25Players(): ApiResult<List<MinesTopPlayerResponse>> = runApiCall { api.getMinesSocialTop25Players() }
    
    // Poker endpoints
    override suspend fun getPokerConfiguration(): ApiResult<PokerConfigurationResponse> = runApiCall { api.getPokerConfiguration() }
    
    // Dominoes endpoints
    override suspend fun getDominoesConfiguration(): ApiResult<List<DominoesConfigurationResponse>> = runApiCall { api.getDominoesConfiguration() }

    /**
     * This and the following Dominoes and Bingo methods use inferred return types, so each one
     * takes its type from the matching api method.
     */
    override suspend fun getDominoesCheckoutDetails(id: String) =
        runApiCall { api.getDominoesCheckoutDetails(id) }

    override suspend fun getDominoesTop25Players() =
        runApiCall { api.getDominoesTop25Players() }

    /**
     * page and pageSize are forwarded unchanged.
     */
    override suspend fun getDominoesCheckouts(page: Int, pageSize: Int) =
        runApiCall { api.getDominoesCheckouts(page, pageSize) }

    override suspend fun getBingoTop25Players() =
        runApiCall { api.getBingoTop25Players() }

    override suspend fun getBingoConfiguration() =
        runApiCall { api.getBingoConfiguration() }

    /**
     * The caller's size is forwarded as the api's page size, and cardsFilter is passed as a
     * BingoCardFilterType.
     */
    override suspend fun getBingoCards(
        page: Int,
        size: Int,
        cardsFilter: BingoCardFilterType
    ) =
        runApiCall { api.getBingoCards(page, size, cardsFilter) }

    /**
     * Paged Bingo checkouts, with the paging values forwarded as given.
     */
    override suspend fun getBingoCheckouts(page: Int, pageSize: Int) =
        runApiCall { api.getBingoCheckouts(page, pageSize) }

    override suspend fun getBingoCheckoutDetails(id: String) =
        runApiCall { api.getBingoCheckoutDetails(id) }

    /**
     * Marks a Bingo card as a favourite by its String id; removeCardAsFavourite is the opposite
     * call with the same argument.
     */
    override suspend fun addCardAsFavourite(cardId: String) =
        runApiCall { api.addBingoCardAsFavourite(cardId) }

    /**
     * Removes the favourite mark set by addCardAsFavourite.
     */
    override suspend fun removeCardAsFavourite(cardId: String) =
        runApiCall { api.removeBingoCardAsFavourite(cardId) }

    /**
     * Keno configuration with an inferred return type.
     */
    override suspend fun getKenoConfiguration() =
        runApiCall { api.getKenoConfiguration() }


    // region Casino Games

    override suspend fun getDiceRollConfigurations(): ApiResult<List<DiceRollConfigurationResponse>> {
        // Returns a list of configurations rather than a single one.
        return runApiCall { api.getDiceRollConfigurations() }
    }

    override suspend fun playKeno(request: KenoBetsRequest): ApiResult<KenoBetsResponse> {
        // Places a Keno bet with the request as given and returns the bets response.
        return runApiCall { api.playKeno(request) }
    }

    override suspend fun getKenoTopBets(): ApiResult<List<KenoTopBetsResponse>> {
        // Keno top bets as a plain list.
        return runApiCall { api.getKenoTopBets() }
    }

    override suspend fun getKenoPastCheckouts(
        page: Int,
        pageSize: Int,
        sortBy: String
    ): ApiResult<KenoPastCheckoutsResponse> {
        // sortBy is forwarded as a free string; no value is checked or defaulted here.
        return runApiCall { api.getKenoPastCheckouts(page, pageSize, sortBy) }
    }

    override suspend fun getKenoPastCheckout(checkoutId: Int): ApiResult<KenoCheckoutResponse> {
        // Takes an Int checkout id, while the other detail lookups in this class use String or
        // Long ids.
        return runApiCall { api.getKenoPastCheckout(checkoutId) }
    }

    override suspend fun getKenoBetTransactionDetails(id: String): ApiResult<List<KenoBetDetailsResponse>> {
        // Returns a list of bet details for one transaction id.
        return runApiCall { api.getKenoBetTransactionDetails(id) }
    }

    override suspend fun getDiceRollGamesHistory(): ApiResult<List<DiceRollGamesResponse>> {
        // Dice Roll game history has no paging parameters.
        return runApiCall { api.getDiceRollGamesHistory() }
    }

    override suspend fun getDiceRollTopBets(): ApiResult<List<DiceRollTopBetResponse>> {
        // Dice Roll top bets as a plain list.
        return runApiCall { api.getDiceRollTopBets() }
    }

    override suspend fun getDiceRollPastCheckouts(
        page: Int,
        pageSize: Int,
        sortBy: String
    ): ApiResult<DiceRollPastCheckoutsResponse> {
        // Paging and sortBy are forwarded unchanged, the same as getKenoPastCheckouts.
        return runApiCall { api.getDiceRollPastCheckouts(page, pageSize, sortBy) }
    }

    override suspend fun getDiceRollCheckoutDetails(id: String): ApiResult<DiceRollCheckoutDetailsResponse> {
        // Dice Roll checkout details keyed by a String id.
        return runApiCall { api.getDiceRollCheckoutDetails(id) }
    }

    // endregion


    override suspend fun getBigSixConfiguration(): ApiResult<BigSixConfigurationResponse> {
        // Big Six configuration, fetched on every call.
        return runApiCall {
            api.getBigSixConfiguration()
        }
    }

    /**
     * Served by the Big Six bet-details endpoint and returns a BigSixBetDetailsResponse, even
     * though the method is named for Grandou.
     */
    override suspend fun getGrandouBetTransactionDetails(id: String): ApiResult<BigSixBetDetailsResponse> {
        return runApiCall {
            api.getBigSixBetTransactionDetails(id)
        }
    }

    /**
     * Places a Big Six bet with the request as given.
     */
    override suspend fun playBigSix(request: BigSixBetsRequest): ApiResult<BigSixBetResponse> {
        return runApiCall {
            api.playBigSix(request)
        }
    }

    /**
     * Top bets returned as GrandouTopBetResponse items.
     */
    override suspend fun getGrandouTopBets(): ApiResult<List<GrandouTopBetResponse>> {
        return runApiCall {
            api.getGrandouTopBets()
        }
    }

    /**
     * sortBy is forwarded as a free string, the same as the other past-checkout calls.
     */
    override suspend fun getGrandouCheckouts(
        page: Int,
        pageSize: Int,
        sortBy: String
    ): ApiResult<GrandouCheckoutsResponse> {
        return runApiCall {
            api.getGrandouCheckouts(page, pageSize, sortBy)
        }
    }

    /**
     * Roulette and Mini Roulette share their configuration, request and response types but use
     * separate endpoints.
     */
    override suspend fun getRouletteConfiguration(): ApiResult<RouletteConfigurationResponse> {
        return runApiCall {
            api.getRouletteConfiguration()
        }
    }

    /**
     * Places a Roulette bet with the request as given.
     */
    override suspend fun playRoulette(request: RouletteBetsRequest): ApiResult<RouletteBetResponse> {
        return runApiCall {
            api.playRoulette(request)
        }
    }

    /**
     * Bet details keyed by a String id.
     */
    override suspend fun getRouletteBetTransactionDetails(id: String): ApiResult<RouletteBetDetailsResponse> {
        return runApiCall {
            api.getRouletteBetTransactionDetails(id)
        }
    }

    /**
     * Same response type as getRouletteConfiguration, taken from the Mini Roulette endpoint.
     */
    override suspend fun getMiniRouletteConfiguration(): ApiResult<RouletteConfigurationResponse> {
        return runApiCall {
            api.getMiniRouletteConfiguration()
        }
    }

    /**
     * Uses the same RouletteBetsRequest shape as playRoulette.
     */
    override suspend fun playMiniRoulette(request: RouletteBetsRequest): ApiResult<RouletteBetResponse> {
        return runApiCall {
            api.playMiniRoulette(request)
        }
    }

    /**
     * Mini Roulette counterpart of getRouletteBetTransactionDetails.
     */
    override suspend fun getMiniRouletteBetTransactionDetails(id: String): ApiResult<RouletteBetDetailsResponse> {
        return runApiCall {
            api.getMiniRouletteBetTransactionDetails(id)
        }
    }


    /**
     * Each payment method has its own request and response types. This one, like the others below,
     * forwards its request unchanged.
     */
    override suspend fun purchasePointsViaHPay(request: HPayPaymentRequest): ApiResult<HPayPaymentResponse> =
        runApiCall { api.purchasePointsViaHPay(request) }

    /**
     * TransferPam purchase, with its own request and response types.
     */
    override suspend fun purchasePointsViaTransferPam(request: TransferPamPaymentRequest): ApiResult<TransferPamPaymentResponse> =
        runApiCall { api.purchasePointsViaTransferPam(request) }

    /**
     * MonCash web purchase, with its own request and response types.
     */
    override suspend fun purchasePointsViaMonCashWeb(request: MonCashWebPaymentRequest): ApiResult<MonCashWebPaymentResponse> =
        runApiCall { api.purchasePointsViaMonCashWeb(request) }

    /**
     * Withdrawal counterpart of purchasePointsViaHPay.
     */
    override suspend fun withdrawViaHPay(request: HPayWithdrawRequest): ApiResult<HPayWithdrawResponse> =
        runApiCall { api.withdrawViaHPay(request) }

    /**
     * Withdrawal counterpart of purchasePointsViaTransferPam.
     */
    override suspend fun withdrawViaTransferPam(request: TransferPamWithdrawRequest): ApiResult<TransferPamWithdrawResponse> =
        runApiCall { api.withdrawViaTransferPam(request) }

    /**
     * Returns one ConfirmReceiptsResponse per item as a list, so a caller may see results for
     * several receipts.
     */
    override suspend fun confirmReceipts(request: ConfirmReceiptsRequest): ApiResult<List<ConfirmReceiptsResponse>> =
        runApiCall { api.confirmReceipts(request) }

    /**
     * Uses the same ConfirmReceiptsRequest as confirmReceipts, but success carries only Unit.
     */
    override suspend fun voidReceipts(request: ConfirmReceiptsRequest): ApiResult<Unit> =
        runApiCall { api.voidReceipts(request) }

    /**
     * Returns the minimum version response; comparing it with the installed app is left to the
     * caller.
     */
    override suspend fun getMinimumSupportedVersion(): ApiResult<MinVersionResponse> =
        runApiCall { api.getMinimumSupportedVersion() }

    /**
     * Soccer groups as a plain list.
     */
    override suspend fun getSoccerGroups(): ApiResult<List<SportEventGroupPlayerResponse>> =
        runApiCall { api.getSoccerGroups() }

    /**
     * eventGroupId may be null and is forwarded as null. The two filter lists are passed as given,
     * including when they are empty.
     */
    override suspend fun getFixtures(
        sportGroupId: String,
        eventGroupId: String?,
        marketFilterIds: List<String>,
        oddFilterId: List<String>
    ): ApiResult<List<SportEventResponse>> =
        runApiCall { api.getFixtures(sportGroupId, eventGroupId, marketFilterIds, oddFilterId) }


    /**
     * Looks up a single fixture by an Int id.
     */
    override suspend fun getFixtureById(id: Int): ApiResult<SportEventResponse> =
        runApiCall { api.getFixtureById(id) }

    /**
     * Solo soccer checkout with the request as given.
     */
    override suspend fun checkoutSoccer(request: SoccerCheckoutRequest): ApiResult<SoccerCheckoutResponse> =
        runApiCall { api.checkoutSoccer(request) }

    /**
     * Combo soccer checkout with its own request type.
     */
    override suspend fun checkoutSoccerCombo(request: SoccerComboCheckoutRequest): ApiResult<SoccerComboCheckoutResponse> =
        runApiCall { api.checkoutSoccerCombo(request) }

    override suspend fun getSoccerSoloCheckoutsAsync(
        checkoutType: CheckoutType,
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int
    ): ApiResult<SoccerSoloMyBetsResponse> {
        // Both dates are formatted before the call, the same way as in the transaction history
        // methods.
        val dateFrom = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateFrom)
        val dateTo = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateTo)
        // With no profile loaded, the query goes out with playerId 0.
        val userId = sessionManager.session.profile?.userId ?: 0L
        return runApiCall {
            // This call goes to a separate function whose parameters include playerId, dateFrom
            // and dateTo. It is not a recursive call to this override, which takes a PeriodHolder.
            getSoccerSoloCheckoutsAsync(
                checkoutType = checkoutType,
                playerId = userId,
                page = page,
                pageSize = pageSize,
                dateFrom = dateFrom,
                dateTo = dateTo
            )
        }
    }

    override suspend fun getSoccerComboCheckoutsAsync(
        checkoutType: CheckoutType,
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int
    ): ApiResult<SoccerComboMyBetsResponse> {
        // Same preparation as the solo variant: formatted dates, then the session id or 0.
        val dateFrom = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateFrom)
        val dateTo = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateTo)
        val userId = sessionManager.session.profile?.userId ?: 0L
        return runApiCall {
            // Resolves to a separate function that takes playerId and formatted dates, not to this
            // override.
            getSoccerComboCheckoutsAsync(
                checkoutType = checkoutType,
                playerId = userId,
                page = page,
                pageSize = pageSize,
                dateFrom = dateFrom,
                dateTo = dateTo
            )
        }
    }

    /**
     * Served by api.getSoccerCheckoutDetails; the solo type appears only in the response.
     */
    override suspend fun getSoccerSoloCheckoutDetails(id: String): ApiResult<SoccerSoloCheckoutDetailsResponse> =
        runApiCall { api.getSoccerCheckoutDetails(id) }

    /**
     * Combo checkout details keyed by a String id.
     */
    override suspend fun getSoccerComboCheckoutDetails(id: String): ApiResult<SoccerComboCheckoutDetailsResponse> =
        runApiCall { api.getSoccerComboCheckoutDetails(id) }

    /**
     * Booster checkout details keyed by a String id.
     */
    override suspend fun getSoccerBoosterCheckoutDetails(id: String): ApiResult<SoccerBoosterCheckoutDetailsResponse> =
        runApiCall { api.getSoccerBoosterCheckoutDetails(id) }

    /**
     * Needs both the checkout and the bet id. The response is the solo checkout details type.
     */
    override suspend fun cashOutSoccerBet(
        checkoutId: Long,
        betId: Long
    ): ApiResult<SoccerSoloCheckoutDetailsResponse> =
        runApiCall { api.cashOutSoccerBet(checkoutId, betId) }

    /**
     * Combo cash-out takes only the checkout id and returns the combo details type.
     */
    override suspend fun cashOutSoccerComboBet(checkoutId: Long): ApiResult<SoccerComboCheckoutDetailsResponse> =
        runApiCall { api.cashOutSoccerComboBet(checkoutId) }

    /**
     * Soccer configuration, fetched on every call.
     */
    override suspend fun getSoccerConfiguration(): ApiResult<SoccerConfigurationResponse> =
        runApiCall { api.getSoccerConfiguration() }

    /**
     * Sends every id in one call and returns a list of statuses. An empty list is forwarded as it
     * is.
     */
    override suspend fun getCheckoutStatus(ids: List<Long>): ApiResult<List<SoccerCheckoutStatusResponse>> {
        return runApiCall {
            api.getCheckoutStatus(ids)
        }
    }

    /**
     * Forwards the combo request and returns the flex options the server offers.
     */
    override suspend fun getSportsFlexOptions(request: SoccerComboFlexOptionRequest): ApiResult<SoccerComboFlexOptionResponse> {
        return runApiCall {
            api.getSportsFlexOptions(request)
        }
    }

    /**
     * Forwards the combo request and returns its insurance status.
     */
    override suspend fun getSoccerComboInsuranceStatus(request: SoccerComboInsuranceRequest): ApiResult<SoccerComboInsuranceResponse> {
        return runApiCall {
            api.getSoccerComboInsuranceStatus(request)
        }
    }

    /**
     * Preset bet configurations as a plain list.
     */
    override suspend fun getSportsPresets(): ApiResult<List<PresetBetConfigurationResponse>> {
        return runApiCall {
            api.getSportsPresets()
        }
    }

    /**
     * Booster draw configurations as a plain list.
     */
    override suspend fun getSoccerBoosterLotteryConfigurations(): ApiResult<List<SoccerBoosterDrawsConfigResponse>> {
        return runApiCall {
            api.getSoccerBoosterLotteryConfigurations()
        }
    }

    /**
     * Booster checkout with its own request type.
     */
    override suspend fun checkoutSoccerBooster(request: SoccerBoosterCheckoutRequest): ApiResult<SoccerBoosterCheckoutResponse> {
        return runApiCall {
            api.checkoutSoccerBooster(request)
        }
    }

    override suspend fun getSoccerBoosterCheckoutsAsync(
        checkoutType: CheckoutType,
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int
    ): ApiResult<SoccerBoosterMyBetsResponse> {
        // Dates and user id are prepared the same way as in the solo and combo history methods.
        val dateFrom = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateFrom)
        val dateTo = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateTo)
        val userId = sessionManager.session.profile?.userId ?: 0L
        // The booster call inside resolves to a separate function that takes a playerId and date
        // strings.
        return runApiCall {
            // The helper uses this repository's client, with paging values forwarded unchanged.
            getSoccerBoosterCheckoutsAsync(
                checkoutType = checkoutType,
                playerId = userId,
                page = page,
                pageSize = pageSize,
                dateFrom = dateFrom,
                dateTo = dateTo
            )
        }
    }

    /**
     * MarriagePlus checkout with the request as given.
     */
    override suspend fun checkoutMarriagePlus(request: MarriagePlusCheckoutRequest): ApiResult<MarriagePlusCheckoutResponse> {
        return runApiCall {
            api.checkoutMarriagePlus(request)
        }
    }

    /**
     * The TirajPlus-named lookup returns MarriagePlusCheckoutDetailsResponse.
     */
    override suspend fun getTirajPlusCheckout(id: String): ApiResult<MarriagePlusCheckoutDetailsResponse> {
        return runApiCall {
            api.getTirajPlusCheckout(id)
        }
    }

    override suspend fun getTirajPlusCheckoutsAsync(
        checkoutType: CheckoutType,
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int
    ): ApiResult<MarriagePlusMyBetsResponse> {
        // Formatted dates and the session id, or 0 when no profile is loaded, as in the other
        // history methods.
        val dateFrom = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateFrom)
        val dateTo = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateTo)
        val userId = sessionManager.session.profile?.userId ?: 0L

        // Calls a separate function that takes playerId and formatted dates, not this override.
        return runApiCall {
            getTirajPlusCheckoutsAsync(
                checkoutType = checkoutType,
                playerId = userId,
                page = page,
                pageSize = pageSize,
                dateFrom = dateFrom,
                dateTo = dateTo
            )
        }
    }

    /**
     * TirajMix checkout with the request as given.
     */
    override suspend fun checkoutTirajMix(request: TirajMixCheckoutRequest): ApiResult<TirajMixCheckoutResponse> {
        return runApiCall {
            api.checkoutTirajMix(request)
        }
    }



    /**
     * TirajMix checkout details keyed by a String id.
     */
    override suspend fun getTirajMixCheckout(id: String): ApiResult<TirajMixCheckoutDetailsResponse> =
        runApiCall {
            api.getTirajMixCheckout(id)
        }

    override suspend fun getTirajMixCheckoutsAsync(
        checkoutType: CheckoutType,
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int
    ): ApiResult<TirajMixMyBetsResponse> {
        // Same date formatting and session id rule as the other TirajMix-style history methods.
        val dateFrom = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateFrom)
        val dateTo = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateTo)
        val userId = sessionManager.session.profile?.userId ?: 0L

        // Resolves to a function that takes playerId and date strings, distinct from this
        // PeriodHolder override.
        return runApiCall {
            getTirajMixCheckoutsAsync(
                checkoutType = checkoutType,
                playerId = userId,
                page = page,
                pageSize = pageSize,
                dateFrom = dateFrom,
                dateTo = dateTo
            )
        }
    }

    /**
     * Served by api.getSlotsGameConfiguration, which returns SlotsConfigurationsResponse.
     */
    override suspend fun getSlotsConfiguration(): ApiResult<SlotsConfigurationsResponse> =
        runApiCall {
            api.getSlotsGameConfiguration()
        }

    /**
     * Slots checkout with the request as given.
     */
    override suspend fun checkoutSlots(request: SlotsCheckoutRequest): ApiResult<SlotsCheckoutResponse> =
        runApiCall {
            api.checkoutSlots(request)
        }

    /**
     * Slots checkout details keyed by a String id.
     */
    override suspend fun getSlotsCheckoutDetails(id: String): ApiResult<SlotsCheckoutDetailsResponse> =
        runApiCall {
            api.getSlotsCheckoutDetails(id)
        }

    /**
     * gameId scopes the page to one slot game, and the named arguments match the api's parameter
     * names.
     */
    override suspend fun getSlotsPastCheckouts(
        gameId: String,
        page: Int,
        pageSize: Int,
        sortBy: String,
    ): ApiResult<SlotsPastCheckoutsResponse> =
        runApiCall {
            // Past checkouts are sorted by the order the caller requests.
            api.getSlotsPastCheckouts(
                gameId = gameId,
                page = page,
                pageSize = pageSize,
                sortBy = sortBy,
            )
        }

    /**
     * Arguments are positional in the order gameId, page, pageSize, so this order must match the
     * api signature.
     */
    override suspend fun getSlotsTopBets(
        gameId: String,
        page: Int,
        pageSize: Int,
    ): ApiResult<List<SlotsTopBetResponse>> = runApiCall {
        api.getSlotsTopBets(
            gameId,
            page,
            pageSize,
        )
    }

    /**
     * The when over CrashGameType has no else branch, so a new game type must be added to every
     * crash method below.
     */
    override suspend fun getCrashGameConfiguration(
        gameType: CrashGameType
    ): ApiResult<WoulibConfigurationResponse> {
        // Woulib uses the base crash endpoints and WoulibCup uses the cup endpoints. Both return
        // WoulibConfigurationResponse.
        return when (gameType) {
            CrashGameType.Woulib -> runApiCall {
                api.getCrashGameConfiguration()
            }
            CrashGameType.WoulibCup -> runApiCall {
                api.getCrashCupGameConfiguration()
            }

        }
    }

    /**
     * Past games for either crash mode come back in the same WoulibPastGamesResponse list shape.
     */
    override suspend fun getCrashGamePastGames(gameType: CrashGameType): ApiResult<List<WoulibPastGamesResponse>> {
        return when (gameType) {
            CrashGameType.Woulib -> runApiCall { api.getCrashPastGames() }
            CrashGameType.WoulibCup -> runApiCall { api.getCrashCupPastGames() }
        }
    }


    /**
     * The same id is sent to whichever details endpoint gameType selects.
     */
    override suspend fun getCrashGameCheckoutDetails(
        gameType: CrashGameType,
        id: String
    ): ApiResult<WoulibCheckoutDetailsResponse> = when (gameType) {
        CrashGameType.Woulib -> runApiCall { api.getCrashCheckoutDetails(id) }
        CrashGameType.WoulibCup -> runApiCall { api.getCrashCupCheckoutDetails(id) }
    }

    /**
     * Bets list for the chosen crash mode, in the same WoulibBetResponse shape for both.
     */
    override suspend fun getCrashGameBets(
        gameType: CrashGameType
    ): ApiResult<List<WoulibBetResponse>> = when (gameType) {
        CrashGameType.Woulib -> runApiCall { api.getCrashGameBets() }
        CrashGameType.WoulibCup -> runApiCall { api.getCrashCupGameBets() }
    }

    /**
     * Woulib returns top bets directly. WoulibCup fetches a leaderboard and converts it so that
     * both modes return List<TopBetResponse>.
     */
    override suspend fun getCrashTop25Players(
        gameType: CrashGameType
    ): ApiResult<List<TopBetResponse>> = when (gameType) {
        CrashGameType.Woulib -> runApiCall { api.getCrashTop25Players() }
        CrashGameType.WoulibCup -> {
            // The cup leaderboard is mapped onto top bet entries with a zero bet amount
            val resp = runApiCall { api.getCrashCupLeaderboard() }
            // Complete is returned as it is. Error is rebuilt with the same error because its
            // result type changes. Only Success is mapped.
            when (resp) {
                ApiResult.Complete -> ApiResult.Complete
                is ApiResult.Error -> ApiResult.Error(resp.error)
                is ApiResult.Success -> ApiResult.Success(
                    resp.data.data.map { entry ->
                        TopBetResponse(
                            null,
                            TopBetResponse.PlayerShort(
                                entry.user.userId,
                                entry.user.phone,
                                entry.user.firstName,
                                entry.user.lastName,
                                entry.user.nickname,
                                entry.user.avatarUrl
                            ),
                            BigDecimal.ZERO,
                            null,
                            null,
                            entry.totalPrize,
                            null
                        )
                    }
                )
            }
        }
    }

    /**
     * The return type is inferred, so both branches must produce a compatible type. page and
     * pageSize are forwarded to either endpoint.
     */
    override suspend fun getCrashCheckouts(
        gameType: CrashGameType,
        page: Int,
        pageSize: Int
    ) = when (gameType) {
        // Woulib user checkouts, paged.
        CrashGameType.Woulib -> runApiCall { api.getCrashMyBets(page, pageSize) }
        // WoulibCup user checkouts, paged the same way.
        CrashGameType.WoulibCup -> runApiCall { api.getCrashCupMyBets(page, pageSize) }
    }


    /**
     * Every method here is a thin pass-through. It wraps a single BelbeTecApi call in runApiCall
     * and returns its ApiResult, adding no checks, caching or retries of its own.
     */
    override suspend fun getCrashPaymentAccount(): ApiResult<CrashGamePaymentAccount> {
        return runApiCall { api.getCrashPaymentAccount() }
    }

    /**
     * Operators list used with the recommendation calls, returned as fetched.
     */
    override suspend fun getOperators(): ApiResult<List<OperatorResponse>> {
        return runApiCall { api.getOperators() }
    }

    /**
     * Lottery recommendation with no input; the server decides what to recommend.
     */
    override suspend fun getLotteryRecommendation(): ApiResult<LotteryRecommendationResponse> {
        return runApiCall { api.getLotteryRecommendation() }
    }

    /**
     * Takes a RecommendationCheckoutRequest and returns the same LotteryRecommendationResponse
     * type as the plain recommendation.
     */
    override suspend fun getLotteryReverseRecommendation(
        request: RecommendationCheckoutRequest
    ): ApiResult<LotteryRecommendationResponse> {
        return runApiCall { api.getLotteryReverseRecommendation(request) }
    }

    /**
     * TirajMix recommendation with no input.
     */
    override suspend fun getTirajMixRecommendation(): ApiResult<TirajMixRecommendationResponse> {
        return runApiCall { api.getTirajMixRecommendation() }
    }

    /**
     * MarriagePlus recommendation with no input.
     */
    override suspend fun getMarriagePlusRecommendation(): ApiResult<MarriagePlusRecommendationResponse> {
        return runApiCall { api.getMarriagePlusRecommendation() }
    }

    /**
     * LotoFoot recommendation with no input.
     */
    override suspend fun getLotoFootRecommendation(): ApiResult<LotoFootRecommendationResponse> {
        return runApiCall { api.getLotoFootRecommendation() }
    }
}
