/*
 * Stand-in game server (test scope). Not the operator's service: a plain in-memory imitation that
 * lets the app's own code run under Robolectric and in tests. It answers, on loopback and over TLS,
 * the REST endpoints of BelbeTecApi, BelbeTecAuthApi and BelbetecUserApi that the jobs call and the
 * live games' STOMP sockets, with okhttp's mockwebserver; every answer is computed from the request
 * and from the state in State.kt.
 *
 * The app keeps the hosts that com.belbetec.common.api.Environment names. start() points this JVM
 * at the stand-in: it becomes the HTTPS proxy of the JVM (https.proxyHost/https.proxyPort, read by
 * the default ProxySelector that OkHttp uses; the CONNECT tunnel ends here), and its certificate,
 * issued for those hosts by a root made at start, goes into a trust store that javax.net.ssl.trustStore
 * names. OkHttp reads both when a client is built, so start() must run before the app builds its
 * Retrofit clients (before PlayerApp starts Koin). No port 443, no root, no fixed port: test JVMs
 * running side by side do not meet.
 */
package com.belbetec.standin

import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

class StandInServer(val state: State = State()) {

    private val server = MockWebServer()
    private val routes = Routes(state).also {
        authRoutes(it)
        moneyRoutes(it)
        lotteryRoutes(it)
        gameRoutes(it)
        hiloRoutes(it)
        diceRollRoutes(it)
        bingoRoutes(it)
        dominoesRoutes(it)
        minesRoutes(it)
        kenoRoutes(it)
        tirajRoutes(it)
        dataRoutes(it)
        sportsRoutes(it)
        sportsBoosterRoutes(it)
        rouletteRoutes(it)
        grandouRoutes(it)
        slotsRoutes(it)
        otherRoutes(it)
        firebaseRoutes(it)
    }
    private val games = LiveGames(state)

    val port: Int get() = server.port

    fun start(): StandInServer {
        val root = HeldCertificate.Builder().certificateAuthority(0).commonName("stand-in root").build()
        val leaf = HeldCertificate.Builder().signedBy(root).commonName(HOSTS.first())
            .apply { HOSTS.forEach { addSubjectAlternativeName(it) } }.build()
        val serverCerts = HandshakeCertificates.Builder().heldCertificate(leaf, root.certificate).build()
        server.useHttps(serverCerts.sslSocketFactory(), true)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
            override fun peek() = MockResponse().apply { socketPolicy = SocketPolicy.UPGRADE_TO_SSL_AT_END }
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
        // A file of its own: another JVM's server may have had this port, and deletes its file on exit.
        val trustStore = File.createTempFile("stand-in-trust-${server.port}-", ".p12")
        KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("stand-in-root", root.certificate)
            trustStore.outputStream().use { store(it, PASSWORD.toCharArray()) }
        }
        trustStore.deleteOnExit()
        System.setProperty("javax.net.ssl.trustStore", trustStore.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        System.setProperty("https.proxyHost", InetAddress.getLoopbackAddress().hostAddress)
        System.setProperty("https.proxyPort", server.port.toString())
        // Firebase's HttpsURLConnection keeps the JVM's first default context: it gets this root.
        HttpsURLConnection.setDefaultSSLSocketFactory(
            HandshakeCertificates.Builder().addTrustedCertificate(root.certificate).build().sslSocketFactory())
        games.start()
        log("listening on ${server.hostName}:${server.port} for ${HOSTS.joinToString()}")
        return this
    }

    fun stop() {
        games.stop()
        listOf("https.proxyHost", "https.proxyPort").forEach { System.clearProperty(it) }
        server.shutdown()
    }

    /** Test API: a player who can sign in with [phone] and [pin]. */
    fun createPlayer(
        phone: String,
        pin: String,
        points: Double = 0.0,
        cash: Double = 0.0,
        otpRequired: Boolean = true,
        firstName: String? = null,
        lastName: String? = null,
    ): Player = state.createPlayer(phone, pin, points, cash, otpRequired, firstName, lastName)

    /** Test API: the last OTP sent to [phone] (the stand-in also prints it to its log). */
    fun lastOtp(phone: String): String? = state.otps[phone]

    private fun answer(request: RecordedRequest): MockResponse {
        if (request.method == "CONNECT") {
            return MockResponse().apply { socketPolicy = SocketPolicy.UPGRADE_TO_SSL_AT_END }
        }
        games.upgrade(request)?.let { return it }
        return try {
            routes.answer(request)
        } catch (e: Exception) {
            log("${request.method} ${request.path} failed: $e")
            json(500, mapOf("code" to "error.internal", "message" to e.toString()))
        }
    }

    companion object {
        /** Every host that com.belbetec.common.api.Environment names (Live and QA). */
        val HOSTS = listOf(
            "api.game-platform.example", "event-pusher.game-platform.example",
            "api.qa.game-platform.example", "event-pusher.qa.game-platform.example",
            "firebaseinstallations.googleapis.com", "firebaseremoteconfig.googleapis.com",
        )
        private const val PASSWORD = "stand-in"
    }
}

internal fun log(message: String) = println("[stand-in] $message")
