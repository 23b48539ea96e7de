/*
 * Maps a lazy-list index to the content type of the item there.
 */
package com.belbetec.game.dice_roll.screen.ui

private class DiceRollHistoryItemsContentType(
    private val contentType: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any { override fun invoke(index: Int) = contentType(items[index]) }
