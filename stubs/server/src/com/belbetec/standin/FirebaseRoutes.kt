/*
 * Stand-in (test scope) for the two Firebase backends that the served firebase-config 21.5.0 calls
 * when the app's RemoteConfigManagerImpl fetches: Firebase Installations (POST
 * v1/projects/{project}/installations: the app instance's id, its refresh token and auth token)
 * and Remote Config's fetch (POST v1/projects/{number}/namespaces/{namespace}:fetch, with that
 * auth token in X-Goog-Firebase-Installations-Auth). Not Google's services: the template is
 * [FirebaseBackend.remoteConfig], the values of the keys that the app reads, which a test may change.
 */
package com.belbetec.standin

import java.util.UUID
import okio.GzipSource
import okio.buffer

class FirebaseBackend {
    /** The Remote Config template: each key the app reads and its value, as text. */
    val remoteConfig = mutableMapOf(
        "paymentConfig" to toJson(mapOf(
            "moncash" to mapOf("topUpUssdCode" to "*202*{amount}*{phoneNumber}*{pin}#"),
            "natcash" to mapOf("topUpUssdCode" to "*303*{amount}*{phoneNumber}*{pin}#"),
        )),
        "enableBooboolBanner" to "true",
        "homeScreenBackgroundColor" to "#32363b",
        "homeScreenBackgroundImageUrl" to "",
        "gameMultiplierAnimation" to "pulse",
        "enableRouletteTurboButton" to "false",
        "numberOfNextDrawCountDownTimers" to "1",
        "maxRouletteBetsAmount" to "10000",
        "activeDrawHoursLimit" to "24",
        "crashAutoCashoutPresets" to "2,5,10,20,50,100,250,500,1000",
        "promotionSeparatorOnHomePageTitle" to toJson(mapOf("en" to "Promotions")),
        "promoBars" to "[]",
        "teamNamesMapping" to "[]",
    )

    /** Installation ids by their auth token. */
    val installations = mutableMapOf<String, String>()
}

fun firebaseRoutes(r: Routes) {
    r.open("POST", "v1/projects/{project}/installations") {
        val text = if (request.getHeader("Content-Encoding") == "gzip") GzipSource(request.body.clone()).buffer().readUtf8() else bodyText
        @Suppress("UNCHECKED_CAST")
        val fid = (moshiAny.fromJson(text.ifBlank { "{}" }) as? Map<String, Any?>)?.get("fid") as? String ?: UUID.randomUUID().toString()
        val token = UUID.randomUUID().toString()
        synchronized(state.firebase) { state.firebase.installations[token] = fid }
        ok(mapOf("name" to "projects/${path("project")}/installations/$fid", "fid" to fid, "refreshToken" to UUID.randomUUID().toString(),
            "authToken" to mapOf("token" to token, "expiresIn" to "604800s")))
    }
    r.open("POST", "v1/projects/{number}/namespaces/{namespace}:fetch") {
        val fid = synchronized(state.firebase) { state.firebase.installations[request.getHeader("X-Goog-Firebase-Installations-Auth")] }
        when {
            fid == null || fid != str("appInstanceId") -> fail(401, "UNAUTHENTICATED")
            else -> ok(mapOf("state" to "UPDATE", "entries" to synchronized(state.firebase) { state.firebase.remoteConfig.toMap() },
                "templateVersion" to "1"))
        }
    }
}
