/*
 * Shows a fixed-text dialog saying insurance is no longer available for this combo, and asks
 * whether to continue without it. It takes no arguments. Either button posts a Boolean under
 * RESULT_ACCEPTED with request key RESULT on the parent FragmentManager, and then dismisses. A
 * caller must listen for RESULT on that manager.
 */
package com.belbetec.game.soccer.screen.cart.combo.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.databinding.FragmentComboInsuranceNotAvailableBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class ComboInsuranceNotAvailableDialogFragment : DialogFragment() {

    private val binding by viewBinding<FragmentComboInsuranceNotAvailableBinding> { root ->
        FragmentComboInsuranceNotAvailableBinding.bind(root)
    }

    companion object {

        /**
         * This request key differs from the available-insurance dialog's key, so one screen can
         * listen for both dialogs. The bundle key string is the same in each.
         */
        const val RESULT = "NonInsuranceDialog_result"
        const val RESULT_ACCEPTED = "result_accepted"

        private const val TAG = "NonInsuranceDialog"

        /**
         * The empty apply sets no arguments, so nothing is restored on recreation beyond the fixed
         * texts.
         */
        fun newInstance(): ComboInsuranceNotAvailableDialogFragment =
            ComboInsuranceNotAvailableDialogFragment().apply {}

        fun show(fragmentManager: FragmentManager) {
            newInstance().show(fragmentManager, TAG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_combo_insurance_not_available,
            container,
            false
        )
    }

    override fun getTheme(): Int = com.belbetec.playerapp.base.R.style.AppTheme_DialogNoResize

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            textViewTitle.text = "ASIRANS PA DISPONIB POU COMBO SA ANKÒ"
            textViewMessage.text = "Poutèt gen nan kwot yo ki chanje oswa pa disponib ankò"
            textViewQuestion.text = "Kontinye san asirans ?"

            // Yes posts true and No posts false, each before dismissing. Dismissing by other means
            // posts no result.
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
        // Only the window size is set on resume: full width, wrapped height. No inset background
        // is applied here, unlike the available-insurance dialog.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
