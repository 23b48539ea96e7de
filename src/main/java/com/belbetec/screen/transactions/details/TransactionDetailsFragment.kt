/*
 * Abstract subclass of BaseFragment that declares no members of its own.
 */
package com.belbetec.screen.transactions.details

import com.belbetec.common.arch.BaseFragment

abstract class TransactionDetailsFragment : BaseFragment()
