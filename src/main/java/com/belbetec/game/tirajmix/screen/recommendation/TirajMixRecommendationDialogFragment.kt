/*
 * Shows a dialog that recommends a set of bets and lets the player accept or decline it. The
 * recommendation is passed in the fragment arguments and handed to a Koin-built view model, whose
 * observed values fill the points field, bet list, operator avatar and name, total and title.
 * Edits to the points field go back to the view model as a BigDecimal or null. Accepting posts a
 * fragment result with the current points, while declining or closing only records the choice and
 * dismisses.
 */
package com.belbetec.game.tirajmix.screen.recommendation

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
import coil.Coil
import coil.request.ImageRequest
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.decoration.RecyclerViewBottomMargin
import com.belbetec.common.util.fromTextStyle
import com.belbetec.common.util.roundedText
import com.belbetec.game.tirajmix.R
import com.belbetec.game.tirajmix.databinding.FragmentTirajmixRecommendationBinding
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.belbetec.auth.R as AuthR
import com.belbetec.common.R as CommonR
import com.belbetec.game.tirajbase.R as TirajBaseR
import com.belbetec.playerapp.base.R as BaseR

class TirajMixRecommendationDialogFragment : DialogFragment() {

    private val binding by viewBinding(FragmentTirajmixRecommendationBinding::bind)

    /**
     * The typed getSerializable overload needs API 33; older devices use the deprecated untyped
     * call with a safe cast, so an argument of another type reaches the view model as null.
     */
    private val viewModel by viewModel<TirajMixRecommendationViewModel> {
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(ARG_RECOMMENDATION, TirajMixRecommendationBets::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getSerializable(ARG_RECOMMENDATION) as? TirajMixRecommendationBets
            }
        )
    }

    /**
     * Created with an empty list and filled later by the recommendations observer, so the list
     * stays blank until that first emission.
     */
    private val adapter = TirajMixRecommendationAdapter(emptyList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tirajmix_recommendation, container, false)
    }

    /**
     * The dialog window is sized here rather than at creation because it exists and has its
     * default layout by the time the fragment resumes; this stretches it to full width while
     * keeping content height.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun getTheme(): Int {
        return BaseR.style.AppTheme_DialogNoResize
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.initialPoints) {
            binding.editTextPoints.setText(it.toMoneyFormat())
        }

        binding.rvBets.apply {
            addItemDecoration(
                RecyclerViewBottomMargin(resources.getDimensionPixelSize(CommonR.dimen.dimen_24))
            )
            adapter = this@TirajMixRecommendationDialogFragment.adapter
        }

        binding.editTextPoints.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric text, such as a lone minus sign, parses to null, so the
                // view model receives null instead of an exception.
                viewModel.onPointsUpdated(s?.toString()?.toBigDecimalOrNull())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        observe(viewModel.recommendations) {
            adapter.updateBets(it)
        }

        observe(viewModel.operator) { operator ->
            val imageView = binding.imageViewOperator
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(operator?.avatarUrl)
                .target(imageView)
                .placeholder(AuthR.drawable.ic_profile_placeholder)
                .build()
            imageLoader.enqueue(request)
            // A null operator or name shows a double-dash, and the avatar request falls back to
            // the profile placeholder.
            binding.textViewOperatorName.text = operator?.name.orElse("--")
        }

        observe(viewModel.total) {
            binding.textViewTotal.text = it.toMoneyFormat()
        }

        // No and Close behave the same: they record a decline and dismiss without setting any
        // fragment result, so a result listener sees nothing for a decline.
        binding.buttonNo.setOnClickListener {
            viewModel.trackDecline()
            dismiss()
        }
        binding.buttonClose.setOnClickListener {
            viewModel.trackDecline()
            dismiss()
        }

        // The result is set before dismiss so the listener receives it along with the accepted
        // flag and the view model's current points, which may be null.
        binding.buttonYes.setOnClickListener {
            viewModel.trackAccept()
            setFragmentResult(
                RESULT,
                bundleOf(
                    RESULT_ACCEPTED to true,
                    RESULT_POINTS to viewModel.points.value
                )
            )
            dismiss()
        }

        binding.checkboxDoNotShow.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onDoNotShowChecked(isChecked)
        }

        // The title is three styled runs: the first string part, the multiplier in bold on a
        // rounded highlight with a space padded on each side, and the third string part. For a
        // multiplier of 3 the middle run is " 3 ".
        observe(viewModel.titleMultiplier) { multiplier ->
            binding.textViewTitle.text = buildSpannedString {
                fromTextStyle(requireContext(), CommonR.style.AppTheme_RecommendationTitle) {
                    append(getString(BaseR.string.recommendation_title_1_part_1) + " ")
                }
                fromTextStyle(requireContext(), CommonR.style.AppTheme_RecommendationTitle_Bold) {
                    // Multiplier shown on a rounded highlight background
                    roundedText(
                        ContextCompat.getColor(requireContext(), TirajBaseR.color.tiraj_mix_text_dark),
                        ContextCompat.getColor(requireContext(), CommonR.color.yellow_orange),
                        resources.getDimensionPixelSize(CommonR.dimen.dimen_2),
                        24f
                    ) {
                        append(" $multiplier ")
                    }
                }
                fromTextStyle(requireContext(), CommonR.style.AppTheme_RecommendationTitle) {
                    append(" " + getString(BaseR.string.recommendation_title_1_part_3))
                }
            }
        }
    }

    companion object {

        /**
         * Public keys a caller uses with setFragmentResultListener to read the accept flag and
         * chosen points.
         */
        const val RESULT = "recommendation_result"
        const val RESULT_ACCEPTED = "recommendation_result_accepted"
        const val RESULT_POINTS = "recommendation_result_points"

        private const val ARG_RECOMMENDATION = "arg_recommendation"

        /**
         * Shows the dialog under a fixed tag, built by newInstance.
         */
        fun show(fragmentManager: FragmentManager, recommendation: TirajMixRecommendationBets) {
            newInstance(recommendation).show(fragmentManager, TAG)
        }

        /**
         * Putting the recommendation in the arguments bundle lets it be read back by the view
         * model factory after the fragment is recreated, not only on first show.
         */
        fun newInstance(recommendation: TirajMixRecommendationBets): TirajMixRecommendationDialogFragment {
            return TirajMixRecommendationDialogFragment().apply {
                arguments = bundleOf(
                    ARG_RECOMMENDATION to recommendation
                )
            }
        }

        private const val TAG = "TirajMixRecommendDialog"
    }

}
