/*
 * Exposes an existing Fragment as a function that returns that same instance.
 */
package com.belbetec.screen.transactions.details.keno

import androidx.fragment.app.Fragment

internal class TransactionKenoBetDetailsFragmentProvider(
    private val fragment: Fragment
) : (() -> Fragment) {

    override fun invoke(): Fragment = fragment
}
