/*
 * Shows one page fragment per slot of a hosting layout. A page's fragment is created on its first
 * open and tagged by position, so later opens find and reuse it. Subclasses supply the page count
 * and build the fragments, and visibility hints mark which existing fragment is current.
 */
package app.screen.main

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

abstract class LazyFragmentAdapter(
    private val fm: FragmentManager
) {

    fun openPage(@IdRes viewId: Int, position: Int) {
        // A position outside 0 until count throws IllegalArgumentException.
        require(position in 0 until count)
        // The matched tab only supplies its position, which equals the requested one; a position
        // with no tab throws NoSuchElementException.
        BottomTab.values().first { it.position == position }
            .let { page ->
                fm.fragments.forEach { it.userVisibleHint = false }
                fm.findFragmentByTag(getFragmentTag(position)).let {
                    if (it == null) {
                        // Allowing state loss avoids an exception after state is saved, but the
                        // change may be lost on restore.
                        fm.beginTransaction()
                            .replace(
                                viewId,
                                createFragment(page.position),
                                getFragmentTag(position)
                            )
                            .commitAllowingStateLoss()
                    } else {
                        it.userVisibleHint = true
                    }
                }
            }
    }

    abstract val count: Int

    abstract fun createFragment(position: Int): Fragment

    private fun getFragmentTag(position: Int): String {
        // For example, position 3 gives "lazyFragmentPage:3".
        return "$FRAGMENT_TAG_PREFIX:$position"
    }

    companion object {
        private const val FRAGMENT_TAG_PREFIX: String = "lazyFragmentPage"
    }
}
