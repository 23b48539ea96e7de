/*
 * Lets the user edit the points wagered on one booster bet, which arrives as a serialized fragment
 * argument and is handed to the view model as its parameter. The view model owns the state: the
 * fragment renders its bet details, points text, save availability and validation errors through
 * observers. It forwards every edit of the points field back to the view model through
 * onPointsUpdated. Saving, from the button or from a keyboard editor action while the button is
 * enabled, calls save and then dismisses. onResume makes the window focusable and asks for a
 * visible soft keyboard, and onStop asks for it to be hidden.
 */
package com.belbetec.game.soccer.screen.cart.booster.edit

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.eventSport
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.databinding.DialogEditSoccerBoosterBetWagerBinding
import com.belbetec.game.soccer.screen.cart.SoccerBetPointsEditValidation
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import com.belbetec.util.observe
import com.belbetec.util.showKeyboard
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SoccerBoosterBetWagerEditDialogFragment : DialogFragment() {

    companion object {

        private const val TAG = "SoccerBetEditDialog"

        /**
         * The key's text differs from the constant's name, but it only has to match between
         * newInstance and the view model factory below.
         */
        private const val ARG_BET = "arg_odd"
        /**
         * Delay in milliseconds between setting the points text and showing the keyboard.
         */
        private const val KEYBOARD_SHOW_TIMEOUT = 300L

        fun newInstance(odd: SoccerBoosterBet): SoccerBoosterBetWagerEditDialogFragment {
            return SoccerBoosterBetWagerEditDialogFragment().apply {
                arguments = bundleOf(ARG_BET to odd)
            }
        }

        fun show(fragmentManager: FragmentManager, odd: SoccerBoosterBet) {
            newInstance(odd).show(fragmentManager, TAG)
        }
    }

    private val binding by viewBinding(DialogEditSoccerBoosterBetWagerBinding::bind)
    /**
     * On API 33 and above the typed getSerializable is used; older versions cast the result. On
     * either path a missing or mismatched argument yields null, and that null is passed to the
     * view model as is.
     */
    private val viewModel: SoccerBoosterBetWagerEditDialogViewModel by viewModel {
        val bet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ARG_BET, SoccerBoosterBet::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(ARG_BET) as? SoccerBoosterBet
        }
        parametersOf(bet)
    }
    private val marketConfigurationManager: SoccerMarketConfigurationManager by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_edit_soccer_booster_bet_wager, container, false)

    override fun onResume() {
        super.onResume()
        // Replaces the default window background with a transparent one and sizes the window to
        // full width and content height.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Allow the dialog window to take focus so the soft keyboard can be shown
        dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onStop() {
        // Requests a hidden keyboard before the dialog stops, so it does not stay up after the
        // dialog closes.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewTitle.setText(com.belbetec.playerapp.base.R.string.soccer_dialog_bet_title_edit_mode)

        observe(this, viewModel.bet) { odd ->
            binding.textViewReceiptNote.text = odd.cartTitle
            binding.textViewOddGroup.text = odd.groupTitle
            binding.textViewOddMultiplier.text = odd.multiplier.toMultiplierFormat()
            binding.textViewRegulation.isVisible =
                marketConfigurationManager.isMarketHasRegulation(odd.eventSport(), odd.odd.market)
        }
        // Text is written only when it differs from what the field shows. If the view model echoes
        // back the same text, for example "15" after the user types "15", nothing happens, so the
        // text watcher is not re-triggered and the cursor is not moved. When the text differs, the
        // caret goes to the end, the field takes focus and the keyboard is shown after the delay.
        observe(this, viewModel.pointsString) {
            if (binding.editTextPoints.text.toString() != it) {
                with(binding.editTextPoints) {
                    setText(it)
                    setSelection(text?.length.orZero())
                    requestFocus()
                    postDelayed({ showKeyboard() }, KEYBOARD_SHOW_TIMEOUT)
                }
            }
        }
        // This enabled state also gates the editor-action save below, so one observer controls
        // both save paths.
        observe(this, viewModel.isSaveAvailable) {
            binding.buttonAddBet.isEnabled = it
        }
        binding.buttonClose.setOnClickListener {
            dismiss()
        }
        binding.editTextPoints.addTextChangedListener(afterTextChanged = { s ->
            viewModel.onPointsUpdated(s?.toString())
        })
        // Saves and dismisses on any editor action while saving is available. Returning true
        // consumes the event.
        binding.editTextPoints.setOnEditorActionListener { v, actionId, event ->
            if (binding.buttonAddBet.isEnabled) {
                viewModel.save()
                dismiss()
            }
            true
        }
        // No check is needed here because a disabled button does not receive clicks.
        binding.buttonAddBet.setOnClickListener {
            viewModel.save()
            dismiss()
        }
        // Maps each validation outcome to the input layout's error text, with the limit formatted
        // as money. Valid clears the error.
        observe(this, viewModel.error) { validation ->
            when (validation) {
                is SoccerBetPointsEditValidation.LessThanMinBet ->
                    binding.textInputLayout.error =
                        getString(R.string.soccer_min_bet_validation, validation.minBet.toMoneyDecimalFormat())
                is SoccerBetPointsEditValidation.MoreThanMaxBet ->
                    binding.textInputLayout.error =
                        getString(R.string.soccer_max_bet_validation, validation.maxBet.toMoneyDecimalFormat())
                SoccerBetPointsEditValidation.Valid -> binding.textInputLayout.error = null
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Allows the dialog to be cancelled, for example with the back button.
        isCancelable = true
        return dialog
    }
}
