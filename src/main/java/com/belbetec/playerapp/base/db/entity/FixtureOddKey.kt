/*
 * Pairs a fixture id with an odd id. As a data class it compares and hashes by both fields.
 */
package com.belbetec.playerapp.base.db.entity

data class FixtureOddKey(val fixtureId: Int, val oddId: Long)
