/*
 * Supplies the paper-sale slots page, which has no content: makeContent always returns an empty
 * list.
 */
package com.belbetec.screen.tab.play.content.papersale

import com.belbetec.business.homeloader.content.HomePageGenerator
import com.belbetec.business.homeloader.content.PlayMenuContentItem

class PaperSaleSlotsPageGenerator : HomePageGenerator {

    override fun makeContent(): List<PlayMenuContentItem> {
        return emptyList()
    }
}
