/*
 * Serves every ApiRepository call from memory, returning fixed or generated responses wrapped in
 * ApiResult, so screens can run without any server. Many methods first suspend for a random 1 to 3
 * seconds through timeout(); others return at once. The only field ever reassigned is
 * userResponse. loginPlayer, signUp, getPlayerProfile and extendPlayerToAgent read it, while
 * savePlayerProfile and updatePaymentAccountNumbers replace it, so later profile reads see those
 * edits. The transactions list is built once per instance with random types and dates and is paged
 * by getPlayerAllTransactions. Some calls return ApiError results instead of data, which drives
 * callers down their failure branches.
 */
package com.belbetec.base.api

import android.content.Context

import com.belbetec.base.api.model.ApiError
import com.belbetec.base.api.model.AppUpdateResponse
import com.belbetec.base.api.model.BalanceDetailsResponse
import com.belbetec.base.api.model.BalanceResponse
import com.belbetec.base.api.model.BannerResponse
import com.belbetec.base.api.model.BetNumbersResponse
import com.belbetec.base.api.model.BetReceiptResponse
import com.belbetec.base.api.model.BetResponse
import com.belbetec.base.api.model.BetsMultiLotteryCheckoutRequest
import com.belbetec.base.api.model.CheckoutBetResponse
import com.belbetec.base.api.model.CheckoutDetailsResponse
import com.belbetec.base.api.model.CheckoutHistoryDetailsResponse
import com.belbetec.base.api.model.CheckoutStatusResponse
import com.belbetec.base.api.model.ConfirmReceiptsRequest
import com.belbetec.base.api.model.ConfirmReceiptsResponse
import com.belbetec.base.api.model.CreateReceiptsRequest
import com.belbetec.base.api.model.CreateReceiptsResponse
import com.belbetec.base.api.model.DrawConfigResponse
import com.belbetec.base.api.model.DrawDateTimeResponse
import com.belbetec.base.api.model.DrawHistoryResponse
import com.belbetec.base.api.model.DrawTime
import com.belbetec.base.api.model.DrawType
import com.belbetec.base.api.model.GameConfigResponse
import com.belbetec.base.api.model.GameHistoryResponse
import com.belbetec.base.api.model.GameSettingsResponse
import com.belbetec.base.api.model.HistoryLotteryResponse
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
import com.belbetec.base.api.model.Role
import com.belbetec.base.api.model.SaleBonus
import com.belbetec.base.api.model.SignUpRequest
import com.belbetec.base.api.model.SupportedCountry
import com.belbetec.base.api.model.TransactionRequest
import com.belbetec.base.api.model.TransactionResponse
import com.belbetec.base.api.model.TransactionsResponse
import com.belbetec.base.api.model.UpdatePaymentAccountRequest
import com.belbetec.base.api.model.UserDetailsResponse
import com.belbetec.base.api.model.UserPushNotificationResponse
import com.belbetec.base.api.model.WinningBet
import com.belbetec.base.api.model.app.Birthday
import com.belbetec.base.api.model.app.FeedbackSubject
import com.belbetec.base.api.model.app.GameType
import com.belbetec.base.api.model.app.PaymentGateway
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
import com.belbetec.base.api.model.roulette.RouletteTableDetailsResponse
import com.belbetec.base.api.period.PeriodHolder
import com.belbetec.base.session.SessionManager

import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlin.random.Random

import kotlinx.coroutines.delay
import kotlin.io.readText

/**
 * sessionManager receives login results from the two login methods, and context is used only to
 * read an asset file for receipt printing. Nothing here synchronises access to userResponse, so
 * concurrent saves simply overwrite one another in call order.
 */
