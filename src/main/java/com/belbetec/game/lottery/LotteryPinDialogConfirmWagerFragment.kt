/*
 * Renders two BigDecimal amounts from the fragment's arguments bundle into text views with floored
 * money formatting. Callers must put both values under the companion keys before the view is
 * created. onViewCreated reads the total first, then the balance, and throws if either is missing
 * or is not a BigDecimal. The view binding is built from the inflated view, so it can only be used
 * after onCreateView has returned.
 */
package com.belbetec.game.lottery

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.arch.BaseFragment
import com.belbetec.game.lottery.databinding.FragmentLotteryPinDialogConfirmWagersBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal

/**
 * Shows the wagers total and the player's balance for confirming the wagers.
 */
class LotteryPinDialogConfirmWagerFragment : BaseFragment() {

    private val binding by viewBinding(FragmentLotteryPinDialogConfirmWagersBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_lottery_pin_dialog_confirm_wagers, container, false)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On Android 13 and later the typed getSerializable overload is used; older versions use
        // the deprecated untyped call with a safe cast, so a value of the wrong type becomes null
        // and reaches the throw.
        val wagersTotal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ARG_WAGER_TOTAL, BigDecimal::class.java)
        } else {
            arguments?.getSerializable(ARG_WAGER_TOTAL) as? BigDecimal
        } ?: throw RuntimeException("Wagers sum is not defined.")
        binding.textViewAmount.text = wagersTotal.toMoneyFlooredFormat()

        val balance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ARG_BALANCE, BigDecimal::class.java)
        } else {
            arguments?.getSerializable(ARG_BALANCE) as? BigDecimal
        } ?: throw RuntimeException("Balance is not defined.")
        // The balance uses the same money formatting as the wagers total.
        binding.textViewBalance.text = balance.toMoneyFlooredFormat()
    }

    companion object {

        // argument has to be BigDecimal
        const val ARG_WAGER_TOTAL = "arg_wager_total"

        // argument has to be BigDecimal
        const val ARG_BALANCE = "arg_balance"
    }
}
