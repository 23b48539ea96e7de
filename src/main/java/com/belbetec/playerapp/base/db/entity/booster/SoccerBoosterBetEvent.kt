/*
 * Exposes a fixture id and two team names for a bet event.
 */
package com.belbetec.playerapp.base.db.entity.booster

interface SoccerBoosterBetEvent {
    val fixtureId: Int

    val team1: String
    val team2: String
}
