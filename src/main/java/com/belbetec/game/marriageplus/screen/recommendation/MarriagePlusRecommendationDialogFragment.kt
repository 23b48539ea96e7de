package com.belbetec.game.marriageplus.screen.recommendation

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import coil.load
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.decoration.RecyclerViewBottomMargin
import com.belbetec.common.util.fromTextStyle
import com.belbetec.common.util.roundedText
import com.belbetec.game.marriageplus.R
import com.belbetec.game.marriageplus.databinding.FragmentMarriagePlusRecommendationBinding
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MarriagePlusRecommendationDialogFragment : DialogFragment() {

    companion object {

        private const val TAG = "TirajMixRecommendDialog"

        private const val ARG_RECOMMENDATION = "arg_recommendation"

        const val RESULT = "recommendation_result"
        const val RESULT_ACCEPTED = "recommendation_result_accepted"
        const val RESULT_POINTS = "recommendation_result_points"

        /**
         * The bets are stored in the arguments so the dialog can rebuild its view model after
         * recreation.
         */
        fun newInstance(recommendation: MarriagePlusRecommendationBets): MarriagePlusRecommendationDialogFragment =
            MarriagePlusRecommendationDialogFragment().apply {
                arguments = bundleOf(
                    ARG_RECOMMENDATION to recommendation
                )
            }

        fun show(
            fragmentManager: FragmentManager,
            recommendation: MarriagePlusRecommendationBets
        ) = newInstance(recommendation).show(fragmentManager, TAG)

    }

    private val binding: FragmentMarriagePlusRecommendationBinding by viewBinding(FragmentMarriagePlusRecommendationBinding::bind)

    private val viewModel: MarriagePlusRecommendationViewModel by viewModel {
        parametersOf(
            requireArguments().run {
                // API 33+ has a typed getSerializable; older levels use the untyped call with a
                // safe cast. A missing or mismatched argument reaches the view model as null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(
                        ARG_RECOMMENDATION,
                        MarriagePlusRecommendationBets::class.java
                    )
                } else {
                    @Suppress("DEPRECATION", "UNCHECKED_CAST")
                    getSerializable(ARG_RECOMMENDATION) as? MarriagePlusRecommendationBets
                }
            }
        )
    }

    /**
     * Starts empty and is filled by the recommendations observer. It lives with the fragment, so
     * it outlasts view recreation.
     */
    private val adapter = MarriagePlusRecommendationAdapter(listOf())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_marriage_plus_recommendation, container, false)

    override fun onResume() {
        super.onResume()
        // Set on every resume so the dialog spans the full width and its height follows its
        // content.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun getTheme() = com.belbetec.playerapp.base.R.style.AppTheme_DialogNoResize

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.initialPoints) {
            // Later emissions also fire the text watcher below, which passes the formatted text
            // back into onPointsUpdated.
            binding.editTextPoints.setText(it.toMoneyFormat())
        }

        binding.rvBets.run {
            addItemDecoration(
                RecyclerViewBottomMargin(
                    resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_24)
                )
            )
            // Qualified because inside run, a bare adapter would refer to the RecyclerView's own
            // property.
            adapter = this@MarriagePlusRecommendationDialogFragment.adapter
        }

        binding.editTextPoints.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Text that is not a plain decimal, including empty text, is passed as null.
                viewModel.onPointsUpdated(s?.toString()?.toBigDecimalOrNull())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /* empty */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /* empty */
            }
        })

        observe(viewModel.recommendations) {
            adapter.updateBets(it)
        }

        observe(viewModel.operator) {
            binding.imageViewOperator.load(it?.avatarUrl) {
                placeholder(com.belbetec.auth.R.drawable.ic_profile_placeholder)
            }
            // Shows "--" when there is no operator or it has no name.
            binding.textViewOperatorName.text = it?.name.orElse("--")
        }

        observe(viewModel.total) {
            binding.textViewTotal.text = it.toMoneyFormat()
        }

        // Declining sets no fragment result, so a listener only ever receives accepted results.
        binding.buttonNo.setOnClickListener {
            viewModel.trackDecline()
            dismissAllowingStateLoss()
        }
        binding.buttonClose.setOnClickListener {
            viewModel.trackDecline()
            dismissAllowingStateLoss()
        }
        // The result is set before dismissing. RESULT_ACCEPTED is always true here, and
        // RESULT_POINTS may be null when the field holds no parsable number.
        binding.buttonYes.setOnClickListener {
            viewModel.trackAccept()
            setFragmentResult(
                RESULT, bundleOf(
                    RESULT_ACCEPTED to true,
                    RESULT_POINTS to viewModel.points.value
                )
            )
            dismissAllowingStateLoss()
        }

        binding.checkboxDoNotShow.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onDoNotShowChecked(isChecked)
        }
        observe(viewModel.titleMultiplier) {
            binding.textViewTitle.text = buildSpannedString {
                fromTextStyle(requireContext(), com.belbetec.common.R.style.AppTheme_RecommendationTitle) {
                    // The trailing space separates this part from the highlighted multiplier.
                    append("${getString(com.belbetec.playerapp.base.R.string.recommendation_title_1_part_1)} ")
                }
                fromTextStyle(requireContext(), com.belbetec.common.R.style.AppTheme_RecommendationTitle_Bold) {
                    roundedText(
                        ContextCompat.getColor(requireContext(), com.belbetec.game.tirajbase.R.color.tiraj_mix_text_dark),
                        ContextCompat.getColor(requireContext(), com.belbetec.common.R.color.yellow_orange),
                        resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_2),
                        24f
                    ) {
                        // The padding spaces keep the multiplier clear of the rounded background's
                        // edges.
                        append(" $it ")
                    }
                }
                fromTextStyle(requireContext(), com.belbetec.common.R.style.AppTheme_RecommendationTitle) {
                    append(" ${getString(com.belbetec.playerapp.base.R.string.recommendation_title_1_part_3)}")
                }
            }
        }

    }

}
