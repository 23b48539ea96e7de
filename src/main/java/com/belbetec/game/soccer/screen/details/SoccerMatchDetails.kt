/*
 * Models the rows of the match details list as either a plain header or a market section. Each row
 * names the layout that renders it, and the adapter uses that layout as its view type. A section
 * carries its odd lines and builds a shortened preview when there are more than five.
 */
package com.belbetec.game.soccer.screen.details

import androidx.annotation.LayoutRes
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.mapper.SoccerOddType
import com.belbetec.game.soccer.view.bet.OddListLine

sealed class SoccerMatchDetails(@LayoutRes val layoutRes: Int) {

    data class Header(val title: String) :
        SoccerMatchDetails(R.layout.item_match_details_header)

    data class Section(
        val title: String,
        val question: String,
        val oddType: SoccerOddType,
        val lines: Lines
    ) : SoccerMatchDetails(R.layout.item_match_details_odds) {

        data class Lines(val linesAll: List<OddListLine>) {

            /**
             * With 8 lines, the preview is the first 5 plus a ShowMore marker, 6 items in all.
             * With 5 or fewer lines, it is the full list with no marker.
             */
            val linesPreview get() = if (isPreviewAvailable) linesAll.take(PREVIEW_SIZE) + OddListLine.ShowMore else linesAll

            private val isPreviewAvailable get() = linesAll.size > PREVIEW_SIZE
        }

        companion object {

            /**
             * Both the preview length and the threshold for adding ShowMore depend on this value.
             */
            private const val PREVIEW_SIZE = 5
        }
    }
}
