/*
 * Turns a period name into its title resource by exact, case-sensitive match on the constant name.
 */
@file:JvmName("SoccerFixturePeriodKt")

package com.belbetec.playerapp.base.api.model.soccer

import androidx.annotation.StringRes
import com.belbetec.playerapp.base.R
import com.belbetec.base.util.orElse

/**
 * A string matching no constant is passed to orElse with the unknown-period resource as its
 * fallback.
 */
@StringRes
fun String.toSoccerPeriodName(): Int = enumValues<SoccerFixturePeriod>().find { it.name == this }?.title
        .orElse(R.string.soccer_game_period_unknown)
