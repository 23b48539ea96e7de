/*
 * Shows a full-screen, lightly dimmed dialog that lists the per-bet outcome of a roulette round.
 * newInstance stores the roulette type and a RouletteResults in the fragment arguments, and
 * onViewCreated reads both back, throwing if either is missing. It then fills the RecyclerView
 * with RouletteResultsAdapter plus the divider decoration and branches on the result kind.
 * Intermediate results hide the totals and buttons and close themselves after a one-second timer
 * on the main looper. Final results show the total wager, the prize and a replay button, and
 * onDismiss forwards every dismissal to onCloseListener.
 */
package com.belbetec.game.roulette.results

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.game.roulette.R
import com.belbetec.game.roulette.databinding.DialogRouletteWinBinding
import com.belbetec.game.roulette.game.RouletteType
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject

internal class RouletteResultsDialogFragment : DialogFragment() {

    /**
     * Bound from the view returned by onCreateView, so it can be read only while that view exists.
     */
    private val binding by viewBinding(DialogRouletteWinBinding::bind)

    /**
     * Injected by Koin; its current currency value is handed to the adapter when the list is
     * built.
     */
    val balancesDataSource: BalancesDataSource by inject()

    /**
     * Runs from onDismiss, so it fires on every way of closing: back press, the close button, a
     * root tap on a Final result, the replay button and the auto-dismiss timer.
     */
    var onCloseListener: () -> Unit = {}

    /**
     * Invoked only by the replay button of a Final result, right after the dialog is dismissed.
     */
    var onActionListener: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )

        // Back press goes through closeDialog so that a pending auto-dismiss callback is removed
        // before dismissing.
        return object : Dialog(requireContext()) {
            override fun onBackPressed() {
                closeDialog()
            }
        }
    }

    /**
     * The dialog built in onCreateDialog has its window by now, so the transparent background,
     * full-screen size and a dim of 0.1 are applied here.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
        )
        val attributes = dialog?.window?.attributes
        attributes?.dimAmount = 0.1F
        dialog?.window?.attributes = attributes
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return View.inflate(context, R.layout.dialog_roulette_win, container)
    }

    /**
     * Bound to the main looper so that the auto-dismiss runnable runs on the UI thread.
     */
    private val autoDismissHandler = Handler(Looper.getMainLooper())

    private val autoDismiss = Runnable { closeDialog() }

    /**
     * Removing the callback first stops the timer from running a second dismissal after a manual
     * close.
     */
    private fun closeDialog() {
        autoDismissHandler.removeCallbacks(autoDismiss)
        dialog?.dismiss()
    }

    override fun onDestroyView() {
        // Cancels the pending timer so the runnable cannot run once the view is gone.
        autoDismissHandler.removeCallbacks(autoDismiss)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onCloseListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 offers the typed getSerializable; older levels use the untyped call with a safe
        // cast, so a value of the wrong type also becomes null and reaches the exception.
        val results = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ARG_RESULTS, RouletteResults::class.java)
        } else {
            @Suppress("DEPRECATION") arguments?.getSerializable(ARG_RESULTS)
                as? RouletteResults?
        } ?: throw RuntimeException("Results are mandatory.")

        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ARG_ROULETTE_TYPE, RouletteType::class.java)
        } else {
            @Suppress("DEPRECATION") arguments?.getSerializable(ARG_ROULETTE_TYPE)
                as? RouletteType?
        } ?: throw RuntimeException("Roulette type is mandatory.")

        binding.buttonClose.setOnClickListener {
            closeDialog()
        }

        // Tapping the root closes only Final results; Intermediate results close through the timer
        // or the back press.
        binding.root.setOnClickListener {
            if (results is RouletteResults.Final) {
                closeDialog()
            }
        }

        binding.recyclerViewResults.run {
            // Both result kinds build the adapter from the current currency and their bets, and
            // the roulette type is set on the adapter after construction.
            adapter = when (results) {
                is RouletteResults.Intermediate -> RouletteResultsAdapter(
                    balancesDataSource.currency.value, results.bets
                )
                is RouletteResults.Final -> RouletteResultsAdapter(
                    balancesDataSource.currency.value, results.bets
                )
            }.also { adapter ->
                adapter.rouletteType = type
            }
            addItemDecoration(
                RouletteResultsItemDecoration(
                    context = requireContext(),
                    divider_normal = R.drawable.roulette_divider_normal,
                    divider_thick = R.drawable.roulette_divider_thick
                )
            )
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        when (results) {
            is RouletteResults.Intermediate -> {
                binding.subTotalLayout.visibility = View.GONE
                binding.subTotalDivider.visibility = View.GONE
                binding.buttonAction.visibility = View.GONE
                binding.buttonClose.visibility = View.GONE
                // The dialog closes itself after AUTO_CLOSE_TIMEOUT (1000 ms) unless it was closed
                // earlier.
                autoDismissHandler.postDelayed(autoDismiss, AUTO_CLOSE_TIMEOUT)
            }
            is RouletteResults.Final -> {
                binding.textViewAmount.text = results.totalWager.toMoneyFormat()
                binding.textViewPrize.text = results.totalPrize.toMoneyFormat()
                // For example, 3 draws give the multiple-replay string filled with "3", while 1
                // draw or fewer gives the single-replay text.
                binding.buttonAction.text = if (results.numberOfDraws > 1) {
                    getString(
                        R.string.roulette_winning_dialog_replay_multiple,
                        results.numberOfDraws.toString()
                    )
                } else {
                    getString(R.string.roulette_winning_dialog_replay_once)
                }
                binding.buttonAction.setOnClickListener {
                    dialog?.dismiss()
                    onActionListener()
                }
            }
        }
    }

    companion object {
        private const val ARG_RESULTS = "arg_results"
        private const val ARG_ROULETTE_TYPE = "arg_roulette_type"
        /**
         * One second in milliseconds (1000), the unit Handler.postDelayed expects.
         */
        private val AUTO_CLOSE_TIMEOUT = TimeUnit.SECONDS.toMillis(1)

        fun newInstance(
            rouletteType: RouletteType,
            results: RouletteResults
        ): RouletteResultsDialogFragment {
            // Both values travel in the arguments Bundle and are read back as Serializable in
            // onViewCreated, so the dialog can rebuild its content after recreation.
            return RouletteResultsDialogFragment().apply {
                arguments = bundleOf(
                    ARG_ROULETTE_TYPE to rouletteType, ARG_RESULTS to results
                )
            }

        }
    }
}
