/*
 * Shows one page at a time in a container through a FragmentManager, creating each page on first
 * request. Subclasses supply the page count and a factory, and pages are found again by the tag
 * "lazyFragmentPage:position". Lifecycle caps keep hidden pages at STARTED and the shown page at
 * RESUMED.
 */
package com.belbetec.playerapp.base.screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

abstract class LazyFragmentAdapter(private val fm: FragmentManager) {

    private fun getFragmentTag(position: Int): String = "$FRAGMENT_TAG_PREFIX:$position"

    abstract val count: Int

    abstract fun createFragment(position: Int): Fragment

    // Caps every page at STARTED, then resumes the requested page or creates it on first use
    fun openPage(viewId: Int, position: Int) {
        // A position outside 0 to count minus 1 throws IllegalArgumentException.
        require(position in 0 until count)

        // Picks the first declared tab with this position. Position 3 resolves to TOP_UP, and no
        // match throws NoSuchElementException.
        val tab = BottomTab.values().first { it.position == position }
        fm.fragments.forEach {
            fm.beginTransaction()
                .setMaxLifecycle(it, Lifecycle.State.STARTED)
                .commitAllowingStateLoss()
        }

        fm.findFragmentByTag(getFragmentTag(position))?.let {
            fm.beginTransaction()
                .setMaxLifecycle(it, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()
        } ?: run {
            // A new page is created with tag "lazyFragmentPage:3" for position 3 and replaces
            // whatever the container holds.
            fm.beginTransaction()
                .replace(viewId, createFragment(tab.position), getFragmentTag(position))
                .commitAllowingStateLoss()
        }
    }

    companion object {

        private const val FRAGMENT_TAG_PREFIX = "lazyFragmentPage"
    }
}
