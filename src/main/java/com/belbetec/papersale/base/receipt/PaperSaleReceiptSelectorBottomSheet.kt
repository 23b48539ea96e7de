/*
 * A bottom sheet with two buttons: tapping either posts the matching PaperSaleReceiptType as a
 * fragment result and closes the sheet. The layout is inflated in onCreateView, and the binding
 * attaches to that view, so binding can be used from onViewCreated on.
 */
package com.belbetec.papersale.base.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.belbetec.papersale.base.PaperSaleReceiptType
import com.belbetec.papersale.base.R
import com.belbetec.papersale.base.databinding.FragmentPaperSaleReceiptSelectorBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

/**
 * Asks the seller whether the paper sale gets a digital receipt in the app or a printed one. The
 * choice goes back as the fragment result "ReceiptTypeResult" under "ReceiptTypeResult_type".
 */
class PaperSaleReceiptSelectorBottomSheet : BottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentPaperSaleReceiptSelectorBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_paper_sale_receipt_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonPlaceABetApp.setOnClickListener { select(PaperSaleReceiptType.DIGITAL) }
        binding.buttonPlaceABetPrint.setOnClickListener { select(PaperSaleReceiptType.PAPER) }
    }

    private fun select(type: PaperSaleReceiptType) {
        // The enum goes into the Bundle as a Serializable value, so whoever reads the result has
        // to take it back out as a Serializable.
        setFragmentResult(RESULT_KEY, bundleOf("${RESULT_KEY}_type" to type))
        // The result is set before dismiss, so it is already in place when the sheet goes away.
        dismiss()
    }

    companion object {
        private const val RESULT_KEY = "ReceiptTypeResult"

        /**
         * No arguments are passed; the sheet holds no state apart from its view.
         */
        fun newInstance() = PaperSaleReceiptSelectorBottomSheet()
    }
}
