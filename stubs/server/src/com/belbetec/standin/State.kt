/*
 * Stand-in game server (test scope): its in-memory state. Players by phone and PIN, OTP codes
 * (printed to the log), sessions with access and refresh tokens, the devices a player confirmed
 * with an OTP, balances that bets, wins, top-ups, withdrawals and transfers move, and the
 * transaction list that each move leaves. Nothing is stored on disk.
 */
package com.belbetec.standin

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

/** Dates go out as UTC "yyyy-MM-dd'T'HH:mm:ss" (the format of TRANSACTION_QUERY_FORMATTER). */
fun dateTime(date: Date = Date()): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

fun day(date: Date = Date()): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

/**
 * The stand-in's random source. Not kotlin.random's default: that one reads android.os.Build, which
 * a Robolectric sandbox has not set up yet when a test class starts the stand-in (@BeforeClass).
 */
val random = java.util.Random()

/** Money to two decimals. */
fun money(value: Double) = Math.round(value * 100) / 100.0

class Player(val userId: Long, var phone: String, var pin: String) {
    var role = "PLAYER"
    var demo = false
    var otpRequired = true
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var gender: String? = null
    var birth: String? = null
    var recoveryPhone: String? = null
    var recoveryEmail: String? = null
    var department: String? = null
    var city: String? = null
    var nickname: String? = null
    var avatarId: Int? = null
    var pushEnabled = true
    var pushId: String = ""
    val created = Date()
    val invitationCode = "INV$userId"

    /** An agent's business as the agents' map and list show it (OtherRoutes.kt); each may be unset. */
    var businessName: String? = null
    var address: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var workingHours = listOf<Map<String, String?>>()
    val devices = mutableSetOf<String>()

    /** Points bought with top-ups (and received by transfer); spent first by bets. */
    var points = 0.0
    var bonusPoints = 0.0
    var promotionalPoints = 0.0

    /** Winnings: what may be withdrawn. */
    var cash = 0.0
    val transactions = mutableListOf<Map<String, Any?>>()
    val paymentMethods = mutableListOf<MutableMap<String, Any?>>()

    val totalPoints get() = money(points + bonusPoints + promotionalPoints)

    fun balance(): Map<String, Any?> = balanceOf(cash, points, bonusPoints, promotionalPoints)

    fun balanceDetails() = mapOf(
        "availableToPlay" to money(cash + totalPoints),
        "possibleToTransfer" to money(cash + points),
        "readyToWithdraw" to money(cash),
    )

    fun profile(): Map<String, Any?> = mapOf(
        "userId" to userId, "email" to email, "phone" to phone, "firstName" to firstName,
        "lastName" to lastName, "gender" to gender, "birth" to birth, "recoveryPhone" to recoveryPhone,
        "recoveryEmail" to recoveryEmail, "invitationCode" to invitationCode, "created" to dateTime(created),
        "role" to role, "saleBonus" to null, "invitedBy" to null, "department" to department, "city" to city,
        "vipStatus" to null, "royaltyPercentage" to null, "paperSaleBusiness" to null,
        "moncashAccountNumber" to account("moncash"), "natcashAccountNumber" to account("natcash"),
        "nupeyeAccountNumber" to account("nupeye"), "hpayAccountNumber" to account("hpay"),
        "transferpamAccountNumber" to account("transferpam"), "avatarId" to avatarId,
        "avatarUrl" to avatarId?.let { "https://api.game-platform.example/avatars/$it.png" }, "nickname" to nickname,
    )

    /** The party of a transaction (UserDetailsResponse). */
    fun details(): Map<String, Any?> = mapOf(
        "userId" to userId, "phone" to phone, "nickname" to nickname, "firstName" to firstName,
        "lastName" to lastName, "role" to role, "created" to dateTime(created), "birth" to birth,
        "saleBonus" to null, "royaltyPercentage" to null,
    )

    private fun account(method: String) = paymentMethods.lastOrNull { it["paymentMethod"] == method }?.get("accountNumber")
}

