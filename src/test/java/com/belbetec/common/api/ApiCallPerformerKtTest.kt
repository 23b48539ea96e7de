/*
 * Runs ApiRepositoryBase.runApiCall against a MockWebServer, with a real Retrofit built on the
 * Moshi of moduleCommon, a fake session holding tokens and a log-out handler that records each
 * reason. Responses are queued in the order the calls will consume them, so each test reads as the
 * server's script: a 401 either triggers one token refresh and a replay of the call, or maps
 * straight to a sign-out reason without refreshing. Other failures come back as ApiResult.Error,
 * and a missing connection as the no-connection error code. After each test the server is shut
 * down.
 */
package com.belbetec.common.api

import androidx.test.core.app.ApplicationProvider
import com.belbetec.common.api.model.FeatureFlags
import com.belbetec.common.api.model.PlayerLoginResponse
import com.belbetec.common.moduleCommon
import com.belbetec.common.resources.StringsProvider
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class ApiCallPerformerKtTest {

    /** A call of the app's own kind, made through the same Retrofit as the refresh. */
    private interface FlagsApi {
        @GET("v1/flags")
        suspend fun flags(): Response<FeatureFlags>
    }

    private class Session : SessionHandler {
        var auth: String? = "old-auth"
        var refresh: String? = "old-refresh"
        /**
         * Stores whatever tokens the refresh response carried, which the expired-token test reads
         * back.
         */
        override fun refreshToken(user: PlayerLoginResponse) {
            auth = user.tokens.accessToken
            refresh = user.tokens.refreshToken
        }
        override fun getRefreshToken() = refresh
        override fun getAuthToken() = auth
        override val authTokenTokenFlow = MutableStateFlow<String?>(null)
        override fun getOtpAuthToken(): String? = "otp"
    }

    private val server = MockWebServer().apply { start() }
    /** The app's Moshi and strings, as moduleCommon provides them. */
    private val koin = koinApplication {
        androidContext(ApplicationProvider.getApplicationContext())
        modules(moduleCommon)
    }.koin
    private val moshi = koin.get<Moshi>()
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(NullOnEmptyConverterFactory())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
    private val session = Session()
    private val logOuts = mutableListOf<SignOutReason>()
    private val repository = object : ApiRepositoryBase(
        koin.get<StringsProvider>(),
        retrofit.create(BelbetecUserApi::class.java),
        session,
        moshi,
        object : LogOutHandler {
            override suspend fun performLogOut(reason: SignOutReason) {
                logOuts += reason
            }
        },
    ) {}
    private val flagsApi = retrofit.create(FlagsApi::class.java)

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * MockWebServer serves queued responses first in, first out, one per request.
     */
    private fun respond(code: Int, body: String = "") = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    private fun error(code: String) = """{"code":"$code","message":"m"}"""

    /**
     * runApiCall suspends, so each test blocks on it; every call goes to v1/flags.
     */
    private fun call() = runBlocking { repository.runApiCall { flagsApi.flags() } }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheCallReplayed() {
        respond(401, error("error.unauthorized.tokenExpired"))
        // The refresh reply names its tokens Authentication and Refresh; the session must end up
        // holding new-auth.
        respond(200, """{"user":null,"tokens":{"Authentication":"new-auth","Refresh":"new-refresh"}}""")
        respond(200, """{"enableSportsBooster":true}""")

        val result = call()

        assertEquals(FeatureFlags(enableSportsBooster = true), (result as ApiResult.Success).data)
        // The first request is the call that got the 401; it is discarded.
        server.takeRequest()
        val refresh = server.takeRequest()
        assertEquals("/login/refresh", refresh.path)
        // The refresh sends both tokens the session held before the call.
        assertEquals("""{"accessToken":"old-auth","refreshToken":"old-refresh"}""", refresh.body.readUtf8())
        assertEquals("/v1/flags", server.takeRequest().path)
        assertEquals("new-auth", session.auth)
        assertTrue(logOuts.isEmpty())
    }

    @Test
    fun rejectedRefreshSignsOutAsExpired() {
        respond(401, error("error.unauthorized.tokenInvalid"))
        respond(401, error("error.refresh.tokenExpired"))

        val result = call() as ApiResult.Error

        // A refresh answered with error.refresh.tokenExpired is reported under the code
        // error.refreshTokenIsExpired.
        assertEquals("error.refreshTokenIsExpired", result.error.errorCode)
        assertEquals(listOf(SignOutReason.SESSION_IS_EXPIRED), logOuts)
    }

    @Test
    fun unauthorizedReasonsSignOutWithoutRefreshing() {
        respond(401, error("error.unauthorized.userDeleted"))
        respond(401, error("error.unauthorized.staleSession"))
        respond(401, error("error.unauthorized.userBlocked"))
        respond(403, """{"code":"error.forbidden"}""")

        // Each call consumes one queued response, in the order of the expected reasons below.
        repeat(4) { call() }

        assertEquals(
            listOf(
                SignOutReason.USER_IS_DELETED,
                SignOutReason.SESSION_IS_STALE,
                SignOutReason.USER_IS_BLOCKED,
                SignOutReason.CONNECTION_IS_UNAVAILABLE,
            ),
            logOuts
        )
        // Four requests for four calls: none of these answers triggered a refresh request.
        assertEquals(4, server.requestCount)
    }

    @Test
    fun otherErrorsAreReturnedWithoutSigningOut() {
        respond(503)
        respond(403, error("error.forum.operationForbidden"))
        respond(400, error("error.login.pinInvalid"))
        respond(204)

        val serverError = (call() as ApiResult.Error).error
        assertEquals(500, serverError.restCode)
        assertEquals("Something went wrong on our side. Please try again later.", serverError.errorMessage)
        assertTrue((call() as ApiResult.Error).error is UserIsBlocked)
        assertTrue((call() as ApiResult.Error).error.isPinInvalidError())
        // A 204 with no body ends as ApiResult.Complete rather than Success.
        assertEquals(ApiResult.Complete, call())
        assertTrue(logOuts.isEmpty())
    }

    @Test
    fun noConnectionGivesTheNoConnectionError() {
        // The shared server is shut down, and the call goes to a host name that cannot resolve, so
        // no response ever arrives.
        server.shutdown()
        val offline = Retrofit.Builder().baseUrl("http://unknown-host.invalid/")
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(FlagsApi::class.java)

        val result = runBlocking { repository.runApiCall { offline.flags() } } as ApiResult.Error

        assertEquals(ApiError.ERROR_NO_CONNECTION, result.error.errorCode)
    }
}
