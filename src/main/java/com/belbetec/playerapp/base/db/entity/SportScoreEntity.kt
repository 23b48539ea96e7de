/*
 * Holds an optional period label and the list of participants' scores.
 */
package com.belbetec.playerapp.base.db.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SportScoreEntity(val period: String?, val participantScores: List<SportParticipantScoreEntity>): Serializable
