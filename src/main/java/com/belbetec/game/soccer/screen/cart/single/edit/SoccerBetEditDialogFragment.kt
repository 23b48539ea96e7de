/*
 * Shows a dialog for changing the points staked on one soccer bet. newInstance stores the bet in
 * the fragment arguments, and the view model reads it back from there the first time it is needed.
 * The view model publishes the bet details, the points text, whether saving is allowed and the
 * validation state, and the fragment draws each of them. Every edit of the points field is sent
 * back to the view model. Saving asks the view model to save and then dismisses the dialog, while
 * onResume and onStop show and hide the soft keyboard.
 */
package com.belbetec.game.soccer.screen.cart.single.edit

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
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.data.toSport
import com.belbetec.game.soccer.databinding.DialogEditSoccerBetBinding
import com.belbetec.game.soccer.screen.cart.SoccerBetPointsEditValidation
import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.util.observe
import com.belbetec.util.showKeyboard
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SoccerBetEditDialogFragment : DialogFragment() {
    private val binding: DialogEditSoccerBetBinding by viewBinding(DialogEditSoccerBetBinding::bind)

    /**
     * Resolved from the fragment's Koin scope on first access, which happens inside the bet
     * observer, and used only to decide whether the regulation label is visible.
     */
    @OptIn(KoinInternalApi::class)
    private val marketConfigurationManager: SoccerMarketConfigurationManager
            by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_edit_soccer_bet, container, false)

    /**
     * The dialog window only exists after the dialog is created, so the window settings are
     * applied here, on every resume.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Clearing these flags lets the dialog window take keyboard input, so the IME can attach
        // to the points field.
        dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // The field takes focus first so that showKeyboard has a focused target.
        binding.editTextPoints.requestFocus()
        binding.editTextPoints.showKeyboard()
    }

    override fun onStop() {
        // Reverses the visible soft input state set in onResume before the fragment stops.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textViewTitle.setText(com.belbetec.playerapp.base.R.string.soccer_dialog_bet_title_edit_mode)

        observe(viewModel.bet) {
            binding.textViewReceiptNote.text = it.cartTitle
            binding.textViewOddGroup.text = it.groupTitle
            binding.textViewOddMultiplier.text = it.multiplier.toMultiplierFormat()
            binding.textViewRegulation.isVisible = marketConfigurationManager.isMarketHasRegulation(
                it.sport.toSport(),
                it.odd.market,
            )
        }

        observe(viewModel.pointsString) {
            // Setting the text fires afterTextChanged and so onPointsUpdated. Skipping equal text
            // stops that feedback loop and keeps the user's cursor while typing. The text is
            // replaced only when the view model emits something different from what the field
            // shows.
            if (binding.editTextPoints.text.toString() != it) {
                binding.editTextPoints.setText(it)
                // Puts the cursor at the end of the new text, using 0 when the text is null.
                binding.editTextPoints.setSelection(binding.editTextPoints.text?.length.orZero())
            }
        }

        observe(viewModel.isSaveAvailable) {
            // The editor action listener below reads this same enabled flag to decide whether to
            // save.
            binding.buttonAddBet.isEnabled = it
        }

        binding.buttonClose.setOnClickListener {
            // Closes without saving, and the state-loss variant does not throw if the state was
            // already saved.
            dismissAllowingStateLoss()
        }

        binding.editTextPoints.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Fires for every change, including the programmatic setText in the pointsString
                // observer.
                viewModel.onPointsUpdated(s?.toString())
            }
        })

        // Any editor action saves and dismisses when saving is available, whatever the action id.
        // Returning true consumes the event.
        binding.editTextPoints.setOnEditorActionListener { _, _, _ ->
            if (binding.buttonAddBet.isEnabled) {
                viewModel.save()
                dismissAllowingStateLoss()
            }

            return@setOnEditorActionListener true
        }

        // A disabled button gets no clicks, so this path is also gated by isSaveAvailable.
        binding.buttonAddBet.setOnClickListener {
            viewModel.save()
            dismissAllowingStateLoss()
        }

        observe(viewModel.error) {
            when (it) {
                // Valid clears the error, while the other cases show the minimum or maximum bet
                // formatted as money.
                SoccerBetPointsEditValidation.Valid -> binding.textInputLayout.error = null
                is SoccerBetPointsEditValidation.LessThanMinBet -> binding.textInputLayout.error =
                    getString(R.string.soccer_min_bet_validation, it.minBet.toMoneyDecimalFormat())

                is SoccerBetPointsEditValidation.MoreThanMaxBet -> binding.textInputLayout.error =
                    getString(R.string.soccer_max_bet_validation, it.maxBet.toMoneyDecimalFormat())
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Lets back and outside taps dismiss the dialog without saving.
        isCancelable = true

        return dialog
    }

    /**
     * On first access the bet is read from the arguments. API 33 and newer use the typed
     * getSerializable, while older versions use a safe cast that gives null if the value is
     * missing or of another type. The result, null or not, is passed to the view model as a Koin
     * parameter.
     */
    private val viewModel: SoccerBetEditDialogViewModel by viewModel {
        val bet =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(ARG_BET, SoccerBet::class.java)
            } else {
                arguments?.getSerializable(ARG_BET) as? SoccerBet
            }

        parametersOf(bet)
    }

    companion object {

        private const val TAG = "SoccerBetEditDialog"

        private const val ARG_BET = "arg_odd"

        private const val KEYBOARD_SHOW_TIMEOUT = 300L

        /**
         * Creates the dialog through newInstance and shows it under TAG.
         */
        fun show(fragmentManager: FragmentManager, odd: SoccerBet) {
            newInstance(odd).show(fragmentManager, TAG)
        }

        fun newInstance(odd: SoccerBet): SoccerBetEditDialogFragment =
            SoccerBetEditDialogFragment().apply {
                arguments = bundleOf(ARG_BET to odd)
            }
    }
}
