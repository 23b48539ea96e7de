/*
 * Shows a recommended set of lottery bets in a dialog and reports back whether the user accepted
 * it. Callers use show or newInstance, which put the recommendation type and bets into the
 * fragment arguments. The Koin view model is built from those same arguments, and onViewCreated
 * reads the type again to choose the texts and to tag the result. After that, the dialog observes
 * the view model's bet list, operator and total. Each button records the choice with the view
 * model, posts a bundle under RESULT through the fragment result API and then dismisses the
 * dialog.
 */
package com.belbetec.game.lottery.recommendation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import coil.load
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.util.observe
import com.belbetec.common.decoration.RecyclerViewBottomMargin
import com.belbetec.game.lottery.R
import com.belbetec.game.lottery.databinding.FragmentLotteryRecommendationBinding
import com.belbetec.game.lottery.recommendation.adapter.LotteryRecommendationBetAdapter
import com.belbetec.game.lottery.recommendation.adapter.LotteryRecommendationBets
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.Serializable

// Reads a serializable argument, using the typed API on Android 13+ and a checked cast below it
@Suppress("DEPRECATION")
private inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        getSerializable(key, T::class.java)
    } else {
        getSerializable(key) as? T
    }

class LotteryRecommendationDialogFragment : DialogFragment() {

    companion object {

        private const val TAG = "LotteryRecommendDialog"
        private const val ARG_TYPE = "arg_type"
        private const val ARG_RECOMMENDATION = "arg_recommendation"

        /**
         * Request key for the fragment result; its bundle holds RESULT_ACCEPTED as a Boolean and
         * RESULT_TYPE as the LotteryRecommendationType, which may be null.
         */
        const val RESULT = "recommendation_result"
        const val RESULT_TYPE = "recommendation_result_type"
        const val RESULT_ACCEPTED = "recommendation_result_accepted"

        fun show(
            fragmentManager: FragmentManager,
            type: LotteryRecommendationType,
            recommendation: LotteryRecommendationBets
        ) {
            newInstance(type, recommendation)
                .show(fragmentManager, TAG)
        }

        fun newInstance(
            type: LotteryRecommendationType,
            recommendation: LotteryRecommendationBets
        ): LotteryRecommendationDialogFragment =
            LotteryRecommendationDialogFragment().apply {
                // The type is an enum and the bets are Serializable, so bundleOf stores both as
                // Serializable values; they survive fragment recreation and are read back with
                // getSerializableCompat.
                arguments = bundleOf(
                    ARG_TYPE to type,
                    ARG_RECOMMENDATION to recommendation
                )
            }
    }

    /**
     * Created lazily on first access. requireArguments throws if the fragment was built without
     * newInstance, and either parameter comes back null if its key holds a value of another type.
     */
    private val viewModel: LotteryRecommendationViewModel by viewModel {
        requireArguments().let { args ->
            parametersOf(
                args.getSerializableCompat<LotteryRecommendationType>(ARG_TYPE),
                args.getSerializableCompat<LotteryRecommendationBets>(ARG_RECOMMENDATION)
            )
        }
    }

    /**
     * Binds to the view inflated in onCreateView, so it may only be used while that view exists.
     */
    private val binding by viewBinding(FragmentLotteryRecommendationBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lottery_recommendation, container, false)

    /**
     * The dialog's window exists only once the dialog is showing, so the size is applied here.
     * dialog is null when the fragment is added as a plain fragment, and the safe calls then skip
     * the resize.
     */
    override fun onResume() {
        super.onResume()
        // Safely set dialog width
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun getTheme(): Int = com.belbetec.playerapp.base.R.style.AppTheme_DialogNoResize

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Captured once and reused by the result bundles and the title choice below; a null type
        // falls into the else branch, so it gets the replay texts.
        val type = requireArguments().getSerializableCompat<LotteryRecommendationType>(ARG_TYPE)

        binding.rvBets.run {
            addItemDecoration(RecyclerViewBottomMargin(resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_24)))
        }

        // Each emission builds a fresh adapter rather than updating the existing one.
        observe(viewModel.recommendations) { list ->
            binding.rvBets.adapter = LotteryRecommendationBetAdapter(list)
        }
        observe(viewModel.operator) { operator ->
            binding.imageViewOperator.load(operator?.avatarUrl) {
                // Coil shows this drawable while the operator's avatar is loading.
                placeholder(com.belbetec.auth.R.drawable.ic_profile_placeholder)
            }
            binding.textViewOperatorName.text = operator?.name.orElse("--")
        }
        observe(viewModel.total) { total ->
            binding.textViewTotal.text = total.toMoneyFormat()
        }

        // buttonNo and buttonClose behave the same way: both are tracked as a decline and post
        // accepted=false. Each handler tracks the choice first, then sets the result, then
        // dismisses. dismissAllowingStateLoss lets the dismiss go through even after the host's
        // state has been saved.
        binding.apply {
            buttonNo.setOnClickListener {
                viewModel.trackDecline()
                setFragmentResult(
                    RESULT, bundleOf(
                        RESULT_ACCEPTED to false,
                        RESULT_TYPE to type
                    )
                )
                dismissAllowingStateLoss()
            }
            buttonClose.setOnClickListener {
                viewModel.trackDecline()
                setFragmentResult(
                    RESULT, bundleOf(
                        RESULT_ACCEPTED to false,
                        RESULT_TYPE to type
                    )
                )
                dismissAllowingStateLoss()
            }
            buttonYes.setOnClickListener {
                viewModel.trackAccept()
                setFragmentResult(
                    RESULT, bundleOf(
                        RESULT_ACCEPTED to true,
                        RESULT_TYPE to type
                    )
                )
                dismissAllowingStateLoss()
            }
            // Only forwards the checkbox state to the view model; it is not included in the result
            // bundle.
            checkboxDoNotShow.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onDoNotShowChecked(isChecked)
            }

            // Only Reverse has its own title and choice texts; Normal and a null type share the
            // replay texts.
            when (type) {
                LotteryRecommendationType.Reverse -> {
                    textViewTitle.text = getString(com.belbetec.playerapp.base.R.string.recommendation_you_forgot_to_play_reverse)
                    textViewYourChoice.text = getString(com.belbetec.playerapp.base.R.string.recommendation_add_the_reverses)
                }

                else -> {
                    textViewTitle.text = getString(com.belbetec.playerapp.base.R.string.recommendation_replay_your_last_bet)
                    textViewYourChoice.text = getString(com.belbetec.playerapp.base.R.string.recommendation_place_this_bet_again)
                }
            }
        }
    }
}
