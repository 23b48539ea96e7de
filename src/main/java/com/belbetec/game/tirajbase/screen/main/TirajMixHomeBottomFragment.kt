/*
 * Shows the bottom bar of the mix home screen, with the bets total and the place-a-bet button,
 * both driven by the cart view model of the hosting TirajBaseActivity. The view observes two
 * view-model streams for button state and total. A click either starts checkout directly or, for
 * paper sales, opens a receipt selector bottom sheet. The chosen type comes back through the
 * "ReceiptTypeResult" fragment result and then starts checkout with it.
 */
package com.belbetec.game.tirajbase.screen.main

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.arch.BaseFragment
import com.belbetec.game.tirajbase.R
import com.belbetec.game.tirajbase.databinding.FragmentTirajMixHomeBottomBinding
import com.belbetec.game.tirajbase.model.TirajBaseBet
import com.belbetec.papersale.base.PaperSaleReceiptType
import com.belbetec.papersale.base.receipt.PaperSaleReceiptSelectorBottomSheet
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class TirajMixHomeBottomFragment: BaseFragment() {

    /**
     * Binds to the layout inflated in onCreateView, so it is only usable while that view exists.
     */
    private val binding by viewBinding(FragmentTirajMixHomeBottomBinding::bind)
    /**
     * Lazy because requireActivity only works once the fragment is attached; the cast throws if
     * the host is not a TirajBaseActivity.
     */
    private val viewModel: TirajBaseViewModel<TirajBaseBet> by lazy { (requireActivity() as TirajBaseActivity).cartViewModel }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_tiraj_mix_home_bottom, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.isCheckoutButtonEnabled) { isCheckoutButtonEnabled ->
            binding.buttonPlaceABet.isEnabled = isCheckoutButtonEnabled
        }
        observe(viewModel.betsTotal) { total ->
            binding.textViewTotal.text = total.toMoneyFlooredFormat()
        }
        binding.buttonPlaceABet.setOnClickListener {
            // The paper-sale flag is read at click time, so changes after the view is created
            // still pick the right path.
            if (viewModel.isPaperSale.value) {
                openReceiptSelector()
            } else {
                viewModel.startCheckout()
            }
        }
        // Registered on parentFragmentManager, the same manager the selector sheet is shown on in
        // openReceiptSelector.
        setFragmentResultListener("ReceiptTypeResult") { requestKey, bundle ->
            if (requestKey == "ReceiptTypeResult") {
                // API 33 and later use the typed getSerializable, while older versions cast the
                // untyped result; a missing or mismatched value gives null, which is passed to
                // startCheckout.
                val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("ReceiptTypeResult_type", PaperSaleReceiptType::class.java)
                } else {
                    bundle.getSerializable("ReceiptTypeResult_type") as? PaperSaleReceiptType
                }
                viewModel.startCheckout(type)
            }
        }
    }

    private fun openReceiptSelector() {
        PaperSaleReceiptSelectorBottomSheet.newInstance()
            .show(parentFragmentManager, "ReceiptType")
    }

}
