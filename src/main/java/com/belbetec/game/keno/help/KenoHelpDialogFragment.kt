/*
 * Shows a full-screen keno help dialog with a title giving the chosen ball count and wager, and a
 * list of payouts for each possible number of matches. newInstance packs the inputs into the
 * arguments bundle, and the view-model factory unpacks them into KenoHelpViewModel. onViewCreated
 * then wires the close button and the recycler before observing the view model's title and payout
 * list.
 */
package com.belbetec.game.keno.help

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.game.keno.R
import com.belbetec.game.keno.databinding.DialogKenoHelpBinding
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.Serializable
import java.math.BigDecimal

class KenoHelpDialogFragment : DialogFragment() {

    /**
     * Assigned in onViewCreated, so it must not be touched before the view exists.
     */
    private lateinit var adapter: MultipliersAdapter

    private val binding: DialogKenoHelpBinding by viewBinding(DialogKenoHelpBinding::bind)

    /**
     * Koin builds the view model lazily on first access, which happens in onViewCreated. The four
     * values are passed in the constructor's order, and Koin resolves the remaining balances
     * source itself.
     */
    private val viewModel: KenoHelpViewModel by viewModel {
        // Throws only when the arguments bundle is absent; a missing key makes getInt return 0
        // instead.
        val numberOfBalls = arguments?.getInt(ARG_NUMBER_OF_BALLS) ?: throw RuntimeException("Number of balls is required.")
        val wager = arguments?.getInt(ARG_WAGER) ?: throw RuntimeException("Wager is required.")
        // API 33 and later use the typed getSerializable, and older versions use the untyped one.
        // Either way the unchecked cast yields null when the value is not a Map, which raises the
        // exception.
        val multipliers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ARG_MULTIPLIERS, Serializable::class.java) as? Map<Int, Map<Int, BigDecimal>>
        }
        else {
            arguments?.getSerializable(ARG_MULTIPLIERS) as? Map<Int, Map<Int, BigDecimal>>
        } ?: throw RuntimeException("Multipliers is required.")
        val maxPrize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ARG_MAX_PRIZE, BigDecimal::class.java)
        }
        else {
            arguments?.getSerializable(ARG_MAX_PRIZE) as? BigDecimal
        } ?: throw RuntimeException("Max prize is required.")

        parametersOf(numberOfBalls, wager, multipliers, maxPrize)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * The dialog window exists once the dialog has started, so the transparent background and
     * full-screen size take effect here.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return View.inflate(context, R.layout.dialog_keno_help, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The currency value is read once at this point and handed to the adapter.
        adapter = MultipliersAdapter(viewModel.balancesDataSource.currency.value)

        binding.apply {
            buttonClose.setOnClickListener {
                dialog?.dismiss()
            }
            recyclerViewMultipliers.apply {
                adapter = this@KenoHelpDialogFragment.adapter
                // Reverse layout puts the first item at the bottom, so rows built from 0 matches
                // upward show the highest match count at the top.
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
            }
        }

        observeNonNull(viewModel.title) { title ->
            binding.textViewTitle.text = "Ou chwazi ${title.numberOfBalls} boul\nOu mize ${title.wager} pwen"
        }

        // The view model sets this list once at construction, so this normally delivers a single
        // update.
        observeNonNull(viewModel.multipliersList) { multipliers ->
            adapter.updateItems(multipliers)
        }
    }

    companion object {

        private const val ARG_NUMBER_OF_BALLS = "arg_number_of_balls"
        private const val ARG_WAGER = "arg_wager"
        private const val ARG_MULTIPLIERS = "arg_multipliers"
        private const val ARG_MAX_PRIZE = "arg_max_prize"

        /**
         * Arguments are set before the fragment is shown. bundleOf stores the map and BigDecimal
         * as Serializable values, which the view-model factory reads back under the same keys.
         */
        fun newInstance(numberOfBalls: Int, wager: Int, multipliers: Map<Int, Map<Int, BigDecimal>>, maxPrize: BigDecimal): KenoHelpDialogFragment {
            return KenoHelpDialogFragment().apply {
                arguments = bundleOf(
                        ARG_NUMBER_OF_BALLS to numberOfBalls,
                        ARG_WAGER to wager,
                        ARG_MULTIPLIERS to multipliers,
                        ARG_MAX_PRIZE to maxPrize
                )
            }
        }
    }
}
