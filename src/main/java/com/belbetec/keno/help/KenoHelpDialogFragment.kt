/*
 * Shows a full-screen dialog listing keno payouts for a chosen ball count and wager. newInstance
 * packs the ball count, wager and multiplier table into the fragment arguments. The Koin-provided
 * KenoHelpViewModel is built lazily from those same arguments on first access, which happens in
 * onViewCreated. The view model publishes a title and a row list as LiveData, which the fragment
 * observes to set the header text and to feed MultipliersAdapter. The close button dismisses the
 * dialog.
 */
package com.belbetec.keno.help

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.observeNonNull
import com.belbetec.keno.R
import com.belbetec.keno.databinding.DialogKenoHelpBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class KenoHelpDialogFragment : DialogFragment() {

    private val binding by viewBinding(DialogKenoHelpBinding::bind)

    /**
     * Resolved on first use, so arguments must already be set. getInt gives 0 for a missing key,
     * so only a null arguments bundle trips the first two throws, while a missing or non-map
     * multipliers entry trips the third.
     */
    private val viewModel by viewModel<KenoHelpViewModel> {
        val numberOfBalls = arguments?.getInt(ARG_NUMBER_OF_BALLS)
            ?: throw RuntimeException("Number of balls is required.")
        val wager = arguments?.getInt(ARG_WAGER)
            ?: throw RuntimeException("Wager is required.")
        val multipliers = arguments?.getSerializable(ARG_MULTIPLIERS) as? Map<Int, Map<Int, BigDecimal>>
            ?: throw RuntimeException("Multipliers is required.")
        parametersOf(numberOfBalls, wager, multipliers)
    }

    private val adapter = MultipliersAdapter()

    companion object {
        fun newInstance(
            numberOfBalls: Int,
            wager: Int,
            multipliers: Map<Int, Map<Int, BigDecimal>>
        ) = KenoHelpDialogFragment()
            .apply {
                // The multipliers map is stored as a Serializable value, so the map passed in must
                // be Serializable or bundleOf rejects it.
                arguments = bundleOf(
                    ARG_NUMBER_OF_BALLS to numberOfBalls,
                    ARG_WAGER to wager,
                    ARG_MULTIPLIERS to multipliers
                )
            }

        private const val ARG_NUMBER_OF_BALLS: String = "arg_number_of_balls"
        private const val ARG_WAGER: String = "arg_wager"
        private const val ARG_MULTIPLIERS: String = "arg_multipliers"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        with(dialog?.window) {
            this?.setBackgroundDrawableResource(android.R.color.transparent)
            this?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog and its window exist, so this stretches the window to fill the
        // screen and clears the default background.
        with(dialog?.window) {
            this?.setBackgroundDrawableResource(android.R.color.transparent)
            this?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = View.inflate(context, R.layout.dialog_keno_help, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            buttonClose.setOnClickListener { dialog?.dismiss() }
            with(recyclerViewMultipliers) {
                adapter = this@KenoHelpDialogFragment.adapter
                // reverseLayout is true, so row 0 (zero matches) sits at the bottom and the
                // all-balls row sits at the top.
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, true)
            }
        }

        with(viewModel) {
            observeNonNull(this@KenoHelpDialogFragment, title) { model ->
                binding.textViewTitle.text = "Ou chwazi ${model.numberOfBalls} boul" +
                        "\nOu mize ${model.wager} pwen"
            }
            observeNonNull(this@KenoHelpDialogFragment, multipliersList) { list ->
                adapter.updateItems(list)
            }
        }
    }
}