class ApiRepositoryMockImpl(

    private val sessionManager: SessionManager,
    private val context: Context

) : ApiRepository {

    /**
     * Profile state shared by several calls. It starts with fixed values and a birthday 22 years
     * before construction time. savePlayerProfile and updatePaymentAccountNumbers swap in a new
     * instance rather than mutating this one, so a PlayerResponse already handed to a caller keeps
     * its old values.
     */
    private var userResponse: PlayerResponse = PlayerResponse(
        1,
        null,
        "50931111111",
        "John",
        "Doe",
        PlayerResponse.Gender.MALE,
        Birthday(Calendar.getInstance().apply { add(Calendar.YEAR, -22) }.time),
        "50931111111",
        null,
        "XXX77",
        Date(),
        Role.PLAYER,
        SaleBonus(BigDecimal.ZERO, BigDecimal.ZERO),
        null,
        "DEPARTMENT",
        "CITY",
        0.0,
        null,
        null,
        null,
        null,
        null
    )

    /**
     * The range 0..TRANSACTIONS_AMOUNT is inclusive, so with TRANSACTIONS_AMOUNT = 300 this builds
     * 301 entries with ids 1 to 301. The list is built once, when the repository is constructed,
     * so its random types and dates stay fixed for the life of the instance.
     */
    private val transactions: List<TransactionResponse> = (0..TRANSACTIONS_AMOUNT).map {
        // Each entry gets identical before and after balances and the same two user records. The
        // date is now plus 0 or 1 day, because nextInt's upper bound of 2 is exclusive. Its type
        // is drawn uniformly from all TransactionResponse.Type values, so the CASH and POINTS
        // filters below return counts that differ between runs.
        TransactionResponse(
            BalanceResponse(
                credits = BigDecimal.valueOf(100),
                selected = BigDecimal.valueOf(200),
                raw = BigDecimal.valueOf(0),
                bonus = BigDecimal.valueOf(0),
                used = BigDecimal.valueOf(0),
                locked = BigDecimal.valueOf(0),
                total = BigDecimal.valueOf(300)
            ),
            BalanceResponse(
                credits = BigDecimal.valueOf(100),
                selected = BigDecimal.valueOf(200),
                raw = BigDecimal.valueOf(0),
                bonus = BigDecimal.valueOf(0),
                used = BigDecimal.valueOf(0),
                locked = BigDecimal.valueOf(0),
                total = BigDecimal.valueOf(300)
            ),
            Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, Random.nextInt(0, 2)) }.time,
            it + 1,
            UserDetailsResponse(
                1,
                "50931111111",
                "John",
                "Doe",
                Role.PAPER_SALE_AGENT,
                Date(),
                Birthday(Calendar.getInstance().apply { add(Calendar.YEAR, -22) }.time),
                SaleBonus(BigDecimal.ZERO, BigDecimal.ZERO),
                0.0
            ),
            UserDetailsResponse(
                2,
                "50931111111",
                "John",
                "Doe",
                Role.PAPER_SALE_AGENT,
                Date(),
                Birthday(Calendar.getInstance().apply { add(Calendar.YEAR, -22) }.time),
                SaleBonus(BigDecimal.ZERO, BigDecimal.ZERO),
                0.0
            ),
            TransactionResponse.Type.values()[Random.nextInt(0, TransactionResponse.Type.values().size)],
            TransactionResponse.TransactionStatus.SUCCESS,
            PaymentGateway.BELBETEC,
            null
        )
    }

    // Simulated network latency in milliseconds
    private fun timeout(): Long = Random.nextLong(1000, 3000)

    /**
     * Always fails, never waits, and gives status -1 with code "none". Any caller that needs the
     * unified configuration must handle the error branch to proceed.
     */
    override suspend fun getUnifiedConfigurationAsync(): ApiResult<UnifiedConfigurationResponse> = ApiResult.Error(
        ApiError(
            status = -1,
            code = "none",
            message = null,
            url = null
        )
    )

    /**
     * Succeeds only for the exact phone "50931111111" and PIN "1234". deviceId is ignored. Any
     * other pair yields a 403 error with code "error_unhandled_exception".
     */
    override suspend fun loginPlayer(
        phoneNumber: String,
        pinCode: String,
        deviceId: String
    ): ApiResult<PlayerLoginResponse> {
        // Suspends the coroutine for the random latency before any check, so failures are just as
        // slow as successes.
        delay(timeout())
        // The login response carries the current userResponse object itself, not a copy, and fixed
        // app and refresh token strings.
        return if (phoneNumber == "50931111111" && pinCode == "1234") {
            ApiResult.Success(
                PlayerLoginResponse(
                    player = userResponse,
                    tokens = PlayerLoginResponse.Tokens(
                        appToken = "MockToken",
                        refreshToken = "MockRefreshToken"
                    )
                )
            ).also {
                // Hands the successful result to the session before returning it, so the session
                // is already logged in when the caller sees Success. The failure branch leaves the
                // session untouched.
                sessionManager.logInUser(it.data)
            }
        } else ApiResult.Error(ApiError(403, "error_unhandled_exception", "Invalid credentials", null))
    }

    /**
     * Returns a one-element list holding SupportedCountry.defaultCountry(), so country selection
     * always has exactly one choice.
     */
    override suspend fun getSupportedCountries(): ApiResult<List<SupportedCountry>> {
        delay(timeout())
        return ApiResult.Success(listOf(SupportedCountry.defaultCountry()))
    }

    /**
     * Reports success for any phone number and sends nothing. The only effect is the delay.
     */
    override suspend fun requestOTP(phoneNumber: String): ApiResult<Unit> {
        delay(timeout())
        return ApiResult.Success(Unit)
    }

    /**
     * Returns the code "1111" immediately, with no delay, for every phone number.
     */
    override suspend fun getOTP(phoneNumber: String): ApiResult<OTPResponse> {
        return ApiResult.Success(OTPResponse("1111"))
    }

    /**
     * Accepts any transfer request and reports success. No balance or transaction list changes, so
     * later reads show the same figures.
     */
    override suspend fun transferPoints(transactionRequest: TransactionRequest): ApiResult<Unit> {
        delay(timeout())
        return ApiResult.Success(Unit)
    }

    /**
     * Always answers with false, null and an empty string, whatever receipt number is sent.
     */
    override suspend fun betReceiptsAuthorize(receiptNumberRequest: ReceiptNumberRequest): ApiResult<ReceiptNumberResponse> {
        delay(timeout())
        return ApiResult.Success(ReceiptNumberResponse(false, null, ""))
    }

    /**
     * Ignores the request and returns fixed counts and zero amounts, dated at the moment of the
     * call.
     */
    override suspend fun betReceipts(receiptNumberRequest: ReceiptNumberRequest): ApiResult<BetReceiptResponse> {
        delay(timeout())
        return ApiResult.Success(BetReceiptResponse(1, 1, 1, 1, 0.0, 0.0, "", Date()))
    }

    /**
     * Builds the print payload from a bundled text asset and pairs it with one receipt, so the
     * printing flow gets real text to lay out.
     */
    override suspend fun betCreateReceipts(createReceiptRequest: CreateReceiptsRequest): ApiResult<CreateReceiptsResponse> {
        delay(timeout())
        return try {
            // The reader is closed by use even if readText throws. A missing or unreadable
            // receipt_example.txt raises an exception that the catch below turns into an error.
            val receiptText = context.assets.open("receipt_example.txt").reader().use { it.readText() }
            ApiResult.Success(
                CreateReceiptsResponse(
                    printContent = receiptText,
                    receipts = listOf(
                        CreateReceiptsResponse.Receipt(
                            pickId = 1,
                            drawId = 1,
                            receiptNumber = "XXX123XXX",
                            systemWinAmount = BigDecimal(0)
                        )
                    )
                )
            )
        } catch (e: Exception) {
            // Every exception from the asset read, not only a missing file, ends here as status -1
            // with code "noData".
            ApiResult.Error(ApiError(-1, "noData", "No print data", null))
        }
    }

    /**
     * Voiding succeeds for any receipt number and changes no stored state.
     */
    override suspend fun betReceiptsVoid(receiptNumberRequest: ReceiptNumberRequest): ApiResult<Unit> {
        delay(timeout())
        return ApiResult.Success(Unit)
    }

    /**
     * Returns one fixed account. credits 100, locked 200, bonus 300 and raw 400 sum to 1000, which
     * matches selected, while total and used are both 1400. Callers that recompute totals from the
     * parts will not reproduce these figures.
     */
    override suspend fun getPaymentAccount(): ApiResult<PaymentAccountResponse> {
        delay(timeout())
        return ApiResult.Success(
            PaymentAccountResponse(
                UserDetailsResponse(
                    1,
                    "50931111111",
                    "John",
                    "Doe",
                    Role.PAPER_SALE_AGENT,
                    Date(),
                    Birthday(Calendar.getInstance().apply { add(Calendar.YEAR, -22) }.time),
                    SaleBonus(BigDecimal.ZERO, BigDecimal.ZERO),
                    0.0
                ),
                balance = BalanceResponse(
                    credits = BigDecimal.valueOf(100),
                    locked = BigDecimal.valueOf(200),
                    bonus = BigDecimal.valueOf(300),
                    raw = BigDecimal.valueOf(400),
                    selected = BigDecimal.valueOf(1000),
                    total = BigDecimal.valueOf(1400),
                    used = BigDecimal.valueOf(1400)
                ),
                capacity = BalanceDetailsResponse(
                    BigDecimal.valueOf(100),
                    BigDecimal.valueOf(100),
                    BigDecimal.valueOf(100)
                )
            )
        )
    }

    /**
     * Accepts or rejects bets by the position of their checkout in the request. For checkouts [A,
     * B, C, D], the bets of A, B and D are accepted and every bet of C, at index 2, is rejected
     * with reason "NoReason".
     */
    override suspend fun sendCheckout(checkout: BetsMultiLotteryCheckoutRequest): ApiResult<MultiLotteryCheckoutStatusResponse> {
        delay(timeout())
        return ApiResult.Success(
            MultiLotteryCheckoutStatusResponse(
                checkouts = checkout.checkouts.mapIndexed { index, item ->
                    val bets = item.bets.map { bet ->
                        CheckoutBetResponse(index != 2, "NoReason", bet.uuid)
                    }
                    // The checkout's acceptance flag is true only when all its bets are accepted.
                    // all returns true on an empty list, so a checkout with no bets counts as
                    // accepted even at index 2. Each bet keeps the uuid it was sent with, so
                    // callers can match results back to their bets.
                    CheckoutStatusResponse(
                        0,
                        bets.all { it.accepted },
                        bets,
                        item.drawId,
                        null
                    )
                }
            )
        )
    }

    /**
     * Succeeds only for phone "50931111111" with OTP "1234"; any other pair gets the same 403
     * error as loginPlayer. getOTP hands out "1111", which this method does not accept.
     */
    override suspend fun loginOTP(phoneNumber: String, otpCode: String): ApiResult<OTPLoginResponse> {
        delay(timeout())
        return if (phoneNumber == "50931111111" && otpCode == "1234") {
            ApiResult.Success(
                OTPLoginResponse(OTPLoginResponse.Tokens("MockOtpToken"))
            ).also {
                // Stores the OTP token in the session before the result reaches the caller. This
                // is a separate entry point from logInUser, so the OTP login does not create a
                // full player login.
                sessionManager.logInOTP(it.data)
            }
        } else ApiResult.Error(ApiError(403, "error_unhandled_exception", "Invalid credentials", null))
    }

    /**
     * Accepts any PIN and returns a fixed token. Unlike the other logins, it makes no session
     * call.
     */
    override suspend fun loginPin(pinCode: String): ApiResult<PinAuthResponse> {
        delay(timeout())
        return ApiResult.Success(PinAuthResponse(PinAuthResponse.Tokens("MockPinToken")))
    }

    /**
     * Both agent lookups return empty lists after the delay, so any location map or list shows no
     * entries.
     */
    override suspend fun getAllRemittanceAgents(): ApiResult<List<LocationResponse>> {
        delay(timeout())
        return ApiResult.Success(emptyList())
    }

    override suspend fun getAllPlayerAgents(): ApiResult<List<LocationResponse>> {
        delay(timeout())
        return ApiResult.Success(emptyList())
    }

    /**
     * Succeeds for any number and sends no code.
     */
    override suspend fun requestOTPForSignUp(phoneNumber: String): ApiResult<Unit> {
        delay(timeout())
        return ApiResult.Success(Unit)
    }

    /**
     * Returns the existing userResponse with fixed tokens, whatever the sign-up form holds. The
     * request is not copied into the profile, and the session is not updated here, unlike
     * loginPlayer.
     */
    override suspend fun signUp(
        recaptchaToken: String,
        signUpRequest: SignUpRequest
    ): ApiResult<PlayerLoginResponse> {
        delay(timeout())
        return ApiResult.Success(
            PlayerLoginResponse(
                userResponse, PlayerLoginResponse.Tokens(
                    appToken = "MockToken",
                    refreshToken = "MockRefreshToken"
                )
            )
        )
    }

    /**
     * Returns the current shared profile, so it reflects the latest savePlayerProfile or
     * updatePaymentAccountNumbers call.
     */
    override suspend fun getPlayerProfile(): ApiResult<PlayerResponse> {
        delay(timeout())
        return ApiResult.Success(userResponse)
    }

    /**
     * Stores a copy of the submitted profile and returns that same copy. The caller's object and
     * the stored one are then separate instances, so later edits to the caller's object do not
     * reach stored state.
     */
    override suspend fun savePlayerProfile(player: PlayerResponse): ApiResult<PlayerResponse> {
        delay(timeout())
        // data class copy() duplicates only the top level, so nested objects such as the birthday
        // are shared between the submitted and stored profiles.
        return ApiResult.Success(player.copy().also {
            this.userResponse = it
        })
    }

    /**
     * Overlays the three account-number fields from the request onto the current profile and keeps
     * every other field. The result becomes the new userResponse, so a following getPlayerProfile
     * returns the merged numbers.
     */
    override suspend fun updatePaymentAccountNumbers(player: UpdatePaymentAccountRequest): ApiResult<PlayerResponse> {
        delay(timeout())
        return ApiResult.Success(
            userResponse
                .copy(
                    moncashAccountNumber = player.moncashAccountNumber,
                    natcashAccountNumber = player.natcashAccountNumber,
                    nupeyeAccountNumber = player.nupeyeAccountNumber
                )
                .also {
                    this.userResponse = it
                }
        )
    }

    /**
     * Pages through the in-memory transactions after filtering by type. The page size is fixed at
     * 30, so the pageSize argument and playerId are ignored.
     */
    override suspend fun getPlayerAllTransactions(
        filter: TransactionsFilter,
        playerId: Long,
        page: Int,
        pageSize: Int
    ): ApiResult<TransactionsResponse> {
        delay(timeout())
        val loadTransactions = mutableListOf<TransactionResponse>()
        // The when covers every TransactionHistoryType value used here. ALL passes the whole list
        // through without copying it.
        val list = when (filter.type) {
            TransactionHistoryType.ALL -> transactions
            // CASH keeps only WIN and WITHDRAW entries.
            TransactionHistoryType.CASH -> transactions.filter { transaction ->
                transaction.transactionType == TransactionResponse.Type.WIN
                        || transaction.transactionType == TransactionResponse.Type.WITHDRAW
            }
            // POINTS is the exact complement of CASH, so together the two filters partition the
            // list with no overlap.
            TransactionHistoryType.POINTS -> transactions.filter { transaction ->
                transaction.transactionType != TransactionResponse.Type.WIN
                        && transaction.transactionType != TransactionResponse.Type.WITHDRAW
            }
        }
        val listSize = list.size
        // Clamping keeps out-of-range pages from throwing. With 301 entries, page 10 starts at
        // index 300, and page 11 would start at 330, which is clamped to 301, giving an empty
        // page.
        val startIndex = minOf(listSize, page * 30)
        // The end index is clamped to the list size as well. Page 10 of 301 entries therefore ends
        // at 301 and holds exactly one transaction.
        val endIndex = minOf(listSize, startIndex + 30)
        for (i in startIndex until endIndex) {
            loadTransactions.add(list[i])
        }
        // totalPages is a ceiling division by 30: (301 + 29) / 30 = 11 pages, and an empty filter
        // result gives (0 + 29) / 30 = 0 pages.
        return ApiResult.Success(
            TransactionsResponse(
                content = loadTransactions,
                page = page,
                totalPages = (listSize + 29) / 30,
            )
        )
    }

    override suspend fun getPSAllTransactions(
        filter: PSTransactionsFilter,
        playerId: Long,
        page: Int,
        pageSize: Int
    ): ApiResult<PSTransactionsReport> {
        TODO("Not yet implemented")
    }

    /**
     * Ignores transactionId and returns, without delay, the first two generated transactions (ids
     * 1 and 2) with page 0 and totalPages 2. subList gives a view onto the shared list rather than
     * a new list.
     */
    override suspend fun getSimilarTransactions(transactionId: Long): ApiResult<TransactionsResponse> {
        return ApiResult.Success(TransactionsResponse(transactions.subList(0, 2), 0, 2))
    }

    /**
     * Returns one checkout with three MARRIAGE bets, each staking 100 and winning 100. The draw
     * lists the same three number pairs as winners, so a screen that matches bets against winning
     * numbers marks every bet as a win.
     */
    override suspend fun getCheckoutHistoryByWinTransactionId(transactionId: Long): ApiResult<CheckoutHistoryDetailsResponse> {
        return ApiResult.Success(
            CheckoutHistoryDetailsResponse(
                checkout = CheckoutDetailsResponse(
                    1,
                    1,
                    listOf(
                        BetResponse(
                            amount = 100.toBigDecimal(),
                            numbers = BetNumbersResponse(
                                firstNumber = "22",
                                secondNumber = "33",
                                thirdNumber = null,
                            ),
                            type = GameType.MARRIAGE,
                            combinationsAmount = 1,
                            winAmount = 100.toBigDecimal(),
                        ),
                        BetResponse(
                            amount = 100.toBigDecimal(),
                            numbers = BetNumbersResponse(
                                firstNumber = "22",
                                secondNumber = "44",
                                thirdNumber = null,
                            ),
                            type = GameType.MARRIAGE,
                            combinationsAmount = 2,
                            winAmount = 100.toBigDecimal(),
                        ),
                        BetResponse(
                            amount = 100.toBigDecimal(),
                            numbers = BetNumbersResponse(
                                firstNumber = "33",
                                secondNumber = "44",
                                thirdNumber = null,
                            ),
                            type = GameType.MARRIAGE,
                            combinationsAmount = 3,
                            winAmount = 100.toBigDecimal(),
                        )
                    ),
                    1,
                    Date(),
                    DrawDateTimeResponse(
                        drawDate = LocalDate.now(),
                        drawTime = DrawTime(
                            closingTime = LocalTime.now(),
                            drawTime = LocalTime.now(),
                            drawName = "Evening",
                        ),
                        drawDateISO = Date(),
                        printDrawDateISO = Date(),
                        drawZoneId = "UTC",
                    ),
                    1,
                    100.0.toBigDecimal(),
                    10,
                    10.0.toBigDecimal(),
                    1L,
                    HistoryLotteryResponse(
                        id = 1L,
                        name = "Test lottery with super duper long name"
                    )
                ),
                game = DrawHistoryResponse(
                    games = listOf(
                        GameHistoryResponse(
                            GameType.MARRIAGE, listOf(
                                WinningBet(firstNumber = "22", secondNumber = "33", thirdNumber = null),
                                WinningBet(firstNumber = "22", secondNumber = "44", thirdNumber = null),
                                WinningBet(firstNumber = "33", secondNumber = "44", thirdNumber = null),
                            )
                        )
                    ),
                    type = DrawType.REGULAR,
                    drawDate = Date(),
                    drawTime = "Midday",
                    lotteryId = 1
                ),
            )
        )
    }

    /**
     * Ignores the period filter and paging arguments and returns a single checkout, with no delay.
     */
    override suspend fun getCheckoutHistoryAsync(
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int
    ): ApiResult<MyBetsResponse> {
        return ApiResult.Success(
            MyBetsResponse(
                listOf(
                    CheckoutDetailsResponse(
                        1,
                        1,
                        (1..3).map {
                            // For it = 1, 2, 3, combinationsAmount follows it, and only the first
                            // bet carries a win of 100. The other two have zero, so the list mixes
                            // won and lost bets.
                            BetResponse(
                                amount = 100.toBigDecimal(),
                                numbers = BetNumbersResponse(
                                    firstNumber = "10",
                                    secondNumber = "20",
                                    thirdNumber = "30",
                                ),
                                type = GameType.MARRIAGE,
                                combinationsAmount = it.toLong(),
                                winAmount = if (it == 1) 100.0.toBigDecimal() else BigDecimal.ZERO,
                            )
                        },
                        1,
                        Date(),
                        DrawDateTimeResponse(
                            drawDate = LocalDate.now(),
                            drawTime = DrawTime(
                                closingTime = LocalTime.now(),
                                drawTime = LocalTime.now(),
                                drawName = "Evening",
                            ),
                            drawDateISO = Date(),
                            printDrawDateISO = Date(),
                            drawZoneId = "UTC",
                        ),
                        1,
                        100.0.toBigDecimal(),
                        10,
                        10.0.toBigDecimal(),
                        1L,
                        HistoryLotteryResponse(
                            id = 1L,
                            name = "Test lottery with super duper long name"
                        )
                    )
                ),
                0,
                1
            )
        )
    }

    /**
     * Returns the same single checkout shape as getCheckoutHistoryAsync for any draw type. Draw
     * date and times are taken from the clock at call time.
     */
    override suspend fun getLastTicketAsync(drawType: DrawType): ApiResult<CheckoutDetailsResponse> {
        return ApiResult.Success(
            CheckoutDetailsResponse(
                1,
                1,
                (1..3).map {
                    BetResponse(
                        amount = 100.toBigDecimal(),
                        numbers = BetNumbersResponse(
                            firstNumber = "10",
                            secondNumber = "20",
                            thirdNumber = "30",
                        ),
                        type = GameType.MARRIAGE,
                        combinationsAmount = it.toLong(),
                        winAmount = if (it == 1) 100.0.toBigDecimal() else BigDecimal.ZERO,
                    )
                },
                1,
                Date(),
                DrawDateTimeResponse(
                    drawDate = LocalDate.now(),
                    drawTime = DrawTime(
                        closingTime = LocalTime.now(),
                        drawTime = LocalTime.now(),
                        drawName = "Evening",
                    ),
                    drawDateISO = Date(),
                    printDrawDateISO = Date(),
                    drawZoneId = "UTC",
                ),
                1,
                100.0.toBigDecimal(),
                10,
                10.0.toBigDecimal(),
                1L,
                HistoryLotteryResponse(
                    id = 1L,
                    name = "Test lottery with super duper long name"
                )
            )
        )
    }

    /**
     * Answers with no checkouts and zero pages, so lists of upcoming-draw tickets show as empty.
     */
    override suspend fun getNextDrawCheckoutsAsync(
        page: Int,
        pageSize: Int
    ): ApiResult<MyBetsResponse> =
        ApiResult.Success(
            MyBetsResponse(
                checkouts = emptyList(),
                totalPages = 0,
                page = 0
            )
        )

    /**
     * Always fails with ApiError.empty(), whatever the checkoutId.
     */
    override suspend fun getCheckoutsDetailsAsync(checkoutId: Int): ApiResult<CheckoutDetailsResponse> {
        return ApiResult.Error(ApiError.empty())
    }

    /**
     * Same shape as getLastTicketAsync, but the bets are of type BORLETTE instead of MARRIAGE, so
     * screens keyed by game type take a different branch.
     */
    override suspend fun getCheckoutHistoryByBetTransactionId(transactionId: Long): ApiResult<CheckoutDetailsResponse> {
        return ApiResult.Success(
            CheckoutDetailsResponse(
                1,
                1,
                (1..3).map {
                    BetResponse(
                        amount = 100.toBigDecimal(),
                        numbers = BetNumbersResponse(
                            firstNumber = "10",
                            secondNumber = "20",
                            thirdNumber = "30",
                        ),
                        type = GameType.BORLETTE,
                        combinationsAmount = it.toLong(),
                        winAmount = if (it == 1) 100.0.toBigDecimal() else BigDecimal.ZERO,
                    )
                },
                1,
                Date(),
                DrawDateTimeResponse(
                    drawDate = LocalDate.now(),
                    drawTime = DrawTime(
                        closingTime = LocalTime.now(),
                        drawTime = LocalTime.now(),
                        drawName = "Evening",
                    ),
                    drawDateISO = Date(),
                    printDrawDateISO = Date(),
                    drawZoneId = "UTC",
                ),
                1,
                100.0.toBigDecimal(),
                10,
                10.0.toBigDecimal(),
                1L,
                HistoryLotteryResponse(
                    id = 1L,
                    name = "Test lottery with super duper long name"
                )
            )
        )
    }

    /**
     * Creates a NEW remittance with a fixed id that expires 15 minutes after the call. The amount
     * is ignored.
     */
    override suspend fun requestRemittance(amount: BigDecimal): ApiResult<RemittanceResponse> {
        // Adding minutes shifts the absolute instant the same way in any time zone, so the UTC
        // calendar yields the same expiry as a local one would.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.add(Calendar.MINUTE, 15)
        return ApiResult.Success(
            RemittanceResponse(
                id = "1GV512119",
                dateExpired = calendar.time,
                status = RemittanceResponse.Status.NEW
            )
        )
    }

    /**
     * Same response as requestRemittance: fixed id, NEW status and a 15-minute expiry.
     */
    override suspend fun requestMonCash(amount: BigDecimal): ApiResult<RemittanceResponse> {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.add(Calendar.MINUTE, 15)
        return ApiResult.Success(
            RemittanceResponse(
                id = "1GV512119",
                dateExpired = calendar.time,
                status = RemittanceResponse.Status.NEW
            )
        )
    }

    /**
     * Same response as requestRemittance, so all three request paths are indistinguishable to the
     * caller.
     */
    override suspend fun requestNupeye(amount: BigDecimal): ApiResult<RemittanceResponse> {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.add(Calendar.MINUTE, 15)
        return ApiResult.Success(
            RemittanceResponse(
                id = "1GV512119",
                dateExpired = calendar.time,
                status = RemittanceResponse.Status.NEW
            )
        )
    }

    /**
     * Echoes the requested id back with status CONFIRMED and a fresh 15-minute expiry. A polling
     * caller therefore sees confirmation on its first check.
     */
    override suspend fun getRemittanceTransaction(transactionId: String): ApiResult<RemittanceResponse> {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.add(Calendar.MINUTE, 15)
        return ApiResult.Success(
            RemittanceResponse(
                id = transactionId,
                dateExpired = calendar.time,
                status = RemittanceResponse.Status.CONFIRMED
            )
        )
    }

    /**
     * Ignores the code and returns the current profile through getPlayerProfile, including its
     * delay. The role in userResponse is not changed.
     */
    override suspend fun extendPlayerToAgent(code: String): ApiResult<PlayerResponse> = getPlayerProfile()

    /**
     * Any code resolves to a RETAILER invitation, so the code-entry step always succeeds.
     */
    override suspend fun findInvitationCode(code: String): ApiResult<InvitationCodeResponse> =
        ApiResult.Success(
            InvitationCodeResponse(Role.RETAILER, null)
        )

    /**
     * Builds five draws from the clock at call time. The three REGULAR draws, from lotteries 1, 2
     * and 3, close 1, 2 and 3 hours from now. The SUPER_TRIPLE and SUPER_SEPT draws close at the
     * current time. drawId values repeat, 101 twice and 11 twice. The REGULAR games set their
     * first two amounts to 1 and 100 and leave the next three null. The super games do the
     * reverse, with null, null, 10, 100000 and 100000, and all games pass true as the last
     * setting.
     */
    override suspend fun getDrawConfig(): ApiResult<List<DrawConfigResponse>> {
        return ApiResult.Success(
            listOf(
                DrawConfigResponse(
                    drawId = 10,
                    drawName = "Test1",
                    drawType = DrawType.REGULAR,
                    lottery = LotteryResponse(1, "New-York"),
                    timeDate = DrawDateTimeResponse(
                        drawDate = LocalDate.now(),
                        drawTime = DrawTime(
                            closingTime = LocalTime.now().plusHours(1),
                            drawTime = LocalTime.now().plusHours(1),
                            drawName = "Tiraj Midi"
                        ),
                        drawDateISO = Date.from(
                            LocalDateTime.now().plusHours(1).atZone(
                                ZoneId.systemDefault()
                            ).toInstant()
                        ),
                        printDrawDateISO = Date.from(
                            LocalDateTime.now().plusHours(1).atZone(
                                ZoneId.systemDefault()
                            ).toInstant()
                        ),
                        drawZoneId = "UTC"
                    ),
                    gameConfig = listOf(
                        GameConfigResponse(
                            1,
                            10,
                            GameSettingsResponse(
                                GameType.BORLETTE,
                                1.toBigDecimal(),
                                100.toBigDecimal(),
                                null,
                                null,
                                null,
                                true
                            )
                        ),
                        GameConfigResponse(
                            2,
                            10,
                            GameSettingsResponse(
                                GameType.MARRIAGE,
                                1.toBigDecimal(),
                                100.toBigDecimal(),
                                null,
                                null,
                                null,
                                true
                            )
                        ),
                        GameConfigResponse(
                            3,
                            10,
                            GameSettingsResponse(
                                GameType.TROIS_CHIFFRES,
                                1.toBigDecimal(),
                                100.toBigDecimal(),
                                null,
                                null,
                                null,
                                true
                            )
                        )
                    )
                ),
                DrawConfigResponse(
                    drawId = 101,
                    drawName = "Test1",
                    drawType = DrawType.REGULAR,
                    lottery = LotteryResponse(2, "Texas"),
                    timeDate = DrawDateTimeResponse(
                        drawDate = LocalDate.now(),
                        drawTime = DrawTime(
                            closingTime = LocalTime.now().plusHours(2),
                            drawTime = LocalTime.now().plusHours(1),
                            drawName = "Tiraj Midi"
                        ),
                        drawDateISO = Date.from(
                            LocalDateTime.now().plusHours(2).atZone(
                                ZoneId.systemDefault()
                            ).toInstant()
                        ),
                        printDrawDateISO = Date.from(
                            LocalDateTime.now().plusHours(2).atZone(
                                ZoneId.systemDefault()
                            ).toInstant()
                        ),
                        drawZoneId = "UTC"
                    ),
                    gameConfig = listOf(
                        GameConfigResponse(
                            2,
                            10,
                            GameSettingsResponse(
                                GameType.MARRIAGE,
                                1.toBigDecimal(),
                                100.toBigDecimal(),
                                null,
                                null,
                                null,
                                true
                            )
                        ),
                        GameConfigResponse(
                            3,
                            10,
                            GameSettingsResponse(
                                GameType.TROIS_CHIFFRES,
                                1.toBigDecimal(),
                                100.toBigDecimal(),
                                null,
                                null,
                                null,
                                true
                            )
                        )
                    )
                ),
                DrawConfigResponse(
                    drawId = 101,
                    drawName = "Test1",
                    drawType = DrawType.REGULAR,
                    lottery = LotteryResponse(3, "Philadelphia"),
                    timeDate = DrawDateTimeResponse(
                        drawDate = LocalDate.now(),
                        drawTime = DrawTime(
                            closingTime = LocalTime.now().plusHours(3),
                            drawTime = LocalTime.now().plusHours(1),
                            drawName = "Tiraj Midi"
                        ),
                        drawDateISO = Date.from(
                            LocalDateTime.now().plusHours(3).atZone(
                                ZoneId.systemDefault()
                            ).toInstant()
                        ),
                        printDrawDateISO = Date.from(
                            LocalDateTime.now().plusHours(3).atZone(
                                ZoneId.systemDefault()
                            ).toInstant()
                        ),
                        drawZoneId = "UTC"
                    ),
                    gameConfig = listOf(
                        GameConfigResponse(
                            2,
                            10,
                            GameSettingsResponse(
                                GameType.MARRIAGE,
                                1.toBigDecimal(),
                                100.toBigDecimal(),
                                null,
                                null,
                                null,
                                true
                            )
                        ),
                        GameConfigResponse(
                            3,
                            10,
                            GameSettingsResponse(
                                GameType.TROIS_CHIFFRES,
                                1.toBigDecimal(),
                                100.toBigDecimal(),
                                null,
                                null,
                                null,
                                true
                            )
                        )
                    )
                ),
                DrawConfigResponse(
                    drawId = 11,
                    drawName = "Test1",
                    drawType = DrawType.SUPER_TRIPLE,
                    lottery = LotteryResponse(1, "NewYork"),
                    timeDate = DrawDateTimeResponse(
                        drawDate = LocalDate.now(),
                        drawTime = DrawTime(
                            closingTime = LocalTime.now(),
                            drawTime = LocalTime.now(),
                            drawName = "Midday"
                        ),
                        drawDateISO = Date.from(
                            LocalDateTime.now().atZone(
                                ZoneId.systemDefault()
                            ).toInstant()
                        ),
                        printDrawDateISO = Date.from(
                            LocalDateTime.now().atZone(
                                ZoneId.systemDefault()
                            ).toInstant()
                        ),
                        drawZoneId = "UTC"
                    ),
                    gameConfig = listOf(
                        GameConfigResponse(
                            1,
                            11,
                            GameSettingsResponse(
                                GameType.SUPER_TRIPLE,
                                null,
                                null,
                                10.toBigDecimal(),
                                100000.toBigDecimal(),
                                100000.toBigDecimal(),
                                true
                            )
                        )
                    )
                ),
                DrawConfigResponse(
                    drawId = 11,
                    drawName = "Test1",
                    drawType = DrawType.SUPER_SEPT,
                    lottery = LotteryResponse(1, "NewYork"),
                    timeDate = DrawDateTimeResponse(
                        drawDate = LocalDate.now(),
                        drawTime = DrawTime(
                            closingTime = LocalTime.now(),
                            drawTime = LocalTime.now(),
                            drawName = "Midday"
                        ),
                        drawDateISO = Date.from(
                            LocalDateTime.now().atZone(
                                ZoneId.systemDefault()
                            ).toInstant()
                        ),
                        printDrawDateISO = Date.from(
                            LocalDateTime.now().atZone(
                                ZoneId.systemDefault()
                            ).toInstant()
                        ),
                        drawZoneId = "UTC"
                    ),
                    gameConfig = listOf(
                        GameConfigResponse(
                            1,
                            11,
                            GameSettingsResponse(
                                GameType.SUPER_SEPT,
                                null,
                                null,
                                10.toBigDecimal(),
                                100000.toBigDecimal(),
                                100000.toBigDecimal(),
                                true
                            )
                        )
                    )
                )
            )
        )
    }

    /**
     * Ignores the submitted token and app version and always returns token "test" with
     * notifications enabled.
     */
    override suspend fun updatePushToken(
        token: String,
        appVersion: String
    ): ApiResult<UserPushNotificationResponse> {
        return ApiResult.Success(
            UserPushNotificationResponse(
                enabledPushNotification = true,
                token = "test",
                id = 1
            )
        )
    }

    /**
     * Returns the same fixed configuration as updatePushToken, with notifications enabled.
     */
    override suspend fun getPushNotificationsConfigAsync(): ApiResult<UserPushNotificationResponse> {
        return ApiResult.Success(
            UserPushNotificationResponse(
                enabledPushNotification = true,
                token = "test",
                id = 1
            )
        )
    }

    /**
     * Reports notifications as enabled even when enabled is false, and stores nothing, so a toggle
     * in the interface reverts on the next read.
     */
    override suspend fun updatePushNotificationsStatus(enabled: Boolean): ApiResult<UserPushNotificationResponse> {
        return ApiResult.Success(
            UserPushNotificationResponse(
                enabledPushNotification = true,
                token = "test",
                id = 1
            )
        )
    }

    /**
     * PIN reset and the recovery methods below all succeed for any input, without delay or any
     * state change.
     */
    override suspend fun resetPIN(oldPin: String, newPin: String): ApiResult<Unit> =
        ApiResult.Success(Unit)

    override suspend fun sendFeedback(
        email: String,
        message: String,
        subject: FeedbackSubject
    ): ApiResult<Unit> = ApiResult.Success(Unit)

    /**
     * No recovery contacts are offered, so recovery choices show as empty.
     */
    override suspend fun getRecoveryOptions(phoneNumber: String): ApiResult<List<PinRecoveryContactResponse>> =
        ApiResult.Success(emptyList())

    override suspend fun requestRecoveryPin(
        phoneNumber: String,
        type: PinRecoveryContactResponse.Type
    ): ApiResult<Unit> = ApiResult.Success(Unit)

    override suspend fun createNewPin(
        phoneNumber: String,
        oldPin: String,
        newPin: String
    ): ApiResult<Unit> = ApiResult.Success(Unit)

    /**
     * Always reports an update at version 1.0.0. How that compares with the installed version is
     * up to the caller.
     */
    override suspend fun checkForUpdates(): ApiResult<AppUpdateResponse> =
        ApiResult.Success(
            AppUpdateResponse(
                name = "BELBETEC.apk",
                version = "1.0.0",
                url = "http://example.com/file.apk"
            )
        )

    /**
     * Returns no departments or cities, so location pickers stay empty.
     */
    override suspend fun getDepartmentsAndCities(): ApiResult<List<Pair<String, List<String>>>> =
        ApiResult.Success(emptyList())

    /**
     * Supplies one message per language field: en, fr and ht.
     */
    override suspend fun getRegistrationPromotionMessage(): ApiResult<PromotionMessageResponse> =
        ApiResult.Success(
            PromotionMessageResponse(
                en = "Some super duper promotional text in English.",
                fr = "Some super duper promotional text in French.",
                ht = "Some super duper promotional text in Creole."
            )
        )

    /**
     * The three lottery ids and names match those used in the first three getDrawConfig entries,
     * so lookups by id line up.
     */
    override suspend fun getLotteries(): ApiResult<List<LotteryResponse>> = ApiResult.Success(
        listOf(
            LotteryResponse(
                id = 1,
                name = "New-York"
            ),
            LotteryResponse(
                id = 2,
                name = "Texas"
            ),
            LotteryResponse(
                id = 3,
                name = "Philadelphia"
            )
        )
    )

    /**
     * Returns an empty result set with three zero numeric fields, whatever lottery or page is
     * asked for.
     */
    override suspend fun getWinningNumbersByLottery(
        lotteryId: Long,
        page: Int,
        pageSize: Int
    ): ApiResult<LotteryResultsResponse> = ApiResult.Success(
        LotteryResultsResponse(
            emptyList(),
            0,
            0,
            0
        )
    )

    /**
     * Returns a single fixed keno configuration with an empty map as the last field. The meaning
     * of each positional value is defined by KenoConfigurationResponse.
     */
    override suspend fun getKenoConfiguration(): ApiResult<KenoConfigurationResponse> = ApiResult.Success(
        KenoConfigurationResponse(
            1,
            1_000_000,
            "Super Keno",
            listOf(1, 2, 3, 4, 5),
            0,
            listOf(1, 2, 3, 4, 5),
            3,
            emptyMap()
        )
    )

    /**
     * Accepts any keno bet and returns an empty list of results.
     */
    override suspend fun playKeno(request: KenoBetsRequest): ApiResult<KenoBetsResponse> = ApiResult.Success(
        KenoBetsResponse(emptyList())
    )

    /**
     * Returns one details record for any id, with zero and one as its two amounts and empty lists.
     */
    override suspend fun getKenoBetTransactionDetails(id: String): ApiResult<List<KenoBetDetailsResponse>> = ApiResult.Success(
        listOf(
            KenoBetDetailsResponse(
                1,
                1,
                Date(),
                1,
                emptyList(),
                BigDecimal.ZERO,
                BigDecimal.ONE,
                emptyList()
            )
        )
    )

    /**
     * Returns no banners, whether active or inactive ones are asked for.
     */
    override suspend fun getBanners(isActive: Boolean): ApiResult<List<BannerResponse>> = ApiResult.Success(emptyList())

    /**
     * Roulette configuration always fails with 404 "Not Found". Callers must cope with a missing
     * configuration even though playRoulette succeeds.
     */
    override suspend fun getRouletteConfiguration(): ApiResult<RouletteConfigurationResponse> = ApiResult.Error(
        ApiError(404, "Not Found", null, null)
    )

    /**
     * Accepts any bet and reports no tables and zero win and total.
     */
    override suspend fun playRoulette(request: RouletteBetsRequest): ApiResult<RouletteBetResponse> = ApiResult.Success(
        RouletteBetResponse(
            tables = emptyList(),
            winAmount = BigDecimal.ZERO,
            totalSum = BigDecimal.ZERO
        )
    )

    /**
     * Returns fixed id 10 with zero amounts and no tables, whatever id is given.
     */
    override suspend fun getRouletteBetTransactionDetails(id: String): ApiResult<RouletteBetDetailsResponse> = ApiResult.Success(
        RouletteBetDetailsResponse(
            id = 10,
            createdAt = Date(),
            totalWin = BigDecimal.ZERO,
            betAmount = BigDecimal.ZERO,
            tables = emptyList<RouletteTableDetailsResponse>()
        )
    )

    /**
     * Mini roulette configuration fails the same way as the roulette configuration.
     */
    override suspend fun getMiniRouletteConfiguration(): ApiResult<RouletteConfigurationResponse> = ApiResult.Error(
        ApiError(404, "Not Found", null, null)
    )

    /**
     * Same response as playRoulette.
     */
    override suspend fun playMiniRoulette(request: RouletteBetsRequest): ApiResult<RouletteBetResponse> = ApiResult.Success(
        RouletteBetResponse(
            tables = emptyList(),
            winAmount = BigDecimal.ZERO,
            totalSum = BigDecimal.ZERO
        )
    )

    /**
     * Same response as getRouletteBetTransactionDetails.
     */
    override suspend fun getMiniRouletteBetTransactionDetails(id: String): ApiResult<RouletteBetDetailsResponse> = ApiResult.Success(
        RouletteBetDetailsResponse(
            id = 10,
            createdAt = Date(),
            totalWin = BigDecimal.ZERO,
            betAmount = BigDecimal.ZERO,
            tables = emptyList<RouletteTableDetailsResponse>()
        )
    )

    /**
     * This and the methods through getMinimumSupportedVersion fail at once with ApiError.empty(),
     * so payment, receipt confirmation and version checks take their error paths.
     */
    override suspend fun purchasePointsViaHPay(request: HPayPaymentRequest): ApiResult<HPayPaymentResponse> {
        return ApiResult.Error(ApiError.empty())
    }

    override suspend fun withdrawViaHPay(request: HPayWithdrawRequest): ApiResult<HPayWithdrawResponse> {
        return ApiResult.Error(ApiError.empty())
    }

    override suspend fun getPaymentMethodsConfiguration(): ApiResult<PaymentMethodsConfiguration> {
        return ApiResult.Error(ApiError.empty())
    }

    /**
     * Both receipt confirmation and receipt voiding fail, unlike betReceiptsVoid, which succeeds.
     */
    override suspend fun confirmReceipts(request: ConfirmReceiptsRequest): ApiResult<List<ConfirmReceiptsResponse>> {
        return ApiResult.Error(ApiError.empty())
    }

    override suspend fun voidReceipts(request: ConfirmReceiptsRequest): ApiResult<Unit> {
        return ApiResult.Error(ApiError.empty())
    }

    /**
     * Fails with ApiError.empty(), so no minimum supported version is ever provided.
     */
    override suspend fun getMinimumSupportedVersion(): ApiResult<MinVersionResponse> {
        return ApiResult.Error(ApiError.empty())
    }

    /**
     * Holds constants shared by all instances.
     */
    companion object {
        /**
         * Upper bound of the inclusive generation range, so the list holds this value plus one
         * entries.
         */
        private const val TRANSACTIONS_AMOUNT = 300
    }
}
