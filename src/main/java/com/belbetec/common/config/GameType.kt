/*
 * Enumerates the supported games with their display string, color, logo and sort position, and
 * turns each game into an empty or pre-filled GameBet. The three four-digit variants share one
 * main name and color and add a sub-name, a sub-sub-name and a second color; the other games leave
 * those at 0, which nameResource uses to fall back to nameRes. Both wager overloads create as many
 * BetValue slots as the game takes numbers: one, two or three.
 */
package com.belbetec.common.config

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.belbetec.common.R

/**
 * A default of 0 means no resource, since Android never assigns 0 as a resource ID.
 */
enum class GameType(
    @StringRes val nameRes: Int,
    @StringRes val subNameRes: Int = 0,
    @StringRes val subSubNameRes: Int = 0,
    @ColorRes val colorRes: Int,
    @ColorRes val subColorRes: Int = 0,
    @DrawableRes val logoRes: Int,
    val sortOrder: Int,
) {
    /**
     * Named arguments let the single-name games skip the sub-name and sub-color parameters;
     * sortOrder runs 1 to 10 in declaration order.
     */
    DEGI(R.string.game_degi, colorRes = R.color.dusty_orange, logoRes = R.drawable.icons_games_degi, sortOrder = 1),
    BORLETTE(R.string.game_borlette, colorRes = R.color.yellow_orange, logoRes = R.drawable.icons_games_borlette, sortOrder = 2),
    MARRIAGE(R.string.game_marriage, colorRes = R.color.warm_pink, logoRes = R.drawable.icons_games_marriage, sortOrder = 3),
    TRIPLE(R.string.game_triple, colorRes = R.color.bright_lavender, logoRes = R.drawable.icons_games_triple, sortOrder = 4),
    TROIS_CHIFFRES(R.string.game_trois_chiffres, colorRes = R.color.aqua, logoRes = R.drawable.icons_games_trois_chiffress, sortOrder = 5),
    /**
     * Positional arguments follow the constructor order: name, sub-name, sub-sub-name, color,
     * sub-color, logo, sort order.
     */
    QUATRE_CHIFFRES_1_2(R.string.game_quatre_chiffres, R.string.game_quatre_chiffres_1_2, R.string.game_sub_name_quatre_chiffres_1_2, R.color.weird_green, R.color.warm_pink, R.drawable.icons_games_quatre_chiffress_1_2, 6),
    QUATRE_CHIFFRES_1_3(R.string.game_quatre_chiffres, R.string.game_quatre_chiffres_1_3, R.string.game_sub_name_quatre_chiffres_1_3, R.color.weird_green, R.color.bright_lavender, R.drawable.icons_games_quatre_chiffress_1_3, 7),
    QUATRE_CHIFFRES_2_3(R.string.game_quatre_chiffres, R.string.game_quatre_chiffres_2_3, R.string.game_sub_name_quatre_chiffres_2_3, R.color.weird_green, R.color.dusty_orange, R.drawable.icons_games_quatre_chiffress_2_3, 8),
    EXTRA_3_2(R.string.game_extra_plus_2_eme, colorRes = R.color.adobe, logoRes = R.drawable.icons_games_extra_2, sortOrder = 9),
    EXTRA_3_3(R.string.game_extra_plus_3_eme, colorRes = R.color.brownish_pink, logoRes = R.drawable.icons_games_extra_3, sortOrder = 10);

    /**
     * A positive subNameRes wins: QUATRE_CHIFFRES_1_3 yields its 1_3 string, while DEGI has
     * subNameRes 0 and yields game_degi.
     */
    val nameResource: Int get() = if (subNameRes > 0) subNameRes else nameRes
}

/**
 * The when lists every constant without an else, so a new GameType fails to compile until it gets
 * a branch here and in the overload below. MARRIAGE and both EXTRA games take two slots, TRIPLE
 * takes three, and the rest take one.
 */
fun GameType.wager(): GameBet = when (this) {
    GameType.DEGI -> GameBet.Degi(BetValue())
    GameType.BORLETTE -> GameBet.Borlette(BetValue())
    GameType.MARRIAGE -> GameBet.Marrige(BetValue(), BetValue())
    GameType.TROIS_CHIFFRES -> GameBet.TroisChiffres(BetValue())
    GameType.QUATRE_CHIFFRES_1_2 -> GameBet.QuatreChiffres_1_2(BetValue())
    GameType.QUATRE_CHIFFRES_1_3 -> GameBet.QuatreChiffres_1_3(BetValue())
    GameType.QUATRE_CHIFFRES_2_3 -> GameBet.QuatreChiffres_2_3(BetValue())
    GameType.EXTRA_3_2 -> GameBet.ExtraPlus2Eme(BetValue(), BetValue())
    GameType.EXTRA_3_3 -> GameBet.ExtraPlus3Eme(BetValue(), BetValue())
    GameType.TRIPLE -> GameBet.Triple(BetValue(), BetValue(), BetValue())
}

/**
 * Fills the same slots from the response in first, second, third order, turning a null number into
 * an empty string so the slot count stays the same. For example MARRIAGE with firstNumber "12" and
 * secondNumber null gives BetValue("12") and BetValue(""); single-slot games ignore the second and
 * third numbers.
 */
fun GameType.wager(numbers: BetNumbersResponse): GameBet = when (this) {
    GameType.DEGI -> GameBet.Degi(BetValue(numbers.firstNumber ?: ""))
    GameType.BORLETTE -> GameBet.Borlette(BetValue(numbers.firstNumber ?: ""))
    GameType.MARRIAGE -> GameBet.Marrige(BetValue(numbers.firstNumber ?: ""), BetValue(numbers.secondNumber ?: ""))
    GameType.TROIS_CHIFFRES -> GameBet.TroisChiffres(BetValue(numbers.firstNumber ?: ""))
    GameType.QUATRE_CHIFFRES_1_2 -> GameBet.QuatreChiffres_1_2(BetValue(numbers.firstNumber ?: ""))
    GameType.QUATRE_CHIFFRES_1_3 -> GameBet.QuatreChiffres_1_3(BetValue(numbers.firstNumber ?: ""))
    GameType.QUATRE_CHIFFRES_2_3 -> GameBet.QuatreChiffres_2_3(BetValue(numbers.firstNumber ?: ""))
    GameType.EXTRA_3_2 -> GameBet.ExtraPlus2Eme(BetValue(numbers.firstNumber ?: ""), BetValue(numbers.secondNumber ?: ""))
    GameType.EXTRA_3_3 -> GameBet.ExtraPlus3Eme(BetValue(numbers.firstNumber ?: ""), BetValue(numbers.secondNumber ?: ""))
    GameType.TRIPLE -> GameBet.Triple(
        BetValue(numbers.firstNumber ?: ""),
        BetValue(numbers.secondNumber ?: ""),
        BetValue(numbers.thirdNumber ?: "")
    )
}
