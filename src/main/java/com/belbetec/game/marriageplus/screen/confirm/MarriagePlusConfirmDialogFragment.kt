/*
 * Shows a full-screen confirmation dialog after a checkout. The view model's bet list feeds a
 * vertical RecyclerView, its sum becomes the floored money total, and its acceptance state picks
 * the icon and title. The dialog can close by the button, a back press or an outside tap, and each
 * route passes through onDismiss, which reports the dismissal. Callers open the dialog only
 * through the companion's show.
 */
package com.belbetec.game.marriageplus.screen.confirm

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.R as CommonR
import com.belbetec.game.marriageplus.R
import com.belbetec.game.marriageplus.databinding.DialogMarriagePlusConfirmBinding
import com.belbetec.game.tirajbase.screen.confirm.TirajMixAcceptingState
import com.belbetec.game.tirajbase.screen.confirm.TirajMixCheckoutConfirmDialogListener
import com.belbetec.game.tirajbase.screen.main.TirajMixCartItemDecoration
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MarriagePlusConfirmDialogFragment : DialogFragment() {

    /**
     * The view model is resolved through Koin and scoped to this fragment.
     */
    private val viewModel: MarriagePlusConfirmDialogViewModel by viewModel()
    /**
     * The adapter is created once per fragment instance and attached to the RecyclerView in
     * onViewCreated.
     */
    private val adapter = MarriagePlusCheckoutConfirmAdapter()
    private val binding by viewBinding(DialogMarriagePlusConfirmBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.dialog_marriage_plus_confirm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    false
                )
                addItemDecoration(
                    TirajMixCartItemDecoration(
                        requireContext(),
                        com.belbetec.game.tirajbase.R.drawable.divider_tiraj_mix
                    )
                )
                // The qualified this is needed because inside apply the bare name adapter refers
                // to the RecyclerView's own property.
                adapter = this@MarriagePlusConfirmDialogFragment.adapter
            }

            observe(viewModel.bets) { adapter.updateBets(it) }
            observe(viewModel.sum) { binding.textViewTotal.text = it.toMoneyFlooredFormat() }
            // SemiAccepted and Rejected show the same title, so only the icon tells them apart.
            observe(viewModel.acceptanceState) { state ->
                when (state) {
                    TirajMixAcceptingState.AllAccepted -> {
                        imageViewCheckmark.setImageResource(CommonR.drawable.ic_checkmark_on_green_circle)
                        textViewTitle.setText(com.belbetec.playerapp.base.R.string.wagers_accepted)
                    }
                    TirajMixAcceptingState.SemiAccepted -> {
                        imageViewCheckmark.setImageResource(CommonR.drawable.ic_checkmark_on_yellow_circle)
                        textViewTitle.setText(com.belbetec.playerapp.base.R.string.error_invalid_combination)
                    }
                    TirajMixAcceptingState.Rejected -> {
                        imageViewCheckmark.setImageResource(com.belbetec.playerapp.base.R.drawable.ic_no_transfered)
                        textViewTitle.setText(com.belbetec.playerapp.base.R.string.error_invalid_combination)
                    }
                }
            }

            // dismiss() goes through onDismiss, so the button needs no separate view model call.
            buttonContinue.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The layout is applied on every resume so the dialog window fills the screen instead of
        // keeping the default dialog size.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Runs on every dismissal (this button, back press or an outside tap), so the view model is
     * told to continue unless the activity is only being recreated, and the host activity is
     * notified only if it implements the listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // If the activity is null, the safe call yields null, which is not true, so the view model
        // and listener paths still run.
        if (activity?.isChangingConfigurations != true) {
            viewModel.onContinueButtonPressed()
            (activity as? TirajMixCheckoutConfirmDialogListener)?.onCheckoutConfirmDialogDismissed()
        }
        super.onDismiss(dialog)
    }

    companion object {

        /**
         * The tag is used to register the dialog with the FragmentManager.
         */
        private const val TAG = "TirajMixConfirmDF"

        private fun newInstance() =
            MarriagePlusConfirmDialogFragment().apply {
                // The arguments bundle is always empty, because the dialog takes all of its data
                // from the view model.
                arguments = bundleOf()
            }

        /**
         * The constructor path is private, so this is the only way to open the dialog.
         */
        fun show(fragmentManager: FragmentManager) {
            newInstance().show(fragmentManager, TAG)
        }
    }
}
