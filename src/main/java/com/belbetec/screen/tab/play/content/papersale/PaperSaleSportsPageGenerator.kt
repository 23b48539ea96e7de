/*
 * Supplies the paper-sale sports page; it shows nothing, since makeContent always returns an empty
 * list.
 */
package com.belbetec.screen.tab.play.content.papersale

import com.belbetec.business.homeloader.content.HomePageGenerator
import com.belbetec.business.homeloader.content.PlayMenuContentItem

class PaperSaleSportsPageGenerator : HomePageGenerator {

    override fun makeContent(): List<PlayMenuContentItem> {
        return emptyList()
    }
}
