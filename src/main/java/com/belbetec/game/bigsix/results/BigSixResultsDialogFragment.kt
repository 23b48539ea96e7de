/*
 * Shows a full-screen dialog that lists the bets of one roulette result, with their total wager
 * and total prize. A factory stores the result and draw numbers in the arguments, and
 * onViewCreated reads the result back and passes it to showResults. Intermediate results hide the
 * subtotal and the replay button, and a main-thread timer closes them after one second. Final
 * results stay open until the user taps the close button, taps the background, presses back or
 * replays. Every close path except replay goes through closeDialog, which cancels the pending
 * timer before it notifies the host.
 */
package com.belbetec.game.bigsix.results

import android.app.Dialog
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
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.game.bigsix.databinding.DialogBigsixWinBinding
import com.belbetec.playerapp.base.balance.BalancesDataSource
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject

/**
 * Results view shown at the end of a game.
 * Intermediate results close automatically after a short timeout.
 * Final results stay visible until the user closes the dialog
 * or chooses to replay.
 */
class BigSixResultsDialogFragment : DialogFragment() {

	/**
	 * No-op by default; called from closeDialog on a close by button, back press, background tap
	 * or timer.
	 */
	var onCloseListener = {}
	/**
	 * Called only by the replay button on final results, after the dialog is dismissed;
	 * onCloseListener is not called on that path.
	 */
	var onActionListener = {}

    val balancesDataSource: BalancesDataSource by inject()

	private lateinit var binding: DialogBigsixWinBinding

    companion object {

        private const val ARG_RESULTS = "arg_results"
        private const val ARG_CURRENT_DRAW = "arg_current_draw"
        private const val ARG_ALL_DRAWS = "arg_all_draws"

        /**
         * 1000 ms before an intermediate result closes itself.
         */
        private val AUTO_CLOSE_TIMEOUT = TimeUnit.SECONDS.toMillis(1)

        /**
         * @param results Set of results to be shown to user.
         * @param currentDraw Sequential index of the present roulette spin.
         * @param allDraws Total number of roulette spins in current session.
         */
        fun newInstance(results: RouletteResults, currentDraw: Int, allDraws: Int) =
            BigSixResultsDialogFragment().apply {
                arguments = bundleOf(
                    ARG_RESULTS to results,
                    ARG_CURRENT_DRAW to currentDraw,
                    ARG_ALL_DRAWS to allDraws,
                )
            }
    }

    /**
     * Runs on the main looper so that closeDialog touches the dialog on the UI thread.
     */
    private val autoDismissHandler = Handler(Looper.getMainLooper())
    private val autoDismiss = Runnable {
        closeDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext()) {
            /**
             * Back press goes through closeDialog, so the timer is cancelled and onCloseListener
             * fires as it does for the close button.
             */
            override fun onBackPressed() {
                this@BigSixResultsDialogFragment.closeDialog()
            }
        }.apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Outside taps never cancel the dialog, so every close passes through a listener.
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Applies the transparent, full-screen window again once the dialog starts, and sets a light
     * 0.1 dim behind it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.dimAmount = 0.1f
        dialog?.window?.setAttributes(params as? WindowManager.LayoutParams)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBigsixWinBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun closeDialog() {
        // The pending timer is removed first, so a manual close cannot be followed by a second
        // close from the timer.
        autoDismissHandler.removeCallbacks(autoDismiss)
        onCloseListener()
        dialog?.dismiss()
    }

    override fun onDestroyView() {
        // Drops any pending timer so closeDialog never runs after the view is gone.
        autoDismissHandler.removeCallbacks(autoDismiss)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On API 33 and later the typed getSerializable is used. On older APIs a cast is used, and
        // a value of the wrong type becomes null. A missing result throws.
        val results =
	        (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getSerializable(ARG_RESULTS, RouletteResults::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getSerializable(ARG_RESULTS) as? RouletteResults
                }
		        ) ?: throw RuntimeException("Results are mandatory.")

        binding.buttonClose.setOnClickListener { closeDialog() }

	    // A background tap closes only final results. Intermediate results ignore it and wait for
	    // the timer or the close button.
	    binding.root.setOnClickListener {
		    if (results is RouletteResults.Final) {
			    closeDialog()
		    }
	    }

        showResults(results)
    }

    fun showResults(results: RouletteResults) {
	    with(binding.recyclerViewResults) {
		    // Both result kinds build the same adapter from their bets and from the currency value
		    // at display time.
		    adapter = when (results) {
                is RouletteResults.Final -> BigSixResultsAdapter(balancesDataSource.currency.value, results.bets)
                is RouletteResults.Intermediate -> BigSixResultsAdapter(balancesDataSource.currency.value, results.bets)
            }
		    addItemDecoration(BigSixResultsItemDecoration(
                    requireContext(),
                    com.belbetec.game.bigsix.R.drawable.roulette_divider_normal,
                    com.belbetec.game.bigsix.R.drawable.roulette_divider_thick))
		    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
	    }

	    when (results) {
		    is RouletteResults.Final -> {
			    binding.textViewAmount.text = results.totalWager.toMoneyFormat()
			    binding.textViewPrize.text = results.totalPrize.toMoneyFormat()
			    // With numberOfDraws = 3 the button shows the multi-replay text with "3". With 1
			    // or fewer it shows the single replay text.
			    if (results.numberOfDraws > 1) {
				    binding.buttonAction.text = getString(com.belbetec.game.bigsix.R.string.roulette_winning_dialog_replay_multiple, results.numberOfDraws.toString())
			    } else {
			    	binding.buttonAction.text = getString(com.belbetec.game.bigsix.R.string.roulette_winning_dialog_replay_once)
				}
			    binding.buttonAction.setOnClickListener {
                    dialog?.dismiss()
				    onActionListener()
                }
		    }
		    is RouletteResults.Intermediate -> {
			    binding.textViewAmount.text = results.totalWager.toMoneyFormat()
			    binding.textViewPrize.text = results.totalPrize.toMoneyFormat()
                // Intermediate results show only the totals and the close button.
                binding.subTotalLayout.visibility  = View.GONE
                binding.subTotalDivider.visibility  = View.GONE
                binding.buttonAction.visibility  = View.GONE

                binding.buttonClose.visibility = View.VISIBLE

                // Starts the one-second auto-close. closeDialog and onDestroyView remove it.
                autoDismissHandler.postDelayed(autoDismiss, AUTO_CLOSE_TIMEOUT)
		    }
	    }
    }
}
