/*
 * Shows a dialog for editing one lottery wager. The caller's wager, maximum bet and game settings
 * are packed into the fragment arguments, then read back to build a bet input view that fits the
 * game type. Every bet and points edit goes to a view model, whose LiveData drives the UI in
 * return. Form emissions refresh the points field and its lock state, and validation results set
 * error states and messages. A save command publishes the edited wager as a fragment result, keyed
 * by the dialog tag, and then dismisses. The bet view is added and wired only after the first
 * layout pass, so the view model first receives values at that point.
 */
package com.belbetec.game.lottery

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.config.BetType
import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameBet
import com.belbetec.common.config.GameSettingsResponse
import com.belbetec.common.config.GameType
import com.belbetec.game.lottery.LotteryActivityFormValidation.FormValidation
import com.belbetec.game.lottery.databinding.DialogEditWagerBinding
import com.belbetec.game.lottery.view.BetView
import com.belbetec.playerapp.base.api.model.app.WagerItem
import com.belbetec.util.hideKeyboard
import com.belbetec.util.setBackgroundTint
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.math.BigDecimal

class LotteryWagerEditDialogFragment : AppCompatDialogFragment(R.layout.dialog_edit_wager) {

    companion object {
        /**
         * Used as the fragment transaction tag and, when the fragment has no tag, as the
         * fragment-result request key the caller must listen on.
         */
        const val TAG = "GameWagerDialog"
        /**
         * Key under which the saved wager is put into the result bundle.
         */
        const val RESULT_SELECTED_ITEM = "result_item"

        /**
         * Each argument key is written by show and read back by the view model factory or
         * onViewCreated with the same type, for example ARG_POINTS as an Int and ARG_GAME_TYPE as
         * the enum name String.
         */
        private const val ARG_ID = "arg_id"
        private const val ARG_NAME = "arg_name"
        private const val ARG_POINTS = "arg_points"
        private const val ARG_GAME_TYPE = "arg_type"
        private const val ARG_MAX_BET = "arg_max"
        private const val ARG_VALUE_1 = "arg_value_1"
        private const val ARG_VALUE_2 = "arg_value_2"
        private const val ARG_VALUE_3 = "arg_value_3"
        private const val ARG_DRAW_CONFIG = "arg_draw_config"

        /**
         * Bet values are flattened into up to three strings, ARG_VALUE_1 to ARG_VALUE_3, one per
         * part of the bet subtype; a Triple writes all three while Degi writes only the first.
         */
        fun show(
            fragmentManager: FragmentManager,
            wager: WagerItem.Wager,
            maxBet: BigDecimal,
            drawConfigResponse: GameSettingsResponse,
        ) {
            val dialog = LotteryWagerEditDialogFragment()
            dialog.arguments = bundleOf().apply {
                putString(ARG_ID, wager.id)
                putInt(ARG_NAME, wager.bet.gameType.nameRes)
                putInt(ARG_POINTS, wager.points.intValue)
                // The enum constant is stored by name so onViewCreated can rebuild it with
                // GameType.valueOf.
                putString(ARG_GAME_TYPE, wager.bet.gameType.name)
                putSerializable(ARG_MAX_BET, maxBet)
                putParcelable(ARG_DRAW_CONFIG, drawConfigResponse)

                with(wager.bet) {
                    // The number of values written per subtype must match what the matching
                    // GameType branch in onViewCreated reads; for example, Marrige writes two
                    // values and MARRIAGE reads value1 and value2.
                    when (this) {
                        is GameBet.Degi -> putString(ARG_VALUE_1, bet1.value)
                        is GameBet.Borlette -> putString(ARG_VALUE_1, bet1.value)
                        is GameBet.Marrige -> {
                            putString(ARG_VALUE_1, bet1.value)
                            putString(ARG_VALUE_2, bet2.value)
                        }
                        is GameBet.TroisChiffres -> putString(ARG_VALUE_1, bet1.value)
                        is GameBet.QuatreChiffres_1_2 -> putString(ARG_VALUE_1, bet1.value)
                        is GameBet.QuatreChiffres_1_3 -> putString(ARG_VALUE_1, bet1.value)
                        is GameBet.QuatreChiffres_2_3 -> putString(ARG_VALUE_1, bet1.value)
                        is GameBet.ExtraPlus2Eme -> {
                            putString(ARG_VALUE_1, bet1.value)
                            putString(ARG_VALUE_2, bet2.value)
                        }
                        is GameBet.ExtraPlus3Eme -> {
                            putString(ARG_VALUE_1, bet1.value)
                            putString(ARG_VALUE_2, bet2.value)
                        }
                        is GameBet.Triple -> {
                            putString(ARG_VALUE_1, bet1.value)
                            putString(ARG_VALUE_2, bet2.value)
                            putString(ARG_VALUE_3, bet3.value)
                        }
                    }
                }
            }
            dialog.show(fragmentManager, TAG)
        }
    }

