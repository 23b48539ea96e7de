/*
 * Shows a yes/no dialog offering insurance on a combo stake, with a title built from a BigDecimal
 * amount. show or newInstance stores the amount in the fragment arguments. The viewModel delegate
 * reads it back and hands it to ComboInsuranceAvailableViewModel through Koin's parametersOf.
 * onViewCreated then observes that amount to pick the title. Either button posts a Boolean under
 * RESULT_ACCEPTED with request key RESULT on the parent FragmentManager, and then dismisses. A
 * caller must register a fragment result listener for RESULT on that manager to receive the
 * choice.
 */
package com.belbetec.game.soccer.screen.cart.combo.insurance

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.databinding.FragmentComboInsuranceAvailableBinding
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.math.BigDecimal

class ComboInsuranceAvailableDialogFragment : DialogFragment() {

    private val binding by viewBinding<FragmentComboInsuranceAvailableBinding> { root ->
        FragmentComboInsuranceAvailableBinding.bind(root)
    }

    private val viewModel by viewModel<ComboInsuranceAvailableViewModel> {
        val bundle = requireArguments()
        // On API 33 and above the typed getSerializable is used, and on older versions the untyped
        // one with a safe cast. A missing or non-BigDecimal value therefore yields null in both
        // branches.
        val amount = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable(ARG_AMOUNT, BigDecimal::class.java)
        } else {
            bundle.getSerializable(ARG_AMOUNT) as? BigDecimal
        }
        parametersOf(amount)
    }

    companion object {

        const val RESULT = "InsuranceDialog_result"
        const val RESULT_ACCEPTED = "result_accepted"

        private const val TAG = "InsuranceDialog"
        private const val ARG_AMOUNT = "arg_amount"

        /**
         * The amount is kept in the arguments bundle rather than a field, so it is restored when
         * the fragment is recreated.
         */
        fun newInstance(amount: BigDecimal): ComboInsuranceAvailableDialogFragment =
            ComboInsuranceAvailableDialogFragment().apply {
                arguments = bundleOf(ARG_AMOUNT to amount)
            }

        fun show(fragmentManager: FragmentManager, amount: BigDecimal) {
            newInstance(amount).show(fragmentManager, TAG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_combo_insurance_available,
            container,
            false
        )
    }

    override fun getTheme(): Int = com.belbetec.playerapp.base.R.style.AppTheme_DialogNoResize

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the window a transparent background inset on every side. The inset is density
        // truncated to an Int, times 32. For example, density 2.75 becomes 2, giving a 64 px
        // inset.
        dialog?.window?.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.TRANSPARENT), resources.displayMetrics.density.toInt() * 32)
        )

        with(binding) {
            textViewMessage.text = "N ap remèt ou miz ou si ou pèdi pou yon sèl match !"

            observe(viewModel.amount) { amount ->
                if (amount > BigDecimal.ZERO) {
                    textViewTitle.text =
                        "Asire miz Combo sa pou ${amount.toMoneyFormat()} Pwen ?"
                } else {
                    textViewTitle.text = "Asire miz Combo sa GRATIS ?"
                }
            }

            // The result is set before dismiss so the listener gets the choice. Closing the dialog
            // any other way posts no result.
            buttonYes.setOnClickListener {
                setFragmentResult(RESULT, bundleOf(RESULT_ACCEPTED to true))
                dismiss()
            }

            buttonNo.setOnClickListener {
                setFragmentResult(RESULT, bundleOf(RESULT_ACCEPTED to false))
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The inset background is set again here and the window is sized on each resume. Width
        // fills the screen minus the inset, and height wraps the content.
        dialog?.window?.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.TRANSPARENT), resources.displayMetrics.density.toInt() * 32)
        )
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
