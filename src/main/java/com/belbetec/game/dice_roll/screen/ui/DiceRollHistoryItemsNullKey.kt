/*
 * A key function that returns null for every item it is given.
 */
package com.belbetec.game.dice_roll.screen.ui

private object DiceRollHistoryItemsNullKey : (Any) -> Nothing? {
    override fun invoke(item: Any) = null
}
