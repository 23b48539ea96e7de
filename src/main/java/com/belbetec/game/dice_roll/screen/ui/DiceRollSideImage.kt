package com.belbetec.game.dice_roll.screen.ui

import androidx.annotation.DrawableRes
import com.belbetec.game.dice_roll.R
import com.belbetec.game.dice_roll.model.DiceRollSide

/** The picture of a dice side, as the rules, the bet details and the game's side buttons show it. */
@DrawableRes
fun DiceRollSide.toDiceImageResource(): Int = when (this) {
    DiceRollSide.Heart -> R.drawable.ic_heart
    DiceRollSide.Diamond -> R.drawable.ic_diamond
    DiceRollSide.Club -> R.drawable.ic_club
    DiceRollSide.Spade -> R.drawable.ic_spade
    DiceRollSide.Palmis -> R.drawable.ic_palmis
    DiceRollSide.TonTon -> R.drawable.ic_tonton
}
