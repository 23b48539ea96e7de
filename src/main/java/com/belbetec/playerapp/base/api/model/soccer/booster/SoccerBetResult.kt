/*
 * Enumerates three possible soccer bet results, including a void outcome.
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

enum class SoccerBetResult { HAPPENED, DID_NOT_HAPPEN, VOID }
