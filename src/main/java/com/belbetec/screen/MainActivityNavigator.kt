package com.belbetec.screen

/**
 * What the screens ask of the main activity that hosts them: switch to one of its bottom tabs.
 */
interface MainActivityNavigator {
    fun openInvitesTab()

    /**
     * provider: the top-up provider to open on the tab, or null for the tab alone.
     */
    fun openTopUpTab(provider: String?)

    fun openBalance()

    fun openResultsTab()
}
