/*
 * Shows a dialog that recommends a set of Loto Foot bets and lets the player adjust the points,
 * then accept or decline. The bets arrive as a serialized argument and are handed to the view
 * model through Koin. The view model's observed values drive the points field, the bet list, the
 * operator card, the total and the title, while edits to the points field flow back into the view
 * model. Accepting posts a fragment result with the chosen points, while declining only records
 * the choice and closes the dialog.
 */
package com.belbetec.game.soccer.screen.recommendation

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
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
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.databinding.FragmentLotofootRecommendationBinding
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LotoFootRecommendationDialogFragment : DialogFragment(R.layout.fragment_lotofoot_recommendation) {

    private val binding by viewBinding(FragmentLotofootRecommendationBinding::bind)
    /**
     * The view model receives the bets read back from the arguments. On API 33 and above the typed
     * getSerializable overload is used; below it the untyped call with a safe cast. A missing
     * argument yields null either way.
     */
    private val viewModel: LotoFootRecommendationViewModel by viewModel {
        val bundle = requireArguments()
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    ARG_RECOMMENDATION,
                    LotoFootRecommendationBets::class.java
                )
            } else {
                bundle.getSerializable(ARG_RECOMMENDATION) as? LotoFootRecommendationBets
            }
        )
    }
    /**
     * Created once per fragment instance with no rows; the rows arrive later through updateBets
     * and the currency is set from the balances source.
     */
    private val adapter: LotoFootRecommendationAdapter by lazy {
        LotoFootRecommendationAdapter(emptyList())
    }

    override fun onResume() {
        super.onResume()

        // Sizes the dialog window to full width and content height on every resume; nothing
        // happens when no dialog or window exists.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun getTheme(): Int {
        return com.belbetec.playerapp.base.R.style.AppTheme_DialogNoResize
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.initialPoints) { points ->
            binding.editTextPoints.setText(points.toMoneyFormat())
        }
        observe(viewModel.balancesDataSource.currency) { currency ->
            adapter.currency = currency
        }
        // Adds a 24dp bottom spacing decoration and attaches the lazily created adapter.
        binding.rvBets.apply {
            addItemDecoration(
                RecyclerViewBottomMargin(
                    resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_24)
                )
            )
            adapter = this@LotoFootRecommendationDialogFragment.adapter
        }
        binding.editTextPoints.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // not used
            }

            // Every edit is forwarded as a BigDecimal; text that does not parse as a plain number,
            // including an empty field, is sent as null.
            override fun afterTextChanged(s: Editable?) {
                viewModel.onPointsUpdated(s?.toString()?.toBigDecimalOrNull())
            }
        })
        observe(viewModel.recommendations) { bets ->
            adapter.updateBets(bets)
        }
        // Loads the operator avatar with Coil into the image view, using the profile placeholder
        // while loading; a null operator gives a null URL, and the name falls back to two dashes.
        observe(viewModel.operator) { operator ->
            val imageView: ImageView = binding.imageViewOperator
            val request = ImageRequest.Builder(imageView.context)
                .data(operator?.avatarUrl)
                .target(imageView)
                .placeholder(com.belbetec.auth.R.drawable.ic_profile_placeholder)
                .build()
            Coil.imageLoader(imageView.context).enqueue(request)
            binding
                .textViewOperatorName
                .text = operator?.name.orElse("--")
        }
        observe(viewModel.total) { total ->
            binding.textViewTotal.text = total.toMoneyFormat()
        }

        // Declining, by this button or the close icon, only records the choice and dismisses; no
        // fragment result is posted, so a listener on RESULT receives nothing.
        binding.buttonNo.setOnClickListener {
            viewModel.trackDecline()
            dismiss()
        }
        binding.buttonClose.setOnClickListener {
            viewModel.trackDecline()
            dismiss()
        }
        // The result is posted before dismissing, carrying true for RESULT_ACCEPTED and the view
        // model's current points value.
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
        // Forwards the opt-out choice to the view model each time the box toggles.
        binding.checkboxDoNotShow.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onDoNotShowChecked(isChecked)
        }

        // Builds the title from three styled pieces: the first string part plus a space, then the
        // multiplier padded with spaces in a bold rounded span, then a space and the third string
        // part. For a multiplier of 3, the middle span holds " 3 ".
        observe(viewModel.titleMultiplier) { points ->
            binding.textViewTitle.text = buildSpannedString {
                fromTextStyle(
                    requireContext(),
                    com.belbetec.common.R.style.AppTheme_RecommendationTitle
                ) {
                    append(
                        getString(com.belbetec.playerapp.base.R.string.recommendation_title_2_part_1) + " "
                    )
                }
                fromTextStyle(
                    requireContext(),
                    com.belbetec.common.R.style.AppTheme_RecommendationTitle_Bold
                ) {
                    // roundedText receives the dark soccer text color, the yellow-orange color, a
                    // 2dp dimension in pixels, and 24f.
                    roundedText(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.soccer_text_dark
                        ),
                        ContextCompat.getColor(
                            requireContext(),
                            com.belbetec.common.R.color.yellow_orange
                        ),
                        this@LotoFootRecommendationDialogFragment.resources.getDimensionPixelSize(
                            com.belbetec.common.R.dimen.dimen_2
                        ),
                        24f
                    ) {
                        append(" $points ")
                    }
                }
                fromTextStyle(
                    requireContext(),
                    com.belbetec.common.R.style.AppTheme_RecommendationTitle
                ) {
                    append(
                        " " + getString(com.belbetec.playerapp.base.R.string.recommendation_title_2_part_3)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Fragment tag used by show.
         */
        private const val TAG = "TirajMixRecommendDialog"
        private const val ARG_RECOMMENDATION = "arg_recommendation"
        /**
         * Key under which the accept result is posted; the caller registers its listener on this
         * key and reads RESULT_ACCEPTED and RESULT_POINTS from the bundle.
         */
        const val RESULT = "recommendation_result"
        const val RESULT_ACCEPTED = "recommendation_result_accepted"
        const val RESULT_POINTS = "recommendation_result_points"

        /**
         * Stores the bets in the arguments bundle that the view model factory reads back, which is
         * why the bets class is Serializable.
         */
        fun newInstance(recommendation: LotoFootRecommendationBets): LotoFootRecommendationDialogFragment =
            LotoFootRecommendationDialogFragment().apply {
                arguments = bundleOf(
                    ARG_RECOMMENDATION to recommendation
                )
            }

        /**
         * Creates the dialog through newInstance and shows it under TAG.
         */
        fun show(fragmentManager: FragmentManager, recommendation: LotoFootRecommendationBets) {
            newInstance(recommendation).show(
                fragmentManager,
                TAG
            )
        }
    }
}
