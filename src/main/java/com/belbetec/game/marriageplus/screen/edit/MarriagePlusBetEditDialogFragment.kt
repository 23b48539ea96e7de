/*
 * Shows a dialog for editing a mixed bet made of two numbers, each tied to its own lottery. The
 * bet comes in through the fragment arguments and is handed to the view model as its creation
 * parameter. The view model's observed streams drive every displayed value: the bet details, the
 * add button's enabled state, the limit error and one-off commands. User input from the number
 * picker, the points field and the buttons goes back to the view model. Only the close button and
 * the Exit command dismiss the dialog.
 */
package com.belbetec.game.marriageplus.screen.edit

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belbetec.base.util.TIRAJ_MIX_DATE_TIME_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.config.GameType
import com.belbetec.game.marriageplus.R
import com.belbetec.game.marriageplus.databinding.FragmentMarriagePlusEditBetBinding
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.game.tirajbase.model.TirajMixBetValidation
import com.belbetec.game.tirajbase.screen.edit.TirajMixBetEditDialogCommand
import com.belbetec.util.observe
import com.belbetec.util.setBackgroundTint
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.belbetec.common.R as CommonR
import com.belbetec.game.tirajbase.R as TirajBaseR

class MarriagePlusBetEditDialogFragment : DialogFragment() {

    private val binding by viewBinding(FragmentMarriagePlusEditBetBinding::bind)

