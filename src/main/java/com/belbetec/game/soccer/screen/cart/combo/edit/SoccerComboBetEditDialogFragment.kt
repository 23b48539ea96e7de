/*
 * Shows a dialog for editing the points staked on one soccer combo bet. The wager travels in the
 * fragment arguments and is passed to a Koin-provided view model. Each edit in the points field
 * goes to the view model through onPointsUpdated. The view model's pointsString, isSaveAvailable
 * and error streams then drive the field text, the save button and the error message. Saving from
 * the button or the keyboard action calls save() and then dismisses the dialog.
 */
package com.belbetec.game.soccer.screen.cart.combo.edit

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.databinding.DialogEditSoccerComboBetBinding
import com.belbetec.game.soccer.screen.cart.SoccerBetPointsEditValidation
import com.belbetec.util.observe
import com.belbetec.util.showKeyboard
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SoccerComboBetEditDialogFragment : DialogFragment() {
    private val binding by viewBinding(DialogEditSoccerComboBetBinding::bind)
    /**
     * The wager is read from the arguments when the view model is first created. On API 33 and
     * later the typed getSerializable overload is used; older versions use a cast. If the argument
     * is missing or has another type, null is passed to parametersOf.
     */
    private val viewModel by viewModel<SoccerComboBetEditDialogViewModel> {
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(ARG_BET, SoccerComboBetWager::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable(ARG_BET) as? SoccerComboBetWager
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_edit_soccer_combo_bet, container, false)
    }

    /**
     * The window setup runs on every resume, so the transparent background, full width and focus
     * flags are reapplied each time the dialog comes back. The field also regains focus and the
     * keyboard is shown again.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Let the dialog window take focus and receive IME input
        dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        binding.editTextPoints.requestFocus()
        binding.editTextPoints.showKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding is skipped once the fragment is saving state, being removed or detached.
        if (isStateSaved || isRemoving || isDetached) return
        binding.textViewTitle.setText(com.belbetec.playerapp.base.R.string.soccer_dialog_bet_title_edit_mode)
        observe(viewModel.bet) { bet ->
        }
        // The text is only set when it differs from the field. setText fires afterTextChanged,
        // which calls onPointsUpdated again, and this check stops that round trip from repeating.
        // The caret then moves to the end, so setting "150" selects position 3.
        observe(viewModel.pointsString) { points ->
            if (binding.editTextPoints.text.toString() != points) {
                binding.editTextPoints.setText(points)
                binding.editTextPoints.setSelection(binding.editTextPoints.text?.length.orZero())
            }
        }
        // The enabled state of the button also gates the editor action below, so both save paths
        // follow isSaveAvailable.
        observe(viewModel.isSaveAvailable) { isEnabled ->
            binding.buttonAddBet.isEnabled = isEnabled
        }
        binding.buttonClose.setOnClickListener {
            dismiss()
        }
        binding.editTextPoints.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every change reaches the view model, including text set from pointsString. A null
            // Editable is passed on as null.
            override fun afterTextChanged(s: Editable?) {
                viewModel.onPointsUpdated(s?.toString())
            }
        })
        // Any editor action saves and closes when saving is available, whatever its actionId.
        binding.editTextPoints.setOnEditorActionListener { v, actionId, event ->
            if (binding.buttonAddBet.isEnabled) {
                viewModel.save()
                dismiss()
            }
            true
        }
        // A disabled button ignores clicks, so this path saves only when isSaveAvailable has
        // enabled it.
        binding.buttonAddBet.setOnClickListener {
            viewModel.save()
            dismiss()
        }
        // Each validation result replaces the error on the input layout, and Valid clears it. The
        // min and max limits are shown through toMoneyDecimalFormat.
        observe(viewModel.error) { validationResult ->
            when (validationResult) {
                is SoccerBetPointsEditValidation.LessThanMinBet -> binding.textInputLayout.error = getString(
                    R.string.soccer_min_bet_validation, validationResult.minBet.toMoneyDecimalFormat()
                )
                is SoccerBetPointsEditValidation.MoreThanMaxBet -> binding.textInputLayout.error = getString(
                    R.string.soccer_max_bet_validation, validationResult.maxBet.toMoneyDecimalFormat()
                )
                SoccerBetPointsEditValidation.Valid -> binding.textInputLayout.error = null
            }
        }
    }

    /**
     * Setting the dialog cancelable lets back or an outside tap dismiss it without calling save().
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            setCancelable(true)
        }
    }

    companion object {
        private const val TAG = "SoccerComboBetEditDialog"
        /**
         * The same key is written in newInstance and read when the view model is created.
         */
        private const val ARG_BET = "arg_odd"
        private const val KEYBOARD_SHOW_TIMEOUT = 300L

        fun newInstance(odd: SoccerComboBetWager): SoccerComboBetEditDialogFragment {
            return SoccerComboBetEditDialogFragment().apply {
                arguments = bundleOf(
                    ARG_BET to odd,
                )
            }
        }

        /**
         * Each call creates a new instance with the wager in its arguments and shows it under TAG.
         */
        fun show(fragmentManager: FragmentManager, odd: SoccerComboBetWager) {
            newInstance(odd)
                .show(fragmentManager, TAG)
        }
    }
}
