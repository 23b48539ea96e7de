/*
 * Defines the bottom navigation tabs and two fixed tab lists, one for player users and one for
 * paper-agent users. Each tab pairs a slot position with title and icon resources. Within each
 * list the positions run 0 to 4 with no repeats, while the two lists share slots 2, 3 and 4.
 */
package app.screen.main

import com.belbetec.playerapp.R

enum class BottomTab(val position: Int, val titleRes: Int, val iconRes: Int) {
    /**
     * PLAY passes 0 for both its title and icon resource ids.
     */
    PLAY(0, 0, 0),
    RESULTS(1, R.string.tab_results, com.belbetec.base.R.drawable.ic_menu_results),
    BALANCE(2, R.string.tab_balance, com.belbetec.base.R.drawable.ic_menu_balance),
    PAY_REMIT(2, R.string.tab_pay_remit, com.belbetec.base.R.drawable.ic_menu_remittance),
    TOP_UP(3, com.belbetec.base.R.string.tab_top_up, com.belbetec.base.R.drawable.ic_menu_topup),
    TRANSACTIONS(3, R.string.tab_transactions, com.belbetec.base.R.drawable.ic_menu_activity),
    INVITES(4, R.string.tab_invites, com.belbetec.base.R.drawable.ic_menu_invites),
    MY_RECEIPTS(4, R.string.tab_my_receipts, com.belbetec.base.R.drawable.ic_menu_my_bets);

    companion object {
        /**
         * Lazy, so each list is built on first access and then reused.
         */
        val PLAYER_TABS: List<BottomTab> by lazy {
            listOf(PLAY, RESULTS, BALANCE, TOP_UP, INVITES)
        }

        val PAPER_AGENT_TABS: List<BottomTab> by lazy {
            listOf(PLAY, RESULTS, PAY_REMIT, TRANSACTIONS, MY_RECEIPTS)
        }
    }
}