    /**
     * The view model is created lazily on first access, and the bet is read from the arguments at
     * that moment. From API 33 the typed getSerializable overload is used. Older versions use the
     * deprecated untyped call with a safe cast. Either way the parameter is null when the argument
     * is missing or is not a TirajMixBet.
     */
    private val viewModel by viewModel<MarriagePlusBetEditDialogViewModel> {
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments?.getSerializable(ARG_BET, TirajMixBet::class.java)
            else
                @Suppress("DEPRECATION") arguments?.getSerializable(ARG_BET) as? TirajMixBet
        )
    }

    /**
     * The layout is inflated without being attached to the container. The viewBinding delegate
     * binds to this returned view once it is accessed in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_marriage_plus_edit_bet, container, false)

    /**
     * This runs on every resume and stretches the dialog window to full width, while its height
     * still wraps the content.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textViewTitle.setText(TirajBaseR.string.tiraj_mix_bet_edit_dialog)

        // Each emitted bet rewrites every bet-related view, so the screen always mirrors the
        // latest state held by the view model.
        observe(this, viewModel.bet) { bet ->
            binding.textViewNumber1.setBackgroundTint(GameType.BORLETTE.colorRes)
            binding.textViewNumber2.setBackgroundTint(GameType.BORLETTE.colorRes)

            binding.textViewNumber1.text = bet.numberBet1.value
            binding.textViewNumber2.text = bet.numberBet2.value

            binding.textViewLotteryName1.text = bet.lotteryBet1?.name.orElse("--")
            binding.textViewLotteryName2.text = bet.lotteryBet2?.name.orElse("--")

            binding.viewTirajMixInput.betNumber1 = bet.numberBet1
            binding.viewTirajMixInput.betNumber2 = bet.numberBet2

            // When there is no amount, the points field is cleared instead of showing a formatted
            // zero.
            binding.editTextPoints.text = bet.amount?.let { it.toMoneyFlooredFormat() } ?: ""

            val lotteryBet1Date = bet.lotteryBet1?.drawTime
            val lotteryBet2Date = bet.lotteryBet2?.drawTime
            // Dates are cleared explicitly when a draw time is null, so a date from a previously
            // emitted bet does not linger.
            if (lotteryBet1Date != null) {
                binding.textViewLotteryDate1.text = TIRAJ_MIX_DATE_TIME_FORMATTER.format(lotteryBet1Date)
            } else {
                binding.textViewLotteryDate1.text = ""
            }
            if (lotteryBet2Date != null) {
                binding.textViewLotteryDate2.text = TIRAJ_MIX_DATE_TIME_FORMATTER.format(lotteryBet2Date)
            } else {
                binding.textViewLotteryDate2.text = ""
            }
        }

        observe(this, viewModel.isAddButtonEnabled) { enabled ->
            binding.buttonAddBet.isEnabled = enabled
        }
        // Only the min/max limit cases and NoConfig show a message. For a limit case, the limit is
        // formatted with toMoneyFlooredFormat and inserted into the text. Missing-field states and
        // Valid hide the message, and the add button state comes separately from
        // isAddButtonEnabled.
        observe(this, viewModel.formValidation) { formValidation ->
            when (formValidation) {

                TirajMixBetValidation.NoBet1,
                TirajMixBetValidation.NoBet2,
                TirajMixBetValidation.NoPoints,
                TirajMixBetValidation.NoLottery1,
                TirajMixBetValidation.NoLottery2,
                TirajMixBetValidation.NoBets,
                TirajMixBetValidation.Valid -> {
                    binding.textViewFormError.visibility = View.GONE
                }
                is TirajMixBetValidation.GreaterThanMaxPointsAmount -> {
                    binding.textViewFormError.visibility = View.VISIBLE
                    binding.textViewFormError.text = getString(
                        TirajBaseR.string.error_tiraj_mix_points_greater_than_max,
                        formValidation.limit.toMoneyFlooredFormat()
                    )
                }
                is TirajMixBetValidation.LessThanMinPointsAmount -> {
                    binding.textViewFormError.visibility = View.VISIBLE
                    binding.textViewFormError.text = getString(
                        TirajBaseR.string.error_tiraj_mix_points_less_than_min,
                        formValidation.limit.toMoneyFlooredFormat()
                    )
                }
                TirajMixBetValidation.NoConfig -> {
                    binding.textViewFormError.visibility = View.VISIBLE
                    binding.textViewFormError.text = getString(CommonR.string.error_general_internal_server_error)
                }
            }
        }

        binding.buttonShuffleToggle.setOnClickListener {
            viewModel.onShuffleClicked()
        }

        // Commands are one-off UI actions. Exit closes the dialog, and NoCommand does nothing.
        observe(this, viewModel.command) { command ->
            when (command) {
                is TirajMixBetEditDialogCommand.BetViewAnimationTrigger ->
                    binding.viewTirajMixInput.playNumberSelectedAnimation()
                TirajMixBetEditDialogCommand.Exit ->
                    dismiss()
                TirajMixBetEditDialogCommand.NoCommand -> Unit
                is TirajMixBetEditDialogCommand.NoMoreAutoNumbers ->
                    (requireActivity() as? BaseActivity)?.showToast(
                        getString(TirajBaseR.string.error_tiraj_mix_no_more_combination)
                    )
            }
        }

        // The picker reports both numbers together, so the view model always receives the pair.
        binding.viewTirajMixInput.onEdit = { bet1, bet2 ->
            viewModel.onBetsEdited(bet1, bet2)
        }

        binding.editTextPoints.onTextChanged = { points ->
            viewModel.onPointsChanged(points)
        }
        // The keyboard action and the add button both go through save. The dialog then closes only
        // if the view model emits Exit.
        binding.editTextPoints.onIMEActionPressed = {
            viewModel.save()
        }

        binding.buttonAddBet.setOnClickListener {
            viewModel.save()
        }

        // Closing skips the view model entirely, so nothing is saved.
        binding.buttonClose.setOnClickListener {
            dismiss()
        }
    }

    companion object {

        private const val ARG_BET = "arg_bet"

        private const val TAG = "TirajMixBetEditDialog"

        /**
         * Shows the dialog under a fixed tag.
         */
        fun show(fragmentManager: FragmentManager, odd: TirajMixBet) {
            newInstance(odd).show(fragmentManager, TAG)
        }

        /**
         * The bet is stored in the arguments bundle so that it survives recreation and reaches the
         * view model through the delegate above.
         */
        fun newInstance(bet: TirajMixBet) = MarriagePlusBetEditDialogFragment().apply {
            arguments = bundleOf(ARG_BET to bet)
        }
    }
}
