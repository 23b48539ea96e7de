/*
 * Produces the list of menu items for a single play-menu page.
 */
package com.belbetec.screen.tab.play.content

interface HomePageGenerator {

    fun makeContent(): List<PlayMenuContentItem>
}
