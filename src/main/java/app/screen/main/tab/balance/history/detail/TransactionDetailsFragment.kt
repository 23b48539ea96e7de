/*
 * Shared base type that openFragment requires of each detail fragment.
 */
package app.screen.main.tab.balance.history.detail

import com.belbetec.common.arch.BaseFragment

abstract class TransactionDetailsFragment : BaseFragment()
