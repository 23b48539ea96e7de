/*
 * Lists the backend environments. Each entry has a display title, the build type it belongs to,
 * the REST base URL and one STOMP websocket URL per sports feed or game. The two entries use the
 * same paths and differ in title, build type and host, so code picks an environment by build type
 * and reads its endpoints from it.
 */
package com.belbetec.common.api

enum class Environment(
    val title: String,
    val buildType: String,
    val baseUrl: String,
    val sportWss: String,
    val crashWss: String,
    val crashCupWss: String,
    val minesSocialWss: String,
    val hiloWss: String,
    val bingoWss: String,
    val diceRollWss: String,
    val dominosWss: String
) {
    /**
     * Its buildType is the value that DevOptionsManager compares with the build's type.
     */
    Staging(
        title = "QA",
        buildType = "staging",
        baseUrl = "https://api.qa.game-platform.example",
        sportWss = "wss://event-pusher.qa.game-platform.example/stomp",
        crashWss = "wss://api.qa.game-platform.example/v1/betting/crash/stomp",
        crashCupWss = "wss://api.qa.game-platform.example/v1/betting/crash-cup/stomp",
        minesSocialWss = "wss://api.qa.game-platform.example/v1/betting/mines-social/stomp",
        hiloWss = "wss://api.qa.game-platform.example/v1/betting/hilo/stomp",
        bingoWss = "wss://api.qa.game-platform.example/v1/betting/bingo/stomp",
        diceRollWss = "wss://api.qa.game-platform.example/v1/betting/crownandanchor/stomp",
        dominosWss = "wss://api.qa.game-platform.example/v1/betting/dominoes/stomp"
    ),
    Live(
        title = "Live",
        buildType = "live",
        baseUrl = "https://api.game-platform.example",
        sportWss = "wss://event-pusher.game-platform.example/stomp",
        crashWss = "wss://api.game-platform.example/v1/betting/crash/stomp",
        crashCupWss = "wss://api.game-platform.example/v1/betting/crash-cup/stomp",
        minesSocialWss = "wss://api.game-platform.example/v1/betting/mines-social/stomp",
        hiloWss = "wss://api.game-platform.example/v1/betting/hilo/stomp",
        bingoWss = "wss://api.game-platform.example/v1/betting/bingo/stomp",
        diceRollWss = "wss://api.game-platform.example/v1/betting/crownandanchor/stomp",
        dominosWss = "wss://api.game-platform.example/v1/betting/dominoes/stomp"
    )
    ;

    companion object {
        /**
         * Returns the first entry whose buildType equals type. An unmatched type throws
         * NoSuchElementException, because first has no fallback.
         */
        fun fromBuildType(type: String) = entries.first { it.buildType == type }
    }
}
