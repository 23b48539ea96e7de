/*
 * Bottom-bar tabs, each with a slot position, a title string and an icon. The companion lists give
 * the five-tab bar for each kind of user. Every list is ordered by position from 0 to 4.
 */
package com.belbetec.playerapp.base.screen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belbetec.playerapp.base.R
import com.belbetec.common.R as CommonR

/**
 * Several entries share a position, such as BALANCE and PAY_REMIT at 1.
 * LazyFragmentAdapter.openPage takes the first declared entry with a given position, so reordering
 * entries changes which tab it resolves.
 */
enum class BottomTab(val position: Int, @StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {

    PLAY(2, R.string.play, CommonR.drawable.ic_bottom_bar_home),
    RESULTS(0, R.string.tab_results, CommonR.drawable.ic_bottom_tab_results),
    BALANCE(1, R.string.tab_balance, CommonR.drawable.ic_bottom_bar_wallet),
    PAY_REMIT(1, R.string.tab_pay_remit, CommonR.drawable.ic_icons_menu_remittance_filled),
    TOP_UP(3, R.string.tab_top_up, CommonR.drawable.ic_bottom_bar_cart),
    TRANSACTIONS(3, R.string.tab_transactions, CommonR.drawable.ic_icons_menu_activity_filled),
    PLAYER_MY_RECEIPTS(3, R.string.tab_my_receipts, CommonR.drawable.ic_bottom_bar_receipt),
    INVITES(4, R.string.tab_invites, CommonR.drawable.ic_bottom_bar_invite),
    MY_RECEIPTS(4, R.string.tab_my_receipts, CommonR.drawable.ic_icons_menu_my_bets_filled);

    companion object {

        /**
         * The lists are built on first access and then reused.
         */
        val PLAYER_TABS: List<BottomTab> by lazy {
            listOf(
                RESULTS,
                BALANCE,
                PLAY,
                TOP_UP,
                INVITES
            )
        }

        val DEMO_PLAYER_TABS: List<BottomTab> by lazy {
            listOf(
                RESULTS,
                BALANCE,
                PLAY,
                PLAYER_MY_RECEIPTS,
                INVITES
            )
        }

        val PAPER_AGENT_TABS: List<BottomTab> by lazy {
            listOf(
                RESULTS,
                PAY_REMIT,
                PLAY,
                TRANSACTIONS,
                MY_RECEIPTS
            )
        }
    }
}