fun balanceOf(cash: Double, points: Double, bonus: Double = 0.0, promotional: Double = 0.0): Map<String, Any?> = mapOf(
    "currency" to "HTG", "cash" to money(cash), "bonusPoints" to money(bonus),
    "promotionalPoints" to money(promotional), "regularPoints" to money(points), "royaltyPoints" to 0.0,
    "total" to money(cash + points + bonus + promotional), "totalPoints" to money(points + bonus + promotional),
)

class Session(
    val player: Player,
    val deviceId: String,
    var confirmed: Boolean,
) {
    var authToken = token("auth")
    var refreshToken = token("refresh")
    var pinToken = token("pin")
    var expired = false

    /** The (access, refresh) pair a refresh replaced: still valid until the new access token is used. */
    var retired: Pair<String, String>? = null
}

private fun token(kind: String) = "$kind-${UUID.randomUUID()}"

class Remittance(val id: String, val player: Player, val amount: Double, val created: Long) {
    var status = "NEW"
}

/** A money move refused for want of funds. */
class NoMoney : Exception(NO_MONEY)

class State {
    private val ids = AtomicLong(1000)
    fun nextId() = ids.incrementAndGet()

    val players = mutableMapOf<String, Player>()
    val sessions = mutableListOf<Session>()

    /** Last OTP per phone. */
    val otps = mutableMapOf<String, String>()

    /** OTP tokens (the OTP-Authentication header) and the player each belongs to. */
    val otpTokens = mutableMapOf<String, Player>()

    /** Pending MonCash Web purchases: id to (player, amount). */
    val purchases = mutableMapOf<Long, Pair<Player, Double>>()

    /** Withdrawals by id; an agent confirms a code [agentConfirmDelayMs] after it was made. */
    val remittances = mutableMapOf<String, Remittance>()
    var agentConfirmDelayMs = 3_000L

    /** Messages sent with POST feedback: (phone, subject, email, message). */
    val feedback = mutableListOf<List<String?>>()

    val lottery = LotteryBook(this)
    val crash = CrashGame(this, "crash", "CRASH")
    val crashCup = CrashGame(this, "crash-cup", "CRASH_CUP")
    val hilo = HiLoGame(this)
    val diceRoll = DiceRollGame(this)
    val firebase = FirebaseBackend()
    val bingo = BingoGame(this)
    val dominoes = DominoesGame(this)
    val mines = MinesGame(this)
    val keno = KenoBook()
    val tiraj = TirajBook(this)
    val sports = SportsBook(this)
    val sportsBooster = SportsBoosterBook(this)
    val sportsOdds = SportsOddsGame(this)
    val roulette = RouletteBook.full()
    val miniRoulette = RouletteBook.mini()
    val grandou = GrandouBook()
    val slots = SlotsBook()

    /** Paper-sale receipts (DataRoutes.kt). */
    val receipts = mutableListOf<PaperReceipt>()

    /** Receipts that an agent paid (OtherRoutes.kt). */
    val receiptPayments = mutableListOf<ReceiptPayment>()

    /** The live games behind STOMP sockets (LiveGames.kt). */
    val games: List<LiveGame> get() = listOf(crash, crashCup, hilo, diceRoll, mines, sportsOdds, bingo, dominoes)

    /** The lowest app version the server accepts ("major.minor.patch"). */
    var minVersion = "1.0.0"

    @Synchronized
    fun createPlayer(
        phone: String, pin: String, points: Double = 0.0, cash: Double = 0.0, otpRequired: Boolean = true,
        firstName: String? = null, lastName: String? = null,
    ): Player = Player(nextId(), phone, pin).also {
        it.points = points
        it.cash = cash
        it.otpRequired = otpRequired
        it.firstName = firstName
        it.lastName = lastName
        players[phone] = it
    }

    fun sessionFor(authToken: String?): Session? =
        authToken?.let { t ->
            synchronized(this) {
                sessions.firstOrNull { it.authToken == t }?.also { it.retired = null }
                    ?: sessions.firstOrNull { it.retired?.first == t }
            }
        }

