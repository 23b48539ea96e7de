/*
 * Path-segment names that the PlayerAppGame entries carry as deepLinkName, kept internal to the
 * module. The JvmName annotation fixes the generated Java class name for these top-level
 * constants.
 */
@file:JvmName("PlayerAppGameKt")

package com.belbetec.common.deeplink

// region Deeplink path segments
internal const val PATH_REGULAR_ROULETTE = "fullroulette"
internal const val PATH_MINI_ROULETTE = "miniroulette"
internal const val PATH_KENO = "keno"
internal const val PATH_LOTTERY = "lottery"
internal const val PATH_SPORTS = "sports"
internal const val PATH_TIRAJ_MIX = "tirajmix"
internal const val PATH_MARRIAGE_PLUS = "marriageplus"
internal const val PATH_CRASH = "crash"
internal const val PATH_CRASH_CUP = "crash_cup"

internal const val PATH_SLOT = "slots"
internal const val PATH_HILO = "hilo"
internal const val PATH_DOMINOES = "dominoes"
internal const val PATH_BINGO = "bingo"
internal const val PATH_POKER = "poker"
internal const val PATH_MINES = "mines"
/**
 * Incoming segments must equal these strings exactly, so changing a value changes which URI
 * segment selects that game.
 */
internal const val PATH_DICE_ROLL = "crownandanchor"
internal const val PATH_GRANDOU = "grandou"
// endregion
