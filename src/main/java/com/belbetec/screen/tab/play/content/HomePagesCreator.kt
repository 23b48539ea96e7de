/*
 * Maps a page name to the menu items that page should show.
 */
package com.belbetec.screen.tab.play.content

interface HomePagesCreator {

    fun createFor(page: HomePageName): List<PlayMenuContentItem>
}
