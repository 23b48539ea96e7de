/*
 * Reaches the individual tab views of a TabLayout through its first child, taken as the strip that
 * holds one child view per tab, so that tabs can be enabled, disabled or fetched by position.
 */
package com.belbetec.game.soccer.utils

import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout

object TabLayoutUtils {

    fun enableTabs(tabLayout: TabLayout?, enable: Boolean?) {
        val root = getTabViewGroup(tabLayout)
        root?.let {
            repeat(it.childCount) {
                root.getChildAt(it)?.isEnabled = enable!!
            }
        }
    }

    fun getTabView(tabLayout: TabLayout?, position: Int): View? {
        var _tabView: View? = null
        val root = getTabViewGroup(tabLayout)
        // Returns null for a null layout or for a position at or past the tab count.
        if (root != null && root.childCount > position) {
            _tabView = root.getChildAt(position)
        }
        return _tabView
    }

    private fun getTabViewGroup(tabLayout: TabLayout?): ViewGroup? {
        var root: ViewGroup? = null
        // Any other first child, or no child at all, yields null, which both public methods treat
        // as nothing to do.
        if (tabLayout != null && tabLayout.childCount > 0) {
            tabLayout.getChildAt(0)?.let {
                if (it is ViewGroup) {
                    root = it
                }
            }
        }
        return root
    }

}
