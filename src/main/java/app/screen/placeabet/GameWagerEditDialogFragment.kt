/*
 * Shows a dialog for editing one existing wager. The companion's show method packs the wager's id,
 * game type, points and up to three number strings into the arguments, and onViewCreated rebuilds
 * a BetView of the matching bet shape from them. The max bet and draw config reach
 * GameWagerEditDialogViewModel as Koin parameters. Edits to the bet and the points flow into the
 * view model, whose newWagerForm, formValidation and saveCommand drive the field errors, the
 * read-only state and the final hand-off. On save, the edited wager goes to the target fragment
 * and to the activity when they implement OnWagerChangedListener, and the dialog closes.
 */
package app.screen.placeabet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util.setBackgroundTint
import app.view.BetView
import com.belbetec.androidapp.databinding.DialogEditWagerBinding
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.api.model.GameConfigResponse
import com.belbetec.common.config.BetType
import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameBet
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.api.model.app.Wager
import com.belbetec.playerapp.base.api.model.app.WagerItem
import com.belbetec.util.hideKeyboard
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GameWagerEditDialogFragment : AppCompatDialogFragment() {

    /**
     * Built lazily on first access, with the max bet first and the draw config second; this order
     * must match the view model's Koin definition. A missing max bet throws at that point.
     */
    private val viewModel: GameWagerEditDialogViewModel by viewModel {
        parametersOf(
            arguments?.getSerializable(ARG_MAX_BET) as? BigDecimal ?: throw RuntimeException("Max bet is not defined."),
            arguments?.getParcelable<GameConfigResponse>(ARG_DRAW_CONFIG) ?: RuntimeException("Draw config is not defined."),
        )
    }

    private val binding by viewBinding {
        DialogEditWagerBinding.bind(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both id and game type are required, and either one missing throws before any view is
        // filled. GameType.valueOf also throws when the stored name matches no constant.
        val id = arguments?.getString(ARG_ID) ?: throw RuntimeException("No id specified.")
        val type = arguments?.getString(ARG_TYPE)?.let { GameType.valueOf(it) } ?: throw RuntimeException("No game type specified.")

        binding.textViewGameName.setText(type.nameRes)

        binding.imageViewGameLogo.setBackgroundTint(type.colorRes)
        binding.imageViewGameLogo.setImageResource(type.logoRes)

        // Absent values become empty strings; games that use fewer numbers ignore the unused
        // values below.
        val value1 = arguments?.getString(ARG_VALUE_1).orEmpty()
        val value2 = arguments?.getString(ARG_VALUE_2).orEmpty()
        val value3 = arguments?.getString(ARG_VALUE_3).orEmpty()
        // Bundle.getInt gives 0 when the key is absent.
        val points = arguments?.getInt(ARG_POINTS) ?: 0

        // Clears the container so the BetView added below is its only child; the observers later
        // find it with getChildAt(0).
        binding.betInput.removeAllViews()

        // Maps each game type to the bet shape its BetView edits. Several types share a shape: all
        // three QUATRE_CHIFFRES types use XXXX with one value, and EXTRA_3_2 and EXTRA_3_3 both
        // use XXX_XX with two. The when is exhaustive, so a new GameType needs a branch here and
        // in show.
        val betView = when (type) {
            GameType.DEGI ->
                BetView(requireContext(), BetType.X(BetValue(value1)))
            GameType.BORLETTE ->
                BetView(requireContext(), BetType.XX(BetValue(value1)))
            GameType.MARRIAGE ->
                BetView(requireContext(), BetType.XX_XX(BetValue(value1), BetValue(value2)))
            GameType.TROIS_CHIFFRES ->
                BetView(requireContext(), BetType.XXX(BetValue(value1)))
            GameType.QUATRE_CHIFFRES_1_2 ->
                BetView(requireContext(), BetType.XXXX(BetValue(value1)))
            GameType.QUATRE_CHIFFRES_1_3 ->
                BetView(requireContext(), BetType.XXXX(BetValue(value1)))
            GameType.QUATRE_CHIFFRES_2_3 ->
                BetView(requireContext(), BetType.XXXX(BetValue(value1)))
            GameType.EXTRA_3_2 ->
                BetView(requireContext(), BetType.XXX_XX(BetValue(value1), BetValue(value2)))
            GameType.EXTRA_3_3 ->
                BetView(requireContext(), BetType.XXX_XX(BetValue(value1), BetValue(value2)))
            GameType.TRIPLE ->
                BetView(requireContext(), BetType.XX_XX_XX(BetValue(value1), BetValue(value2), BetValue(value3)))
            GameType.SUPER_TRIPLE ->
                BetView(requireContext(), BetType.XX_XX_XX(BetValue(value1), BetValue(value2), BetValue(value3)))
            GameType.SUPER_SEPT ->
                BetView(requireContext(), BetType.XXX_XXXX(BetValue(value1), BetValue(value2)))
        }

        // Deferred until the view's message queue runs it, after onViewCreated returns. Inside,
        // the bet is reported first, then the points listener is set, then the stored points are
        // pushed, so the view model holds both before newWagerForm is observed.
        view.post {

            binding.betInput.addView(betView)
            viewModel.onBetChanged(betView.betType)

            // Each text change sends the raw text to the view model as a BetValue and clears any
            // points error shown earlier.
            binding.editTextPoints.setOnTextChanged {
                viewModel.onPointsChanged(BetValue(it))
                binding.editTextPoints.error = null
            }

            // Seeds the view model with the wager's stored points, read from the arguments as an
            // Int.
            viewModel.onPointsChanged(BetValue.fromValue(points))

            // On each form emission the points text is rewritten, and the bet listener and focus
            // link are set again on the single BetView child. The form-level error is hidden, and
            // the points field becomes read-only while the form is locked.
            viewModel.newWagerForm.observe(viewLifecycleOwner) { newWagerForm ->
                binding.editTextPoints.setText(newWagerForm.points.toString())
                binding.betInput.getChildAt(0).let {
                    (it as? BetView)?.apply {
                        setOnValueChanged { betType ->
                            viewModel.onBetChanged(betType)
                        }
                        setNextFocusView(binding.editTextPoints)
                    }
                }
                binding.textViewFormError.isInvisible = true
                binding.editTextPoints.isReadonly = newWagerForm.locked
            }
        }

        // Only the wager id is passed; the outcome arrives through saveCommand or formValidation
        // below.
        binding.buttonSave.setOnClickListener {
            viewModel.savePressed(id)
        }

        // Hides the keyboard of both inputs before closing, so neither is left open after the
        // dialog goes.
        binding.buttonCancel.setOnClickListener {
            binding.editTextPoints.hideKeyboard()
            betView.hideKeyboard()
            dismiss()
        }

        // Observed with the fragment as lifecycle owner, not viewLifecycleOwner. When both the
        // target fragment and the activity implement the listener, both are told.
        viewModel.saveCommand.observe(this) {

            (targetFragment as? OnWagerChangedListener)?.onWagerChanged(it.wager)
            (activity as? OnWagerChangedListener)?.onWagerChanged(it.wager)

            binding.editTextPoints.hideKeyboard()
            betView.hideKeyboard()
            dismiss()
        }

        // Maps each validation result to field-level and form-level error display.
        viewModel.formValidation.observe(this) {
            when (it) {
                is PlaceABetFormValidation.FormValidation.Valid -> {
                    binding.editTextPoints.error = null
                    binding.textViewFormError.isInvisible = true
                    // This local shadows the outer betView but reads the same single child.
                    val betView = binding.betInput.getChildAt(0) as? BetView
                    betView?.clearError()
                }
                is PlaceABetFormValidation.FormValidation.InvalidPoints -> {
                    // Equal or inverted limits, e.g. min 10 and max 10, mean no points are left,
                    // so that message replaces the range. Otherwise both limits are shown floored,
                    // e.g. 10 to 500.
                    if (it.min >= it.max) {
                        binding.editTextPoints.error = getString(R.string.erro_no_available_points_left)
                    } else {
                        binding.editTextPoints.error =
                            getString(R.string.error_points_limits, it.min.toMoneyFlooredFormat(), it.max.toMoneyFlooredFormat())
                    }
                }
                is PlaceABetFormValidation.FormValidation.FieldsAreRequired -> {
                    when {
                        it.pointsIsRequired && it.betIsRequired -> {
                            (binding.betInput.getChildAt(0) as? BetView)?.setErrorState()
                            // An empty error marks the points field without a message of its own;
                            // the wording goes to textViewFormError.
                            binding.editTextPoints.error = ""
                            binding.textViewFormError.text = getString(R.string.error_you_should_enter_number_and_points)
                        }
                        it.pointsIsRequired -> {
                            binding.editTextPoints.error = ""
                            binding.textViewFormError.text = getString(R.string.error_you_should_enter_points)
                        }
                        it.betIsRequired -> {
                            (binding.betInput.getChildAt(0) as? BetView)?.setErrorState()
                            binding.textViewFormError.text = getString(R.string.error_you_should_enter_number)
                        }
                        else -> {
                        }
                    }
                    // Shown for every FieldsAreRequired result, after the branch above has set the
                    // text.
                    binding.textViewFormError.isVisible = true
                }
            }
        }
    }

    /**
     * The inflated root is what the viewBinding delegate binds to.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_edit_wager, container, false)
    }

    /**
     * The dialog window exists by now, so its width is set to the full parent width and its height
     * to fit the content.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Hosts that want the edited wager implement this, as either the target fragment or the
     * activity.
     */
    interface OnWagerChangedListener {
        fun onWagerChanged(wager: Wager)
    }

    companion object {
        /**
         * Builds the argument bundle from the wager and shows the dialog with the tag
         * "action_sheet". The fragment, when given, becomes the target that receives
         * onWagerChanged.
         */
        fun show(
            fragmentManager: FragmentManager,
            fragment: Fragment?,
            wager: WagerItem.Wager,
            maxBet: BigDecimal,
            drawConfigResponse: GameConfigResponse,
        ) {

            GameWagerEditDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ID, wager.id)
                    putInt(ARG_NAME, wager.bet.gameType.nameRes)
                    // Points travel as an Int and are read back with getInt in onViewCreated.
                    putInt(ARG_POINTS, wager.points.intValue)
                    putString(ARG_TYPE, wager.bet.gameType.name)
                    putSerializable(ARG_MAX_BET, maxBet)
                    putParcelable(ARG_DRAW_CONFIG, drawConfigResponse)
                    // Must stay in step with the when in onViewCreated: each bet type writes as
                    // many values as its BetType there reads, e.g. Triple writes three and
                    // SuperSept writes two.
                    when (val bet = wager.bet) {
                        is GameBet.Degi -> {
                            putString(ARG_VALUE_1, bet.bet1.value)
                        }
                        is GameBet.Borlette -> {
                            putString(ARG_VALUE_1, bet.bet1.value)
                        }
                        is GameBet.Marrigae -> {
                            putString(ARG_VALUE_1, bet.bet1.value)
                            putString(ARG_VALUE_2, bet.bet2.value)
                        }
                        is GameBet.TroisChiffres -> {
                            putString(ARG_VALUE_1, bet.bet1.value)
                        }
                        is GameBet.QuatreChiffres_1_2 -> {
                            putString(ARG_VALUE_1, bet.bet1.value)
                        }
                        is GameBet.QuatreChiffres_1_3 -> {
                            putString(ARG_VALUE_1, bet.bet1.value)
                        }
                        is GameBet.QuatreChiffres_2_3 -> {
                            putString(ARG_VALUE_1, bet.bet1.value)
                        }
                        is GameBet.ExtraPlus2Eme -> {
                            putString(ARG_VALUE_1, bet.bet1.value)
                            putString(ARG_VALUE_2, bet.bet2.value)
                        }
                        is GameBet.ExtraPlus3Eme -> {
                            putString(ARG_VALUE_1, bet.bet1.value)
                            putString(ARG_VALUE_2, bet.bet2.value)
                        }
                        is GameBet.Triple -> {
                            putString(ARG_VALUE_1, bet.bet1.value)
                            putString(ARG_VALUE_2, bet.bet2.value)
                            putString(ARG_VALUE_3, bet.bet3.value)
                        }
                        is GameBet.SuperTriple -> {
                            putString(ARG_VALUE_1, bet.bet1.value)
                            putString(ARG_VALUE_2, bet.bet2.value)
                            putString(ARG_VALUE_3, bet.bet3.value)
                        }
                        is GameBet.SuperSept -> {
                            putString(ARG_VALUE_1, bet.bet1.value)
                            putString(ARG_VALUE_2, bet.bet2.value)
                        }
                    }
                }
                // Request code 0; the result goes back through the listener interface, not through
                // onActivityResult.
                fragment?.let { setTargetFragment(it, 0) }

            }.also { it.show(fragmentManager, "action_sheet") }
        }

        /**
         * Bundle keys shared by show and onViewCreated; a key must be the same on both sides.
         */
        private const val ARG_NAME = "arg_name"
        private const val ARG_ID = "arg_id"
        private const val ARG_POINTS = "arg_points"
        private const val ARG_TYPE = "arg_type"
        private const val ARG_MAX_BET = "arg_max"
        private const val ARG_VALUE_1 = "arg_value_1"
        private const val ARG_VALUE_2 = "arg_value_2"
        private const val ARG_VALUE_3 = "arg_value_3"
        private const val ARG_DRAW_CONFIG = "arg_draw_config"

    }
}
