/*
 * Maps a lazy-list index to the key of the item there.
 */
package com.belbetec.game.dice_roll.screen.ui

private class DiceRollHistoryItemsKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any { override fun invoke(index: Int) = key(items[index]) }
