/*
 * Lists the games with what is needed to show and order them: name strings, colours, logo, draw
 * type, sort position and whether permutation is supported. A sub resource set to 0 means the game
 * has none. Only the three QUATRE_CHIFFRES entries fill these in; they share one main name and
 * colour and differ in sub name, sub colour and logo. nameResource picks the most specific name to
 * display.
 */
package com.belbetec.base.api.model.app

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belbetec.base.R
import com.belbetec.base.api.model.DrawType

/**
 * Android never assigns 0 as a resource ID, so 0 in subNameRes, subSubNameRes or subColorRes
 * cannot clash with a real resource. sortOrder equals ordinal + 1 in every entry, so sorting by it
 * gives declaration order. Keep the two in step when adding an entry.
 */
enum class GameType(@StringRes val nameRes: Int,
                    @StringRes val subNameRes: Int,
                    @StringRes val subSubNameRes: Int,
                    @ColorRes val colorRes: Int,
                    @ColorRes val subColorRes: Int,
                    @DrawableRes val logoRes: Int,
                    val drawType: DrawType,
                    val sortOrder: Int,
                    val supportPermutation: Boolean) {

    DEGI(
            nameRes = R.string.game_degi,
            subNameRes = 0,
            subSubNameRes = 0,
            colorRes = R.color.dusty_orange,
            subColorRes = 0,
            logoRes = R.drawable.icons_games_degi,
            drawType = DrawType.REGULAR, sortOrder = 1, supportPermutation = false
    ),
    /**
     * supportPermutation is true only here, for TROIS_CHIFFRES and for the three QUATRE_CHIFFRES
     * entries.
     */
    BORLETTE(
            nameRes = R.string.game_borlette,
            subNameRes = 0,
            subSubNameRes = 0,
            colorRes = R.color.yellow_orange,
            subColorRes = 0,
            logoRes = R.drawable.icons_games_borlette,
            drawType = DrawType.REGULAR, sortOrder = 2, supportPermutation = true
    ),
    MARRIAGE(
            nameRes = R.string.game_marriage,
            subNameRes = 0,
            subSubNameRes = 0,
            colorRes = R.color.warm_pink,
            subColorRes = 0,
            logoRes = R.drawable.icons_games_marriage,
            drawType = DrawType.REGULAR, sortOrder = 3, supportPermutation = false
    ),
    TRIPLE(
            nameRes = R.string.game_triple,
            subNameRes = 0,
            subSubNameRes = 0,
            colorRes = R.color.bright_lavender,
            subColorRes = 0,
            logoRes = R.drawable.icons_games_triple,
            drawType = DrawType.REGULAR, sortOrder = 4, supportPermutation = false
    ),
    TROIS_CHIFFRES(
            nameRes = R.string.game_trois_chiffres,
            subNameRes = 0,
            subSubNameRes = 0,
            colorRes = R.color.aqua,
            subColorRes = 0,
            logoRes = R.drawable.icons_games_trois_chiffress,
            drawType = DrawType.REGULAR, sortOrder = 5, supportPermutation = true
    ),
    /**
     * The three QUATRE_CHIFFRES entries share nameRes and colorRes, so the main name and colour
     * cannot tell them apart. subNameRes, subSubNameRes, subColorRes and logoRes do. GameBet gives
     * all three a four-digit number.
     */
    QUATRE_CHIFFRES_1_2(
            nameRes = R.string.game_quatre_chiffres,
            subNameRes = R.string.game_quatre_chiffres_1_2,
            subSubNameRes = R.string.game_sub_name_quatre_chiffres_1_2,
            colorRes = R.color.weird_green,
            subColorRes = R.color.warm_pink,
            logoRes = R.drawable.icons_games_quatre_chiffress_1_2,
            drawType = DrawType.REGULAR, sortOrder = 6, supportPermutation = true
    ),
    QUATRE_CHIFFRES_1_3(
            nameRes = R.string.game_quatre_chiffres,
            subNameRes = R.string.game_quatre_chiffres_1_3,
            subSubNameRes = R.string.game_sub_name_quatre_chiffres_1_3,
            colorRes = R.color.weird_green,
            subColorRes = R.color.bright_lavender,
            logoRes = R.drawable.icons_games_quatre_chiffress_1_3,
            drawType = DrawType.REGULAR, sortOrder = 7, supportPermutation = true
    ),
    QUATRE_CHIFFRES_2_3(
            nameRes = R.string.game_quatre_chiffres,
            subNameRes = R.string.game_quatre_chiffres_2_3,
            subSubNameRes = R.string.game_sub_name_quatre_chiffres_2_3,
            colorRes = R.color.weird_green,
            subColorRes = R.color.dusty_orange,
            logoRes = R.drawable.icons_games_quatre_chiffress_2_3,
            drawType = DrawType.REGULAR, sortOrder = 8, supportPermutation = true
    ),
    EXTRA_3_2(
            nameRes = R.string.game_extra_plus_2_eme,
            subNameRes = 0,
            subSubNameRes = 0,
            colorRes = R.color.adobe,
            subColorRes = 0,
            logoRes = R.drawable.icons_games_extra_2,
            drawType = DrawType.REGULAR, sortOrder = 9, supportPermutation = false
    ),
    EXTRA_3_3(
            nameRes = R.string.game_extra_plus_3_eme,
            subNameRes = 0,
            subSubNameRes = 0,
            colorRes = R.color.brownish_pink,
            subColorRes = 0,
            logoRes = R.drawable.icons_games_extra_3,
            drawType = DrawType.REGULAR, sortOrder = 10, supportPermutation = false
    ),
    /**
     * SUPER_TRIPLE and SUPER_SEPT are the only entries whose drawType is not REGULAR.
     */
    SUPER_TRIPLE(
            nameRes = R.string.game_super_triple,
            subNameRes = 0,
            subSubNameRes = 0,
            colorRes = R.color.dusty_orange,
            subColorRes = 0,
            logoRes = R.drawable.icons_games_super_triple,
            drawType = DrawType.SUPER_TRIPLE, sortOrder = 11, supportPermutation = false
    ),
    SUPER_SEPT(
            nameRes = R.string.game_super_sept,
            subNameRes = 0,
            subSubNameRes = 0,
            colorRes = R.color.purply_pink,
            subColorRes = 0,
            logoRes = R.drawable.icons_games_super_seven,
            drawType = DrawType.SUPER_SEPT, sortOrder = 12, supportPermutation = false
    );

    /**
     * Falls back to nameRes when there is no sub name. QUATRE_CHIFFRES_1_3 yields
     * game_quatre_chiffres_1_3, while DEGI, whose subNameRes is 0, yields game_degi. The <= 0 test
     * treats any non-positive value as missing.
     */
    val nameResource: Int
        get() = if(subNameRes <= 0) nameRes else subNameRes
}