    private val binding by viewBinding(DialogEditWagerBinding::bind)

    /**
     * The untyped getSerializable and getParcelable overloads are deprecated from API 33; the
     * typed overloads are used from that level on.
     */
    @Suppress("DEPRECATION")
    private val viewModel: LotteryWagerEditDialogViewModel by viewModel {
        val maxBet =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(ARG_MAX_BET, BigDecimal::class.java)
            } else {
                // A value of the wrong type becomes null through as?, which then leads to the
                // exception below.
                arguments?.getSerializable(ARG_MAX_BET) as? BigDecimal
            }) ?: throw RuntimeException("Max bet is not defined.")
        val drawConfig =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(ARG_DRAW_CONFIG, GameSettingsResponse::class.java)
            } else {
                arguments?.getParcelable<Parcelable>(ARG_DRAW_CONFIG) as? GameSettingsResponse
            }) ?: RuntimeException("Draw config is not defined.")

        // Koin passes these parameters by position, so maxBet must stay first and drawConfig
        // second to match the view model definition.
        parametersOf(maxBet, drawConfig)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, once the dialog window exists; the transparent background lets the
        // layout's own shape show, and the window spans the full screen width.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing id or game type throws here; GameType.valueOf also throws for a name that
        // matches no constant.
        val id = arguments?.getString(ARG_ID) ?: throw RuntimeException("No id specified.")
        val gameTypeString =
            arguments?.getString(ARG_GAME_TYPE) ?: throw RuntimeException("No game type specified.")
        val gameType = GameType.valueOf(gameTypeString)
        binding.textViewTitle.setText(com.belbetec.playerapp.base.R.string.soccer_dialog_bet_title_edit_mode)
        binding.textViewGameName.setText(gameType.nameRes)
        binding.textViewGameNameContainer.setBackgroundTint(gameType.colorRes)
        binding.imageViewGameLogo.setImageResource(gameType.logoRes)

        // Missing bet values default to empty strings and missing points to 0, so a new BetValue
        // is built for each field in every case.
        val value1 = arguments?.getString(ARG_VALUE_1) ?: ""
        val value2 = arguments?.getString(ARG_VALUE_2) ?: ""
        val value3 = arguments?.getString(ARG_VALUE_3) ?: ""
        val points = arguments?.getInt(ARG_POINTS, 0) ?: 0

        // Clears the container so that the only child it holds is the bet view added below, which
        // later code looks up as child 0.
        binding.betInput.removeAllViews()

        // Maps each game type to an input pattern whose value count matches how show stored the
        // bet. EXTRA_3_2 and EXTRA_3_3 both use XXX_XX with two values, and the three
        // QUATRE_CHIFFRES variants share XXXX.
        val betView = when (gameType) {
            GameType.DEGI -> BetView(
                requireContext(),
                BetType.X(BetValue(value1))
            )
            GameType.BORLETTE -> BetView(
                requireContext(),
                BetType.XX(BetValue(value1))
            )
            GameType.MARRIAGE -> BetView(
                requireContext(),
                BetType.XX_XX(BetValue(value1), BetValue(value2))
            )
            GameType.TROIS_CHIFFRES -> BetView(
                requireContext(),
                BetType.XXX(BetValue(value1))
            )
            GameType.QUATRE_CHIFFRES_1_2 -> BetView(
                requireContext(),
                BetType.XXXX(BetValue(value1))
            )
            GameType.QUATRE_CHIFFRES_1_3 -> BetView(
                requireContext(),
                BetType.XXXX(BetValue(value1))
            )
            GameType.QUATRE_CHIFFRES_2_3 -> BetView(
                requireContext(),
                BetType.XXXX(BetValue(value1))
            )
            GameType.EXTRA_3_2 -> BetView(
                requireContext(),
                BetType.XXX_XX(BetValue(value1), BetValue(value2))
            )
            GameType.EXTRA_3_3 -> BetView(
                requireContext(),
                BetType.XXX_XX(BetValue(value1), BetValue(value2))
            )
            GameType.TRIPLE -> BetView(
                requireContext(),
                BetType.XX_XX_XX(BetValue(value1), BetValue(value2), BetValue(value3))
            )
        }

        // The bet view is attached and wired up once the dialog view has been laid out
        view.post {
            binding.betInput.addView(betView)
            // The initial bet is sent before the points so the view model holds both parts of the
            // form before the first form emission is observed.
            viewModel.onBetChanged(betView.betType)

            // Each user edit clears the points error at once; formValidation sets it again if the
            // value is still rejected.
            binding.editTextPoints.onTextChanged = { points ->
                viewModel.onPointsChanged(BetValue(points))
                binding.editTextPoints.error = null
            }
            // The stored points are pushed only after the text listener is installed; for example,
            // a missing argument sends BetValue.fromValue(0).
            viewModel.onPointsChanged(BetValue.fromValue(points))

            // Every form emission rewrites the points text and reassigns the bet view's change
            // listener and focus target. It also hides the form error text and applies the lock
            // state to the points field.
            viewModel.newWagerForm.observe(viewLifecycleOwner) { form ->
                binding.editTextPoints.text = form.points.toString()

                (binding.betInput.getChildAt(0) as? BetView)?.apply {
                    onValueChanged = { betType ->
                        viewModel.onBetChanged(betType)
                    }
                    // After the bet input, focus moves on to the points field.
                    nextFocusView = binding.editTextPoints
                }
                binding.textViewFormError.isInvisible = true
                binding.editTextPoints.readonly = form.locked
            }
        }

        // Closing hides the keyboard for both inputs and dismisses without setting any fragment
        // result.
        binding.buttonClose.setOnClickListener {
            binding.editTextPoints.hideKeyboard()
            betView.hideKeyboard()
            dismiss()
        }

        binding.buttonAddBet.setOnClickListener {
            // The view model answers through saveCommand on success or through formValidation
            // otherwise.
            viewModel.savePressed(id)
        }

        // The request key is the tag the dialog was shown with, falling back to TAG, so the caller
        // must register its result listener under that same key.
        viewModel.saveCommand.observe(this) { command ->
            setFragmentResult(
                tag.orElse(TAG),
                bundleOf(RESULT_SELECTED_ITEM to command.wager)
            )

            binding.editTextPoints.hideKeyboard()
            betView.hideKeyboard()
            dismiss()
        }

        viewModel.formValidation.observe(this) { validation ->
            when (validation) {
                is FormValidation.FieldsAreRequired -> {
                    // When both fields are required, both inputs are marked and a combined message
                    // is shown; otherwise only the missing field is marked. The message text
                    // becomes visible only in this validation case.
                    if (validation.betIsRequired && validation.pointsIsRequired) {
                        (binding.betInput.getChildAt(0) as? BetView)?.setErrorState()
                        binding.editTextPoints.error = ""
                        binding.textViewFormError.text =
                            getString(com.belbetec.playerapp.base.R.string.error_you_should_enter_number_and_points)
                    } else if (validation.betIsRequired) {
                        (binding.betInput.getChildAt(0) as? BetView)?.setErrorState()
                        binding.textViewFormError.text =
                            getString(com.belbetec.playerapp.base.R.string.error_you_should_enter_number)
                    } else if (validation.pointsIsRequired) {
                        binding.editTextPoints.error = ""
                        binding.textViewFormError.text =
                            getString(com.belbetec.playerapp.base.R.string.error_you_should_enter_points)
                    }
                    binding.textViewFormError.isVisible = true
                }
                is FormValidation.InvalidPoints -> {
                    // When min is not below max, no range is left; for example, min 50 and max 50
                    // gives the no-points-left message, while min 10 and max 500 gives the limits
                    // message with both amounts floored and formatted. Only the points field error
                    // changes here.
                    if (validation.min >= validation.max) {
                        binding.editTextPoints.error =
                            getString(R.string.erro_no_available_points_left)
                    } else {
                        binding.editTextPoints.error =
                            getString(
                                R.string.error_points_limits,
                                validation.min.toMoneyFlooredFormat(),
                                validation.max.toMoneyFlooredFormat()
                            )
                    }
                }
                is FormValidation.Valid -> {
                    // A valid form clears all three error indicators: the points error, the form
                    // message and the bet view error state.
                    binding.editTextPoints.error = null
                    binding.textViewFormError.isInvisible = true
                    (binding.betInput.getChildAt(0) as? BetView)?.clearError()
                }
            }
        }
    }
}
