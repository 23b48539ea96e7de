/*
 * Returns the same wrapped fragment on every call, as a fragment producer.
 */
package com.belbetec.game.bigsix

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
