/*
 * Compares game configs exactly as GameSortOrderComparator does, ascending by the sortOrder in
 * their game settings.
 */
package app.screen.placeabet

import com.belbetec.base.api.model.GameConfigResponse

internal class GameSortOrderInlinedComparator<T> : Comparator<GameConfigResponse>
{
  override fun compare(o1: GameConfigResponse, o2: GameConfigResponse): Int
  {
    return compareValues(o1.gameSettings.game.sortOrder, o2.gameSettings.game.sortOrder)
  }
}
