/*
 * Runs one sign-in story against StandInServer over HTTPS: version and configuration reads, a
 * wrong and then a right PIN, a refusal until the OTP is confirmed, profile, balance and push
 * registration, and finally token expiry and refresh. call() sends auth and otp as headers on
 * every request, so the order of steps matters, because each step stores the tokens that the later
 * steps need.
 */
package com.belbetec.standin

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * Sign-in of a player on a new device (jobs 1-3), through OkHttp as the app builds it: the hosts
 * that Environment names, TLS, the JVM's default proxy selector and trust store.
 */
class StandInServerTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started in setUp
     * and stopped in tearDown.
     */
    private val server = StandInServer()
    private lateinit var client: OkHttpClient
    private var auth = ""
    private var otp = ""

    @Before
    fun setUp() {
        server.start()
        // The 500 points reappear below as availableToPlay 500.0.
        server.createPlayer("50930000001", "1234", points = 500.0)
        client = OkHttpClient()
    }

    @After
    fun tearDown() = server.stop()

    private fun call(method: String, path: String, body: okhttp3.RequestBody? = null): Pair<Int, String> {
        val request = Request.Builder().url("https://api.game-platform.example/$path").method(method, body)
            .header("Authentication", auth).header("OTP-Authentication", otp).build()
        return client.newCall(request).execute().use { it.code to it.body!!.string() }
    }

    /**
     * Returns the first "name":"value" string in the JSON; for example,
     * {"Authentication":"auth-1"} with name Authentication gives auth-1. !! throws when the name
     * is absent.
     */
    private fun token(json: String, name: String) = Regex("\"$name\":\"([^\"]+)\"").find(json)!!.groupValues[1]

    @Test
    fun signInOnNewDeviceNeedsTheOtpThatWasSent() {
        assertEquals(200 to """{"major":1,"minor":0,"patch":0}""", call("GET", "v1/belbetec-app/min-version"))
        assertTrue(call("GET", "v1/belbetec-app/configuration").second.contains("\"demoUser\":false"))

        val wrong = call("POST", "login/player", FormBody.Builder().add("username", "50930000001").add("password", "9999").add("deviceId", "d1").build())
        assertEquals(400, wrong.first)
        val login = call("POST", "login/player", FormBody.Builder().add("username", "50930000001").add("password", "1234").add("deviceId", "d1").build())
        assertEquals(200, login.first)
        auth = token(login.second, "Authentication")

        val refused = call("GET", "player")
        // A PIN login alone is not enough on device d1: player data is refused with
        // pinTokenInvalid until the OTP is confirmed.
        assertEquals(403, refused.first)
        assertTrue(refused.second.contains("pinTokenInvalid"))
        assertEquals(200, call("GET", "login/otp/50930000001").first)
        val code = server.lastOtp("50930000001")!!
        // A wrong code is rejected without using up the real one, which still succeeds on the next
        // call.
        assertEquals(400, call("POST", "login/otp", FormBody.Builder().add("username", "50930000001").add("password", "0000").build()).first)
        val confirmed = call("POST", "login/otp", FormBody.Builder().add("username", "50930000001").add("password", code).build())
        otp = token(confirmed.second, "OTP-Authentication")

        assertTrue(call("GET", "player").second.contains("\"role\":\"PLAYER\""))
        assertTrue(call("GET", "payment/account").second.contains("\"availableToPlay\":500.0"))
        assertEquals(200, call("PUT", "v3/user/push-config", """{"pushId":"fcm","appVersion":"24.10.2","applicationName":"belbetec"}""".toRequestBody()).first)

        server.state.expireAccessTokens()
        assertEquals(401, call("GET", "player").first)
        // The refresh pairs the current access token with the Refresh token from the original
        // login reply; only auth is replaced, and the otp header stays valid.
        val refresh = call("POST", "login/refresh", """{"accessToken":"$auth","refreshToken":"${token(login.second, "Refresh")}"}""".toRequestBody())
        auth = token(refresh.second, "Authentication")
        assertEquals(200, call("GET", "player").first)
    }
}
