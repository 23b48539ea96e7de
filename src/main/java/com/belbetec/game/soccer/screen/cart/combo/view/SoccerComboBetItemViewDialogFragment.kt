/*
 * Shows a read-only dialog with the details of one soccer combo bet item. The companion creates it
 * with the item stored in its arguments. The view model receives that item through Koin parameters
 * and exposes it as `bet`. `onViewCreated` observes `bet` and fills the title, note, group, teams
 * and multiplier. Whether the regulation label is visible comes from the injected market
 * configuration manager.
 */
package com.belbetec.game.soccer.screen.cart.combo.view

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.toSport
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.databinding.DialogComboBetItemViewSoccerBetBinding
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SoccerComboBetItemViewDialogFragment : DialogFragment() {

    private val binding by viewBinding(DialogComboBetItemViewSoccerBetBinding::bind)

    private val viewModel by viewModel<SoccerComboBetItemViewDialogViewModel> {
        // API 33 and later use the typed `getSerializable` overload, and older versions use the
        // untyped one with a safe cast. Either way, a missing or mismatched argument reaches the
        // view model as null.
        parametersOf(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable(ARG_BET, SoccerComboBetItem::class.java)
        else
            arguments?.getSerializable(ARG_BET) as? SoccerComboBetItem)
    }

    private val marketConfigurationManager by inject<SoccerMarketConfigurationManager>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_combo_bet_item_view_soccer_bet, container, false)

    override fun onResume() {
        super.onResume()
        // This is done in `onResume` because the dialog window exists by then; it spans the full
        // width and is only as tall as its content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textViewTitle.setText(R.string.soccer_dialog_bet_title_view)

        observe(viewModel.bet) { item ->
            binding.textViewReceiptNote.text = item.receiptNote
            binding.textViewOddGroup.text = item.groupTitle
            binding.textViewEvent.text = getString(
                R.string.soccer_home_team_versus_away_team,
                item.team1,
                item.team2
            )
            binding.textViewOddMultiplier.text = item.multiplier.toMultiplierFormat()
            // The label is shown only when the configuration reports a regulation for this item's
            // sport (converted by `toSport`) and market.
            binding.textViewRegulation.isVisible =
                marketConfigurationManager.isMarketHasRegulation(item.sport.toSport(), item.market)
        }

        binding.buttonAddBet.setOnClickListener {
            // The button only closes the dialog; nothing is done with the bet here.
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // This lets the user cancel the dialog, for example with the back button.
            isCancelable = true
        }
    }

    companion object {
        private const val TAG = "SoccerBetEditDialog"

        private const val ARG_BET = "arg_odd"

        fun newInstance(odd: SoccerComboBetItem): SoccerComboBetItemViewDialogFragment {
            return SoccerComboBetItemViewDialogFragment().apply {
                // The item is kept in the arguments so that a fragment recreated by the fragment
                // manager can read it again.
                arguments = bundleOf(ARG_BET to odd)
            }
        }

        fun show(fragmentManager: FragmentManager, odd: SoccerComboBetItem) {
            newInstance(odd).show(fragmentManager, TAG)
        }
    }
}
