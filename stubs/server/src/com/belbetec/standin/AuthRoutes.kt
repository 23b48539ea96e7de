/*
 * Stand-in game server (test scope): start, sign-in, session and profile endpoints
 * (BelbeTecAuthApi, BelbetecUserApi and the app-level calls of BelbeTecApi), and the avatars' pictures.
 */
package com.belbetec.standin

private val AVATARS = (1..12).toList()
private val NICKNAMES = listOf("Lucky", "Tiger", "Comet", "Pearl", "Falcon", "Mango", "Orbit", "Storm", "Zephyr", "Coral")
private val DEPARTMENTS = mapOf(
    "Ouest" to listOf("Port-au-Prince", "Delmas", "Petion-Ville"),
    "Nord" to listOf("Cap-Haitien", "Limbe"),
    "Sud" to listOf("Les Cayes", "Aquin"),
)

private fun loginReply(session: Session) = ok(
    mapOf(
        "user" to session.player.profile(),
        "tokens" to mapOf(
            "Authentication" to session.authToken, "Refresh" to session.refreshToken,
            "PIN-Authentication" to session.pinToken,
        ),
    )
)

fun authRoutes(r: Routes) {
    r.open("GET", "v1/belbetec-app/min-version") {
        val (major, minor, patch) = (state.minVersion.split(".").map { it.toInt() } + listOf(0, 0, 0))
        ok(mapOf("major" to major, "minor" to minor, "patch" to patch))
    }
    r.open("GET", "v1/belbetec-app/configuration") {
        val player = session?.player
        ok(
            mapOf(
                "demoUser" to (player?.demo ?: false),
                "payment" to mapOf(
                    "minWithdrawAmount" to 200,
                    // Each method the app's settings name; the wallets' apps, HPay and TransferPam only top up.
                    "paymentMethods" to listOf("moncash", "moncash-web", "natcash", "nupeye", "belbetec", "moncash-app", "natcash-app", "hpay", "transferpam")
                        .mapIndexed { i, name -> mapOf("name" to name, "order" to i, "purchaseEnabled" to true, "withdrawEnabled" to (i < 5)) },
                    "currencies" to listOf(
                        mapOf("currency" to "HTG", "names" to listOf(
                            mapOf("name" to "Goud", "language" to "ht"), mapOf("name" to "Gourdes", "language" to "fr"),
                            mapOf("name" to "Gourdes", "language" to "en"),
                        ))
                    ),
                ),
                "features" to if (player?.demo == true) emptyList() else listOf("banners", "topup", "transfer").map { mapOf("name" to it) },
            )
        )
    }

    r.open("POST", "login/player") {
        val player = state.players[form("username")]
        when {
            player == null || player.pin != form("password") -> fail(400, "error.login.invalidCredentials", "Wrong phone number or PIN")
            else -> loginReply(state.login(player, form("deviceId").orEmpty()))
        }
    }
    r.open("POST", "login/refresh") {
        val state = state
        val pair = str("accessToken").orEmpty() to str("refreshToken").orEmpty()
        val old = synchronized(state) { state.sessions.firstOrNull { it.authToken to it.refreshToken == pair || it.retired == pair } }
            ?: return@open fail(401, "error.refresh.tokenExpired")
        synchronized(state) {
            // A refresh with the pair an earlier refresh replaced (a call in flight meanwhile) gets the current pair.
            if (old.retired != pair) {
                old.retired = pair
                old.authToken = "auth-" + java.util.UUID.randomUUID()
                old.refreshToken = "refresh-" + java.util.UUID.randomUUID()
            }
            old.expired = false
        }
        loginReply(old)
    }
    r.open("POST", "player") {
        val phone = str("phone") ?: return@open fail(400, "error.signup.phoneMissing")
        val state = state
        if (phone in state.players) return@open fail(400, "error.signup.userExists", "User exists")
        val code = str("invitationCode")
        if (!code.isNullOrEmpty() && state.players.values.none { it.invitationCode == code }) {
            return@open fail(400, "error.signup.invitationCodeNotFound")
        }
        val player = state.createPlayer(phone, str("pin").orEmpty())
        log("signed up $phone (captcha-token ${request.getHeader("captcha-token")})")
        loginReply(state.login(player, ""))
    }
    r.open("GET", "player/signup") {
        val phone = query("phone") ?: return@open fail(400, "error.signup.phoneMissing")
        state.sendOtp(phone)
        ok()
    }
    r.open("GET", "login/otp/{phone}") {
        if (path("phone") !in state.players) return@open fail(400, "error.login.invalidCredentials")
        state.sendOtp(path("phone"))
        ok()
    }
    r.open("GET", "otp/{phone}") {
        state.otps[path("phone")]?.let { ok(mapOf("rawOtp" to it)) } ?: fail(400, "error.login.otpExpired")
    }
    r.open("POST", "login/otp") {
        val state = state
        val phone = form("username").orEmpty()
        val player = state.players[phone] ?: return@open fail(400, "error.login.invalidCredentials")
        if (state.otps[phone] == null) return@open fail(400, "error.login.otpExpired")
        if (state.otps[phone] != form("password")) return@open fail(400, "error.login.otpInvalid", "Wrong code")
        state.otps.remove(phone)
        val token = "otp-" + java.util.UUID.randomUUID()
        synchronized(state) {
            state.otpTokens[token] = player
            session?.takeIf { it.player === player }?.let { it.confirmed = true; player.devices += it.deviceId }
        }
        ok(mapOf("tokens" to mapOf("OTP-Authentication" to token)))
    }
    r.open("POST", "login/pin") {
        val s = session ?: return@open fail(401, "error.unauthorized.tokenInvalid")
        if (s.player.pin != form("password")) return@open fail(400, "error.login.pinInvalid", "Wrong PIN")
        s.pinToken = "pin-" + java.util.UUID.randomUUID()
        ok(mapOf("tokens" to mapOf("PIN-Authentication" to s.pinToken)))
    }

    r.player("GET", "player") { ok(it.profile()) }
    r.player("PUT", "player") { p ->
        str("firstName")?.let { p.firstName = it }
        str("lastName")?.let { p.lastName = it }
        str("gender")?.let { p.gender = it }
        str("birth")?.let { p.birth = it }
        str("department")?.let { p.department = it }
        str("city")?.let { p.city = it }
        str("recoveryEmail")?.let { p.recoveryEmail = it }
        str("recoveryPhone")?.let { p.recoveryPhone = it }
        str("nickname")?.let { p.nickname = it }
        num("avatarId")?.let { p.avatarId = it.toInt() }
        ok(p.profile())
    }
    // The app sends every saved number with the one it changes: a wallet's saved number is
    // replaced (the one the profile shows), a wallet with none gets it added.
    r.player("PUT", "player/mobile-wallets") { p ->
        listOf("moncash", "natcash", "nupeye", "hpay", "transferpam").forEach { m ->
            str("${m}AccountNumber")?.let { number ->
                val saved = p.paymentMethods.lastOrNull { it["paymentMethod"] == m }
                if (saved != null) saved["accountNumber"] = number
                else p.paymentMethods += mutableMapOf("id" to state.nextId(), "accountNumber" to number, "order" to 0, "paymentMethod" to m)
            }
        }
        ok(p.profile())
    }
    r.player("POST", "payment/user/payment-methods") { p ->
        val method = mutableMapOf<String, Any?>(
            "id" to state.nextId(), "accountNumber" to str("accountNumber").orEmpty(),
            "order" to (num("order")?.toInt() ?: p.paymentMethods.size), "paymentMethod" to str("paymentMethod").orEmpty(),
        )
        p.paymentMethods += method
        ok(method)
    }
    r.player("DELETE", "payment/user/payment-methods/{id}") { p ->
        if (p.paymentMethods.removeIf { it["id"].toString() == path("id") }) ok() else fail(400, "error.payment.accountNotFound")
    }
    // Any signed-in session reads its payment account, on a device not yet confirmed too: sign-up
    // waits for it before the OTP is asked (AuthApiRepositoryImpl.signUp).
    r.open("GET", "payment/account") {
        val p = session?.takeIf { !it.expired }?.player ?: return@open fail(401, "error.unauthorized.tokenInvalid")
        ok(
            mapOf(
                "userDetails" to p.details() - "nickname" + ("paymentMethods" to p.paymentMethods),
                "balance" to p.balance(),
                "balanceDetails" to p.balanceDetails(),
            )
        )
    }
    r.player("PUT", "v3/user/push-config") { p ->
        p.pushId = str("pushId").orEmpty()
        ok(mapOf("pushEnabled" to p.pushEnabled, "pushNotificationId" to p.pushId, "userId" to p.userId))
    }
    r.player("GET", "user/push") { p -> ok(mapOf("pushEnabled" to p.pushEnabled, "pushNotificationId" to p.pushId, "userId" to p.userId)) }
    r.player("PUT", "user/push/status/{status}") { p ->
        p.pushEnabled = path("status").toBoolean()
        ok(mapOf("pushEnabled" to p.pushEnabled, "pushNotificationId" to p.pushId, "userId" to p.userId))
    }
    r.player("PUT", "user/reset-pin") { p ->
        if (p.pin != str("oldPin")) return@player fail(400, "error.login.pinInvalid", "Wrong PIN")
        p.pin = str("newPin").orEmpty()
        ok()
    }
    r.player("POST", "user/deletion-requests/me") { p ->
        state.players.remove(p.phone)
        synchronized(state) { state.sessions.removeIf { it.player === p } }
        ok(mapOf("id" to state.nextId()))
    }
    r.open("GET", "players/avatars") {
        val all = AVATARS.map { mapOf("id" to it, "avatarUrl" to "https://api.game-platform.example/avatars/$it.png") }
        page(all, 20)
    }
    r.open("GET", "avatars/{name}") {
        // A circle of a colour each (hues spread evenly), with its number.
        val id = path("name").removeSuffix(".png").toIntOrNull()?.takeIf { it in AVATARS } ?: return@open fail(404, "error.notFound")
        Reply(200, null, png = png(96, 96, java.awt.Color.getHSBColor((id - 1) / AVATARS.size.toFloat(), 0.8f, 0.45f), "$id", circle = true))
    }
    r.open("GET", "players/nicknames") {
        val taken = state.players.values.mapNotNull { it.nickname }.toSet()
        val all = NICKNAMES.flatMap { n -> (1..5).map { "$n$it" } }.filter { it !in taken }.map { mapOf("nickname" to it) }
        page(all, 20)
    }
    r.open("GET", "cities/departments") {
        var id = 0
        ok(DEPARTMENTS.map { (d, cities) -> mapOf("department" to d, "cities" to cities.map { mapOf("id" to ++id, "city" to it) }) })
    }
    r.open("GET", "invitation-code/{code}") {
        state.players.values.firstOrNull { it.invitationCode == path("code") }
            ?.let { ok(mapOf("role" to it.role, "phone" to it.phone)) } ?: fail(400, "error.invitationCodeNotFound")
    }
    r.open("GET", "promotions/registration/message") {
        ok(
            mapOf(
                "promotionMessageEn" to "Welcome! Top up and play.", "promotionMessageFr" to "Bienvenue ! Rechargez et jouez.",
                "promotionMessageHt" to "Byenvini! Rechaje epi jwe.", "promotionMessageEs" to "Bienvenido. Recarga y juega.",
            )
        )
    }
    r.open("GET", "player/{phone}/recovery-contact") {
        val p = state.players[path("phone")] ?: return@open fail(400, "error.payment.accountNotFound")
        ok(listOfNotNull(
            p.recoveryEmail?.let { mapOf("contact" to it, "contactType" to "EMAIL") },
            p.recoveryPhone?.let { mapOf("contact" to it, "contactType" to "PHONE") },
        ))
    }
    r.open("POST", "player/forgot-pin") {
        val p = state.players[str("phone")] ?: return@open fail(400, "error.payment.accountNotFound")
        val code = state.sendOtp("recovery:${p.phone}")
        log("temporary PIN for ${p.phone} sent by ${str("contactType")}: $code")
        ok()
    }
    r.open("POST", "player/recover-pin") {
        val p = state.players[str("phone")] ?: return@open fail(400, "error.payment.accountNotFound")
        if (state.otps["recovery:${p.phone}"] != str("recoveryPin")) return@open fail(400, "error.login.recoveryPinInvalid")
        state.otps.remove("recovery:${p.phone}")
        p.pin = str("newPin").orEmpty()
        ok()
    }
}
