/*
 * Shows a dialog for editing the number and points of a booster cart bet. The bet comes in through
 * the fragment arguments and is handed to the view model as a Koin parameter. Each text edit is
 * sent to the view model, and the view model's numberString, pointsString, isSaveAvailable and
 * error streams come back to fill the fields, enable the add button and show validation messages.
 * Saving calls save() and then dismisses. Creating the dialog through newInstance or show ensures
 * the argument bundle is set.
 */
package com.belbetec.game.soccer.screen.cart.booster.edit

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
import com.belbetec.game.soccer.data.manager.cart.SportsBoosterConfigManager
import com.belbetec.game.soccer.databinding.DialogEditSoccerBoosterBetBinding
import com.belbetec.game.soccer.screen.cart.SoccerBetNumberEditValidation
import com.belbetec.game.soccer.screen.cart.SoccerBetPointsEditValidation
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.util.observe
import com.belbetec.util.showKeyboard
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SoccerBoosterBetEditDialogFragment : DialogFragment() {

    private val binding by viewBinding(DialogEditSoccerBoosterBetBinding::bind)

    private val boosterConfigManager: SportsBoosterConfigManager by inject()

    /**
     * Reads back the bet stored under ARG_BET by newInstance. API 33 and later use the typed
     * getSerializable, and older versions cast the result. If the arguments are missing or hold
     * another type, the view model receives null.
     */
    private val viewModel: SoccerBoosterBetEditDialogViewModel by viewModel {
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(ARG_BET, SoccerBoosterCartItem.Number::class.java)
            } else {
                arguments?.getSerializable(ARG_BET) as? SoccerBoosterCartItem.Number
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme id of 0 keeps the default dialog theme and only removes the title bar.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Lets the back button and taps outside the dialog dismiss it.
        isCancelable = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_edit_soccer_booster_bet, container, false)
    }

    override fun onResume() {
        super.onResume()
        // These window settings go in onResume because the dialog window exists by then. The
        // transparent background lets the layout draw its own shape, and the layout makes the
        // dialog full width with its height wrapping the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Clearing both flags lets the window take focus and connect to the soft keyboard, and the
        // next line asks for the keyboard to be shown.
        dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onStop() {
        // Asks for the keyboard to be hidden before the fragment stops, so it does not stay on
        // screen after the dialog goes away.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textViewTitle.setText(R.string.soccer_dialog_bet_title_booster_edit_mode)

        observe(viewModel.bet) { bet ->

        }

        observe(boosterConfigManager.multipliers) { multipliers ->

        }

        observe(viewModel.numberString) { number ->
            if (binding.editTextNumber.text.toString() == number) {
                return@observe
            }
            binding.editTextNumber.setText(number)
            // Puts the caret after the last character, and orZero turns a null text length into 0.
            binding.editTextNumber.setSelection(binding.editTextNumber.text?.length.orZero())
            binding.editTextNumber.requestFocus()
            binding.editTextNumber.let { editText ->
                editText.postDelayed({
                    editText.showKeyboard()
                }, KEYBOARD_SHOW_TIMEOUT)
            }
        }
        observe(viewModel.pointsString) { points ->
            if (binding.editTextPoints.text.toString() == points) {
                return@observe
            }
            binding.editTextPoints.setText(points)
        }
        observe(viewModel.isSaveAvailable) { isAvailable ->
            binding.buttonAddBet.isEnabled = isAvailable
        }

        binding.buttonClose.setOnClickListener { dismiss() }
        binding.editTextNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Forwards every edit, and a null Editable is passed on as null.
                viewModel.onNumberUpdated(s?.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.editTextPoints.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onPointsUpdated(s?.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Any editor action saves and dismisses when the add button is enabled, whatever the
        // action id, and returning true consumes the event.
        binding.editTextPoints.setOnEditorActionListener { _, _, _ ->
            if (binding.buttonAddBet.isEnabled) {
                viewModel.save()
                dismiss()
            }
            true
        }
        binding.buttonAddBet.setOnClickListener {
            viewModel.save()
            dismiss()
        }

        observe(viewModel.error) { error ->
            val errorMessages = mutableListOf<String>()

            when (error.number) {
                is SoccerBetNumberEditValidation.AlreadyExist -> {
                    // A single space turns the number field into its error state without showing
                    // any text there. The message itself is shown under the points field, so all
                    // messages appear in one place.
                    binding.textInputLayoutNumber.error = " "
                    getString(R.string.soccer_bet_validation_already_exist_number).let {
                        errorMessages.add(it)
                    }
                }
                SoccerBetNumberEditValidation.NotValid -> binding.textInputLayoutNumber.error = " "
                SoccerBetNumberEditValidation.Valid -> binding.textInputLayoutNumber.error = null
            }

            // Each limit message includes its bound, formatted with toMoneyDecimalFormat.
            when (val points = error.points) {
                SoccerBetPointsEditValidation.Valid -> Unit
                is SoccerBetPointsEditValidation.LessThanMinBet -> {
                    getString(R.string.soccer_min_bet_validation, points.minBet.toMoneyDecimalFormat()).let {
                        errorMessages.add(it)
                    }
                }
                is SoccerBetPointsEditValidation.MoreThanMaxBet -> {
                    getString(R.string.soccer_max_bet_validation, points.maxBet.toMoneyDecimalFormat()).let {
                        errorMessages.add(it)
                    }
                }
            }

            // Messages are joined line by line. For example, AlreadyExist together with
            // LessThanMinBet shows two lines under points. When the list is empty, the points
            // field's error is cleared.
            if (errorMessages.isNotEmpty()) {
                binding.textInputLayoutPoints.error = errorMessages.joinToString(separator = "\n")
            } else {
                binding.textInputLayoutPoints.error = null
            }
        }
    }

    companion object {
        private const val KEYBOARD_SHOW_TIMEOUT = 300L

        /**
         * This key is used for both writing the bet in newInstance and reading it in the viewModel
         * lookup.
         */
        private const val ARG_BET = "arg_odd"
        private const val TAG = "SoccerBetEditDialog"

        fun newInstance(odd: SoccerBoosterCartItem.Number) = SoccerBoosterBetEditDialogFragment().apply {
            arguments = bundleOf(ARG_BET to odd)
        }

        fun show(
            fragmentManager: FragmentManager,
            odd: SoccerBoosterCartItem.Number,
        ) {
            // Each call creates a new fragment with its own arguments and adds it under TAG.
            newInstance(odd).show(fragmentManager, TAG)
        }
    }
}
