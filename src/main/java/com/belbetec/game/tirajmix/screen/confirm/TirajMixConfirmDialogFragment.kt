/*
 * Shows a full-screen confirmation dialog after a tiraj mix checkout, with the bets, the total and
 * an acceptance status from a Koin view model. onViewCreated sets up the list and observes three
 * view model streams. Bets go to the adapter, the sum becomes the total text, and the acceptance
 * state picks the icon and title. Closing the dialog in any way reports back through onDismiss.
 * Callers open it only through the companion show.
 */
package com.belbetec.game.tirajmix.screen.confirm

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.game.tirajbase.screen.confirm.TirajMixAcceptingState
import com.belbetec.game.tirajbase.screen.confirm.TirajMixCheckoutConfirmDialogListener
import com.belbetec.game.tirajbase.screen.main.TirajMixCartItemDecoration
import com.belbetec.game.tirajmix.R
import com.belbetec.game.tirajmix.databinding.DialogTirajMixConfirmBinding
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class TirajMixConfirmDialogFragment : DialogFragment() {

    /**
     * Binds the view returned by onCreateView, so it is read only from onViewCreated onward.
     */
    private val binding by viewBinding(DialogTirajMixConfirmBinding::bind)

    private val viewModel: TirajMixConfirmDialogViewModel by viewModel()
    /**
     * Created once per fragment instance and attached to each new recycler view; the bets observer
     * replaces its contents.
     */
    private val adapter = TirajMixCheckoutConfirmAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_tiraj_mix_confirm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                TirajMixCartItemDecoration(
                    requireContext(),
                    com.belbetec.game.tirajbase.R.drawable.divider_tiraj_mix
                )
            )
            // The qualified this is needed because inside with(recyclerView) a plain adapter
            // refers to the RecyclerView's own property.
            adapter = this@TirajMixConfirmDialogFragment.adapter
        }

        observe(viewModel.bets) { adapter.updateBets(it) }
        // Rewrites the total text through toMoneyFlooredFormat on every sum emission.
        observe(viewModel.sum) { binding.textViewTotal.text = it.toMoneyFlooredFormat() }
        observe(viewModel.acceptanceState) {
            when (it) {
                TirajMixAcceptingState.AllAccepted -> {
                    binding.imageViewCheckmark.setImageResource(com.belbetec.common.R.drawable.ic_checkmark_on_green_circle)
                    binding.textViewTitle.setText(com.belbetec.playerapp.base.R.string.wagers_accepted)
                }
                // SemiAccepted and Rejected share the same title string and differ only in the
                // icon.
                TirajMixAcceptingState.SemiAccepted -> {
                    binding.imageViewCheckmark.setImageResource(com.belbetec.common.R.drawable.ic_checkmark_on_yellow_circle)
                    binding.textViewTitle.setText(com.belbetec.playerapp.base.R.string.error_invalid_combination)
                }
                TirajMixAcceptingState.Rejected -> {
                    binding.imageViewCheckmark.setImageResource(com.belbetec.playerapp.base.R.drawable.ic_no_transfered)
                    binding.textViewTitle.setText(com.belbetec.playerapp.base.R.string.error_invalid_combination)
                }
            }
        }

        // Only dismisses; the reporting happens in onDismiss, so this button, a back press and an
        // outside tap all take one path.
        binding.buttonContinue.setOnClickListener { dismiss() }
    }

    override fun onResume() {
        super.onResume()
        // Runs in onResume because the dialog window exists by then, and stretches it to fill the
        // screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Runs on every way the dialog closes, including the button, back press and touches outside,
     * so the view model and the activity are notified on each path, but not while the activity is
     * only being recreated. The activity is notified only if it implements the listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // A null activity makes this check pass, so the view model is still told, and the listener
        // cast then skips the activity.
        if (activity?.isChangingConfigurations != true) {
            viewModel.onContinueButtonPressed()
            (activity as? TirajMixCheckoutConfirmDialogListener)?.onCheckoutConfirmDialogDismissed()
        }
        super.onDismiss(dialog)
    }

    companion object {

        private const val TAG = "TirajMixConfirmDF"

        private fun newInstance(): TirajMixConfirmDialogFragment {
            // The arguments bundle is empty, so the fragment takes no input from its caller.
            val args = bundleOf()
            val fragment = TirajMixConfirmDialogFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Adds the dialog under TAG.
         */
        fun show(fragmentManager: FragmentManager) {
            newInstance().show(fragmentManager, TAG)
        }
    }
}
