/*
 * Hands back the same fragment on every call, as a () -> Fragment.
 */
package com.belbetec.game.woulib.screen.home

import androidx.fragment.app.Fragment

class WoulibFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
