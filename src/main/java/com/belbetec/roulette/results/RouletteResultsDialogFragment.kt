/*
 * Shows a roulette round's results in a full-screen dialog, in one of two modes chosen by the
 * RouletteResults subtype passed to newInstance. The roulette type and the results travel in the
 * arguments bundle and are read back in onViewCreated, which fills the list through
 * RouletteResultsAdapter and RouletteResultsItemDecoration. Intermediate results hide the totals
 * and buttons and close themselves after a delay. Final results show the wager and prize and wait
 * for the user. Back, the close button, a background tap on Final results and the timer all end in
 * closeDialog, while the action button takes its own path.
 */
package com.belbetec.roulette.results

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbetec.base.toMoneyFormat
import com.belbetec.roulette.R
import com.belbetec.roulette.databinding.DialogRouletteWinBinding
import com.belbetec.roulette.game.RouletteType
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.concurrent.TimeUnit

class RouletteResultsDialogFragment : DialogFragment() {

    private val binding by viewBinding { DialogRouletteWinBinding.bind(it) }
    /**
     * Both listeners are plain fields set by the host and are not kept in the arguments, so a
     * recreated fragment starts with the empty defaults.
     */
    var onCloseListener: () -> Unit = {}
    var onActionListener: () -> Unit = {}
    /**
     * The handler is bound to the main looper, so the timed closeDialog runs on the UI thread.
     * autoDismiss is one shared Runnable, which lets removeCallbacks cancel exactly what
     * postDelayed queued.
     */
    private val autoDismissHandler = Handler(Looper.getMainLooper())
    private val autoDismiss = Runnable { closeDialog() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Back goes through closeDialog, so onCloseListener fires and any pending timer is
        // cancelled.
        return object : Dialog(requireContext()) {
            override fun onBackPressed() {
                closeDialog()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Size and dim are applied here, once the dialog exists. A dimAmount of 0.1 darkens the
        // screen behind only slightly.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val params = dialog?.window?.attributes
        params?.dimAmount = 0.1f
        dialog?.window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return View.inflate(context, R.layout.dialog_roulette_win, container)
    }

    /**
     * This is the single exit for every close path except the action button. It cancels a pending
     * auto-dismiss first, so the timer cannot call onCloseListener a second time, then notifies
     * the host, then dismisses.
     */
    private fun closeDialog() {
        Log.d("ROULETTE", "AUTO-DISMISS")
        autoDismissHandler.removeCallbacks(autoDismiss)
        onCloseListener()
        dialog?.dismiss()
    }

    override fun onDestroyView() {
        // A pending timer is dropped so that closeDialog never runs after the view is gone.
        autoDismissHandler.removeCallbacks(autoDismiss)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing entry and an entry of another type both yield null here and end in the
        // exception.
        val results = arguments?.getSerializable(ARG_RESULTS) as? RouletteResults
            ?: throw RuntimeException("Results are mandatory.")

        // A missing entry throws the RuntimeException, but an entry of another type fails the cast
        // with ClassCastException instead.
        val rouletteType = arguments?.getSerializable(ARG_ROULETTE_TYPE)
            ?.let { it as RouletteType }
            ?: throw RuntimeException("Roulette type is mandatory.")

        binding.buttonClose.setOnClickListener { closeDialog() }

        // Intermediate results go away only through the timer, so background taps do nothing for
        // them.
        binding.root.setOnClickListener {
            when (results) {
                is RouletteResults.Intermediate -> { /* ignore click */ }
                is RouletteResults.Final -> closeDialog()
            }
        }

        with(binding.recyclerViewResults) {
            // Both branches build the same adapter from the bets. The when is needed because bets
            // is read through each subtype.
            val rouletteResultsAdapter = when (results) {
                is RouletteResults.Intermediate -> RouletteResultsAdapter(results.bets)
                is RouletteResults.Final -> RouletteResultsAdapter(results.bets)
            }
            rouletteResultsAdapter.rouletteType = rouletteType
            adapter = rouletteResultsAdapter

            addItemDecoration(
                RouletteResultsItemDecoration(
                    requireContext(),
                    R.drawable.roulette_divider_normal,
                    R.drawable.roulette_divider_thick
                )
            )
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        when (results) {
            is RouletteResults.Final -> {
                binding.textViewAmount.text = results.totalWager.toMoneyFormat()
                binding.textViewPrize.text = results.totalPrize.toMoneyFormat()
                // With numberOfDraws 3, the label is the plural string filled with "3". Any count
                // of 1 or less uses the single-replay text.
                if (results.numberOfDraws > 1) {
                    binding.buttonAction.text = getString(
                        R.string.roulette_winning_dialog_replay_multiple,
                        results.numberOfDraws.toString()
                    )
                } else {
                    binding.buttonAction.text = getString(R.string.roulette_winning_dialog_replay_once)
                }

                // This dismisses directly rather than through closeDialog, so onCloseListener is
                // not called when the user chooses to replay.
                binding.buttonAction.setOnClickListener {
                    dialog?.dismiss()
                    onActionListener()
                }
            }
            is RouletteResults.Intermediate -> {
                binding.subTotalLayout.isVisible = false
                binding.subTotalDivider.isVisible = false
                binding.buttonAction.isVisible = false
                binding.buttonClose.isVisible = false
                // closeDialog is queued for AUTO_CLOSE_TIMEOUT later and is removed again if the
                // dialog closes or the view is destroyed first.
                autoDismissHandler.postDelayed(autoDismiss, AUTO_CLOSE_TIMEOUT)
            }
        }
    }

    companion object {
        private const val ARG_ROULETTE_TYPE = "arg_roulette_type"
        private const val ARG_RESULTS = "arg_results"

        /**
         * One second, which is 1000 ms.
         */
        private val AUTO_CLOSE_TIMEOUT = TimeUnit.SECONDS.toMillis(1)

        fun newInstance(
            rouletteType: RouletteType,
            results: RouletteResults
        ): RouletteResultsDialogFragment {
            return RouletteResultsDialogFragment().apply {
                arguments = bundleOf(
                    ARG_ROULETTE_TYPE to rouletteType,
                    ARG_RESULTS to results
                )
            }
        }
    }
}
