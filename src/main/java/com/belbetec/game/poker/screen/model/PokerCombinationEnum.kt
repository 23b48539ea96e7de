/*
 * Lists twelve hand combinations and maps a name string both to a constant and to its label
 * resource. Both companion lookups compare the whole string exactly, so a name differing only in
 * case or spacing gets the default, just like an unknown one.
 */
package com.belbetec.game.poker.screen.model

import androidx.annotation.StringRes
import com.belbetec.game.poker.R

enum class PokerCombinationEnum {
    POKER_NO_PAIR,
    POKER_PAIR_10_OR_LESS,
    POKER_PAIR_JACK_OR_HIGHER,
    POKER_TWO_PAIR,
    POKER_THREE_OF_A_KIND,
    POKER_STRAIGHT,
    POKER_FLUSH,
    POKER_FULL_HOUSE,
    POKER_FOUR_OF_A_KIND,
    POKER_STRAIGHT_FLUSH,
    POKER_ROYAL_FLUSH,
    POKER_FOUR_SEVENS;

    companion object {

        /** The constant of exactly this name; a null or unknown name is POKER_NO_PAIR, as its label is high card. */
        fun fromName(name: String?): PokerCombinationEnum = entries.firstOrNull { it.name == name } ?: POKER_NO_PAIR

        /**
         * Each constant name has its own label, with POKER_PAIR_10_OR_LESS shown as a low pair and
         * POKER_PAIR_JACK_OR_HIGHER as a high pair. For example, "POKER_FLUSH" gives
         * combination_flush, while "poker_flush" reaches else and gives combination_high_card.
         */
        @StringRes
        fun getCombinationNameRes(matcher: String?): Int = when (matcher) {
            POKER_NO_PAIR.name -> R.string.combination_high_card
            POKER_PAIR_10_OR_LESS.name -> R.string.combination_low_pair
            POKER_PAIR_JACK_OR_HIGHER.name -> R.string.combination_high_pair
            POKER_TWO_PAIR.name -> R.string.combination_two_pair
            POKER_THREE_OF_A_KIND.name -> R.string.combination_three_of_a_kind
            POKER_STRAIGHT.name -> R.string.combination_straight
            POKER_FLUSH.name -> R.string.combination_flush
            POKER_FULL_HOUSE.name -> R.string.combination_full_house
            POKER_FOUR_OF_A_KIND.name -> R.string.combination_four_of_a_kind
            POKER_STRAIGHT_FLUSH.name -> R.string.combination_straight_flush
            POKER_ROYAL_FLUSH.name -> R.string.combination_royal_flush
            POKER_FOUR_SEVENS.name -> R.string.combination_four_sevens
            else -> R.string.combination_high_card
        }
    }
}
