/*
 * Shows a dialog for editing one Tiraj Mix bet. The bet travels through the fragment arguments, is
 * read back by betParam and is handed to the view model as its creation parameter. onViewCreated
 * subscribes to the view model's bet, payouts, button state, validation and command streams to
 * fill the views. It sends number edits, points text, the keyboard action and button clicks back
 * to the view model, and the dialog closes on the Exit command or the close button.
 */
package com.belbetec.game.tirajmix.screen.edit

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
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.game.tirajbase.model.TirajMixBetValidation
import com.belbetec.game.tirajbase.screen.edit.TirajMixBetEditDialogCommand
import com.belbetec.game.tirajmix.R
import com.belbetec.game.tirajmix.databinding.FragmentTirajMixEditBetBinding
import com.belbetec.util.observe
import com.belbetec.util.setBackgroundTint
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.belbetec.common.R as CommonR
import com.belbetec.game.tirajbase.R as TirajBaseR

class TirajMixBetEditDialogFragment : DialogFragment() {

    private val binding by viewBinding(FragmentTirajMixEditBetBinding::bind)

    /**
     * The arguments are read lazily on first access, so the view model receives null when the bet
     * argument is missing or has another type.
     */
    private val viewModel: TirajMixBetEditDialogViewModel by viewModel { parametersOf(arguments.betParam) }

    /**
     * The currency is read once, when the adapter is first touched in onViewCreated, so the
     * adapter keeps that value even if the currency changes later.
     */
    private val adapterPayouts by lazy { TirajMixPayoutsAdapter(viewModel.balancesDataSource.currency.value) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tiraj_mix_edit_bet, container, false)