    @Synchronized
    fun login(player: Player, deviceId: String): Session =
        Session(player, deviceId, !player.otpRequired || deviceId in player.devices).also { sessions += it }

    @Synchronized
    fun sendOtp(phone: String): String {
        val code = (1000 + random.nextInt(9000)).toString()
        otps[phone] = code
        log("OTP for $phone: $code")
        return code
    }

    /**
     * The gate of every player route: a known, unexpired access token (else 401, which makes the
     * app refresh it), then a device confirmed by OTP (else 403 pinTokenInvalid, which makes the
     * app ask for an OTP). A valid OTP-Authentication header of the same player confirms it.
     */
    fun check(call: Call): Reply? {
        val session = call.session ?: return fail(401, "error.unauthorized.tokenInvalid")
        if (session.expired) return fail(401, "error.unauthorized.tokenExpired")
        if (!session.confirmed && otpTokens[call.request.getHeader("OTP-Authentication")] === session.player) {
            session.confirmed = true
        }
        if (!session.confirmed) return fail(403, "error.unauthorized.pinTokenInvalid")
        return null
    }

    /**
     * A game checkout's stake: taken from [player] as [move] takes it, under the game's [reference].
     * Returns the BET transaction, or null (nothing taken) when the player has not the money.
     */
    fun stake(player: Player, amount: Double, game: String, reference: Any): Map<String, Any?>? =
        try {
            move(player, "BET", -amount, game = game, reference = reference.toString())
        } catch (e: NoMoney) {
            null
        }

    /** Whether [player] has [total] to stake in all (points and cash, as a BET [move] takes it): the pre-check of a checkout of several bets. */
    fun canPay(player: Player, total: Double) = total <= player.cash + player.totalPoints + 1e-9

    /** A game checkout's prize, paid as cash when there is one. Returns the WIN transaction, or null when none. */
    fun payPrize(player: Player, prize: Double, game: String, reference: Any): Map<String, Any?>? =
        if (prize > 0) move(player, "WIN", prize, toCash = true, game = game, reference = reference.toString()) else null

    /** Test API: the next call with any current access token gets 401 tokenExpired. */
    @Synchronized
    fun expireAccessTokens() = sessions.forEach { it.expired = true }

    /**
     * Moves money and records it. [points] and [cash] are the signed changes; a stake is taken
     * from points first, then cash. Returns the transaction as TransactionResponse reads it.
     */
    @Synchronized
    fun move(
        player: Player, type: String, amount: Double, toCash: Boolean = false, gateway: String? = null,
        game: String? = null, reference: String? = null, from: Player? = null, to: Player? = null,
    ): Map<String, Any?> {
        var dPoints = 0.0
        var dCash = 0.0
        if (amount < 0) {
            val stake = -amount
            val available = if (type == "WITHDRAW") player.cash else if (type == "POINT_TRANSFER") player.cash + player.points else player.cash + player.totalPoints
            if (stake > available + 1e-9) throw NoMoney()
            if (type == "WITHDRAW") dCash = -stake else {
                val fromPoints = minOf(stake, player.points)
                dPoints = -fromPoints
                dCash = -(stake - fromPoints)
            }
        } else if (toCash) dCash = amount else dPoints = amount
        player.points = money(player.points + dPoints)
        player.cash = money(player.cash + dCash)
        val transaction = mapOf(
            "requestUuid" to UUID.randomUUID().toString(),
            "amount" to balanceOf(dCash, dPoints),
            "balanceAfter" to player.balance(),
            "created" to dateTime(),
            "id" to nextId(),
            "from" to from?.details(),
            "to" to to?.details(),
            "transactionType" to type,
            "transactionStatus" to "SUCCESS",
            "paymentGateway" to gateway,
            "metadata" to game?.let { mapOf("type" to it, "referenceId" to reference) },
        )
        player.transactions.add(0, transaction)
        return transaction
    }
}
