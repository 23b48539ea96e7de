/*
 * Abstract base for transaction detail fragments, adding nothing to BaseFragment.
 */
package com.belbetec.screen.history

import com.belbetec.common.arch.BaseFragment

abstract class TransactionDetailsFragment : BaseFragment()