    override fun onResume() {
        super.onResume()
        // This runs on every resume and does nothing while the dialog or its window is null. It
        // widens the dialog to the full screen width and lets its height follow the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textViewTitle.setText(TirajBaseR.string.tiraj_mix_bet_edit_dialog)

        binding.rvPayouts.adapter = adapterPayouts

        // Each pair of numbers and lottery names is written into two sets of views, and all four
        // number views are tinted with the Borlette colour. A missing lottery shows "--".
        observe(viewModel.bet) { bet ->
            binding.textViewNumber1.setBackgroundTint(GameType.BORLETTE.colorRes)
            binding.textViewNumber2.setBackgroundTint(GameType.BORLETTE.colorRes)
            binding.textViewNumberTwo1.setBackgroundTint(GameType.BORLETTE.colorRes)
            binding.textViewNumberTwo2.setBackgroundTint(GameType.BORLETTE.colorRes)
            binding.textViewNumber1.text = bet.numberBet1.value
            binding.textViewNumber2.text = bet.numberBet2.value
            binding.textViewNumberTwo1.text = bet.numberBet1.value
            binding.textViewNumberTwo2.text = bet.numberBet2.value
            binding.textViewLotteryName1.text = bet.lotteryBet1?.name.orElse("--")
            binding.textViewLotteryName2.text = bet.lotteryBet2?.name.orElse("--")
            binding.textViewLotteryNameTwo1.text = bet.lotteryBet1?.name.orElse("--")
            binding.textViewLotteryNameTwo2.text = bet.lotteryBet2?.name.orElse("--")

            // These views get the bet's numbers on every emission. User edits come back through
            // onEdit, which is set further down and forwards them to onBetsEdited.
            binding.viewTirajMixInput.betNumber1 = bet.numberBet1
            binding.viewTirajMixInput.betNumber2 = bet.numberBet2

            // A null amount clears the field, so a bet without points shows an empty input.
            binding.editTextPoints.text = bet.amount?.toMoneyFlooredFormat() ?: ""

            val dateLeft = bet.lotteryBet1?.drawTime
            val dateRight = bet.lotteryBet2?.drawTime

            // Each date is cleared when its draw time is missing, so a value from an earlier
            // emission is never left on screen.
            if (dateLeft != null) {
                binding.textViewLotteryDate1.text = TIRAJ_MIX_DATE_TIME_FORMATTER.format(dateLeft)
            } else binding.textViewLotteryDate1.text = ""

            if (dateRight != null) {
                binding.textViewLotteryDate2.text = TIRAJ_MIX_DATE_TIME_FORMATTER.format(dateRight)
            } else binding.textViewLotteryDate2.text = ""
        }

        observe(viewModel.payouts) {
            adapterPayouts.updateItems(it)
        }

        observe(viewModel.isAddButtonEnabled) {
            binding.buttonAddBet.isEnabled = it
        }

        observe(viewModel.formValidation) { error ->
            with(binding) {
                when (error) {
                    // Only a missing config and the min and max point limits show a message. The
                    // limit is formatted with the same floored money format used for the points
                    // field.
                    TirajMixBetValidation.NoConfig -> {
                        textViewFormError.visibility = View.VISIBLE
                        textViewFormError.text = getString(CommonR.string.error_general_internal_server_error)
                    }
                    is TirajMixBetValidation.GreaterThanMaxPointsAmount -> {
                        textViewFormError.visibility = View.VISIBLE
                        textViewFormError.text =
                            getString(TirajBaseR.string.error_tiraj_mix_points_greater_than_max, error.limit.toMoneyFlooredFormat())
                    }
                    is TirajMixBetValidation.LessThanMinPointsAmount -> {
                        textViewFormError.visibility = View.VISIBLE
                        textViewFormError.text =
                            getString(TirajBaseR.string.error_tiraj_mix_points_less_than_min, error.limit.toMoneyFlooredFormat())
                    }
                    // All other results, including missing numbers, points or lotteries, hide the
                    // error line and show no text.
                    TirajMixBetValidation.NoBet1,
                    TirajMixBetValidation.NoBet2,
                    TirajMixBetValidation.NoBets,
                    TirajMixBetValidation.NoPoints,
                    TirajMixBetValidation.NoLottery1,
                    TirajMixBetValidation.NoLottery2,
                    TirajMixBetValidation.Valid -> textViewFormError.visibility = View.GONE

                }
            }
        }

        binding.buttonShuffleToggle.setOnClickListener { viewModel.onShuffleClicked() }

        observe(viewModel.command) { command ->

            when (command) {
                is TirajMixBetEditDialogCommand.BetViewAnimationTrigger -> binding.viewTirajMixInput.playNumberSelectedAnimation()

                TirajMixBetEditDialogCommand.Exit -> dismiss()
                is TirajMixBetEditDialogCommand.NoMoreAutoNumbers -> (requireActivity() as? BaseActivity)?.showToast(getString(TirajBaseR.string.error_tiraj_mix_no_more_combination))
                TirajMixBetEditDialogCommand.NoCommand -> Unit
            }
        }

        binding.viewTirajMixInput.onEdit = { betNumber1, betNumber2 -> viewModel.onBetsEdited(betNumber1, betNumber2) }

        binding.editTextPoints.onTextChanged = viewModel::onPointsChanged
        // The keyboard action and the add button both call save, so either one submits the bet the
        // same way.
        binding.editTextPoints.onIMEActionPressed = viewModel::save

        binding.buttonAddBet.setOnClickListener { viewModel.save() }
        // The close button dismisses the dialog directly and does not pass through the view model.
        binding.buttonClose.setOnClickListener { dismiss() }
    }

    companion object {

        /**
         * This tag is given to the fragment transaction in show.
         */
        private const val TAG = "TirajMixBetEditDialog"

        private const val ARG_BET = "arg_bet"

        // Reads the bet argument, or null when it is missing or of another type
        private val Bundle?.betParam: TirajMixBet?
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed overload returns null for a value of another type, instead
                // of needing a cast.
                this?.getSerializable(ARG_BET, TirajMixBet::class.java)
            } else {
                // On older versions the untyped call is cast safely, so a value of another type
                // also becomes null.
                @Suppress("DEPRECATION")
                this?.getSerializable(ARG_BET) as? TirajMixBet
            }

        /**
         * The bet is read back with getSerializable, so it has to be stored as a Serializable for
         * betParam to find it.
         */
        fun newInstance(bet: TirajMixBet) = TirajMixBetEditDialogFragment().apply {
            this.arguments = bundleOf(
                ARG_BET to bet,
            )
        }

        /**
         * The parameter named odd is the bet that the dialog edits.
         */
        fun show(fragmentManager: FragmentManager, odd: TirajMixBet) {
            newInstance(odd).show(fragmentManager, TAG)
        }
    }
}
