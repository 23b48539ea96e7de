/*
 * Maps each MBGameType to a fixed display title; the when has no else branch, so it must cover
 * every type. PlayerHomePageGenerator uses it as the button name when the games response omits
 * one.
 */
@file:JvmName("PlayerHomePageGeneratorKt")

package com.belbetec.playerapp.screen.main

import com.belbetec.common.MBGameType

fun MBGameType.getTitle(): String = when (this) {
	MBGameType.UNKNOWN -> "UNKNOWN"
	MBGameType.LOTTERY -> "3/100 Loto"
	MBGameType.LOTTERY_5_90 -> "5/90 Loto"
	MBGameType.LOTTERY_MIX -> "TirajMix"
	MBGameType.TIRAJ_PLUS -> "MTK"
	MBGameType.KENO -> "Keno"
	MBGameType.ROULETTE -> "Full Roulette"
	MBGameType.MINI_ROULETTE -> "Mini Roulette"
	MBGameType.GRANDOU -> "Grandou"
	MBGameType.CRASH -> "Woulib"
	MBGameType.CRASH_CUP -> "Woulib Cup"
	MBGameType.MINES_SOCIAL -> "Grenadye"
	MBGameType.SLOT_5 -> "Video Poker"
	MBGameType.SLOT_3 -> "Air Biden"
	MBGameType.SLOT_4 -> "Jadenm"
	MBGameType.SPORTS -> "Sports"
	MBGameType.HILO -> "PiwoPiba"
	MBGameType.BINGO -> "Bingo"
	MBGameType.CROWNANDANCHOR -> "TonTon Palmis"
	MBGameType.DOMINOES -> "Kole Pase"
}
