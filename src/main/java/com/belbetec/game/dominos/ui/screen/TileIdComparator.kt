/*
 * Orders items by ascending Tile id through compareValues, casting both arguments to Tile first.
 */
package com.belbetec.game.dominos.ui.screen

import com.belbetec.game.dominos.model.Tile
import kotlin.comparisons.compareValues

/** Orders tiles by ascending id. */
public class TileIdComparator<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int = compareValues((o1 as Tile).id, (o2 as Tile).id)
}
