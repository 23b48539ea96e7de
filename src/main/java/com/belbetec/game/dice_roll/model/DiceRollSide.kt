/*
 * Lists the six dice faces, which DiceRollSymbolMapper maps to one-letter symbols.
 */
package com.belbetec.game.dice_roll.model

enum class DiceRollSide { Heart, Diamond, Club, Spade, Palmis, TonTon }
