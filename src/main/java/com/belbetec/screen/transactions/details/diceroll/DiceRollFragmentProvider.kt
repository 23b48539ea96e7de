/*
 * Wraps one fixed fragment as a no-argument function that returns that same instance on every
 * call.
 */
package com.belbetec.screen.transactions.details.diceroll

import androidx.fragment.app.Fragment

internal class DiceRollFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
