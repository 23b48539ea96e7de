package com.belbetec.screen.tab.play.content.papersale

import com.belbetec.screen.tab.play.content.HomePageGenerator
import com.belbetec.screen.tab.play.content.PlayMenuContentItem

class PaperSaleSlotsPageGenerator : HomePageGenerator {

    /**
     * Paper sale has no slots content, so this page is always empty.
     */
    override fun makeContent(): List<PlayMenuContentItem> {
        return emptyList()
    }
}
