/*
 * A key function that returns null for every player item it is given.
 */
package com.belbetec.game.dice_roll.screen.ui

private object DiceRollPlayersItemsNullKey : (Any) -> Nothing? {
    override fun invoke(item: Any) = null
}
