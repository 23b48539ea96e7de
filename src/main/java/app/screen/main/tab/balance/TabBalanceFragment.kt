/*
 * Shows the signed-in user's balance breakdown on a main-screen tab and links it to the
 * transaction history, withdrawal and top-up screens. onViewCreated wires the buttons and then
 * observes TabBalanceViewModel's view state, which drives the whole screen. Loading turns the
 * refresh spinner on. Loaded fills every figure and sets the role-specific rows. Failed stops the
 * spinner and toasts the error. The injected session is read once per view creation to decide
 * whether top-up is offered.
 */
package app.screen.main.tab.balance

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible

import app.screen.main.MainActivity
import app.screen.main.MainViewModel
import app.screen.main.tab.balance.TabBalanceViewModel.ViewState
import app.screen.main.tab.balance.history.TransactionHistoryActivity
import app.screen.remittance.RemittanceActivity

import com.belbetec.androidapp.databinding.FragmentTabBalanceBinding
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.playerapp.base.api.TransactionHistoryType
import com.belbetec.common.api.model.Role
import com.belbetec.common.api.model.isPaperSaleAgent
import com.belbetec.common.api.model.isPlayer
import com.belbetec.common.arch.BaseFragment
import com.belbetec.auth.session.Session
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabBalanceFragment : BaseFragment() {

    companion object {
        fun newInstance(): BaseFragment {
            return TabBalanceFragment()
        }
    }

    /**
     * Bound from the view returned by onCreateView, so it is only usable while the fragment's view
     * exists.
     */
    private val binding by viewBinding(FragmentTabBalanceBinding::bind)
    /**
     * Koin's sharedViewModel gives the instance scoped to the host activity, unlike viewModel
     * below, which is scoped to this fragment.
     */
    private val mainViewModel by sharedViewModel<MainViewModel>()
    private val viewModel by viewModel<TabBalanceViewModel>()
    private val session: Session by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated by hand because the binding delegate binds an existing view rather than
        // inflating one; attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(R.layout.fragment_tab_balance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three history buttons open the same activity and differ only in the
        // TransactionHistoryType filter passed in the intent.
        binding.buttonAllTransactions.setOnClickListener {
            startActivity(TransactionHistoryActivity.newIntent(requireContext(), TransactionHistoryType.ALL))
        }

        binding.buttonCashTransactions.setOnClickListener {
            startActivity(TransactionHistoryActivity.newIntent(requireContext(), TransactionHistoryType.CASH))
        }

        binding.buttonPointTransactions.setOnClickListener {
            startActivity(TransactionHistoryActivity.newIntent(requireContext(), TransactionHistoryType.POINTS))
        }

        binding.buttonWithdraw.setOnClickListener {
            startActivity(RemittanceActivity.newIntent(requireContext()))
        }

        // Only asks for a refresh; the spinner is stopped by the Loaded or Failed state that
        // follows, not here.
        binding.swipeToRefresh.setOnRefreshListener { viewModel.refreshBalances() }

        // The safe cast means a tap does nothing if the fragment is hosted by any activity other
        // than MainActivity.
        binding.buttonTopUp.setOnClickListener {
            (activity as? MainActivity)?.openTopUpTab()
        }

        // Top-up is only offered to known roles other than paper sale agents
        binding.buttonTopUp.isVisible = session.profile?.role?.let(Role::isPaperSaleAgent) == false



        // Tied to viewLifecycleOwner so updates stop when the view is destroyed and the binding is
        // never touched afterwards.
        viewModel.viewState.observe(viewLifecycleOwner) {
            Log.d("BALANCE", it.toString())
            when (it) {
                is ViewState.Loading -> binding.swipeToRefresh.isRefreshing = true
                is ViewState.Loaded -> {
                    binding.swipeToRefresh.isRefreshing = false
                    // Each figure is formatted with toMoneyFlooredFormat; if the state's balance
                    // object, its details or the field is null, the Int 0 is used instead, so the
                    // view shows "0".
                    binding.textViewTotalPoints.text = (it.balanceDetails?.availableToPlay?.toMoneyFlooredFormat() ?: 0)
                        .toString()
                    binding.textViewRegularPoints.text = (it.balance?.regularPoints?.toMoneyFlooredFormat() ?: 0).toString()
                    binding.textViewRoyalty.text = (it.balance?.royaltyPoints?.toMoneyFlooredFormat() ?: 0).toString()
                    binding.textViewBonus.text = (it.balance?.bonusPoints?.toMoneyFlooredFormat() ?: 0).toString()
                    binding.textViewPromotional.text =
                        (it.balance?.promotionalPoints?.toMoneyFlooredFormat() ?: 0).toString()
                    binding.textViewCash.text = (it.balance?.cash?.toMoneyFlooredFormat() ?: 0).toString()
                    // Cash is shown in two places, both from the same balance field.
                    binding.textViewCash2.text = (it.balance?.cash?.toMoneyFlooredFormat() ?: 0).toString()

                    binding.textViewTotalPossibleToTransferPoints.text =
                        (it.balanceDetails?.possibleToTransfer?.toMoneyFlooredFormat() ?: 0).toString()
                    // The transferable royalty, regular and bonus rows reuse the plain balance
                    // fields; only the transferable total comes from balanceDetails.
                    binding.textViewPossibleToTransferRoyalty.text =
                        (it.balance?.royaltyPoints?.toMoneyFlooredFormat() ?: 0).toString()
                    binding.textViewPossibleToTransferRegular.text =
                        (it.balance?.regularPoints?.toMoneyFlooredFormat() ?: 0).toString()
                    binding.textViewPossibleToTransferBonus.text =
                        (it.balance?.bonusPoints?.toMoneyFlooredFormat() ?: 0).toString()
                    binding.textViewTotalMoney.text = (it.balanceDetails?.readyToWithdraw?.toMoneyFlooredFormat() ?: 0).toString()
                    // Players lose the transferable royalty and bonus rows and the bonus row. Both
                    // branches set visibility explicitly because a later state with a different
                    // role can reach the same view.
                    if (it.userRole.isPlayer) {
                        binding.textViewPossibleToTransferRoyalty.isVisible = false
                        binding.textViewPossibleToTransferRoyaltyLabel.isVisible = false
                        binding.textViewPossibleToTransferBonus.isVisible = false
                        binding.textViewPossibleToTransferBonusLabel.isVisible = false
                        binding.textViewBonus.isVisible = false
                        binding.textViewBonusLabel.isVisible = false
                    } else {
                        binding.textViewPossibleToTransferRoyalty.isVisible = true
                        binding.textViewPossibleToTransferRoyaltyLabel.isVisible = true
                        binding.textViewPossibleToTransferBonus.isVisible = true
                        binding.textViewPossibleToTransferBonusLabel.isVisible = true
                        binding.textViewBonus.isVisible = true
                        binding.textViewBonusLabel.isVisible = true
                    }
                }
                is ViewState.Failed -> {
                    binding.swipeToRefresh.isRefreshing = false
                    // Show each error only once
                    if (!it.executed) {
                        // Marked before showing because LiveData hands the latest state to each
                        // new observer, for example after the view is recreated, and the same
                        // Failed object would otherwise toast again.
                        it.executed = true
                        Toast.makeText(requireContext(), it.error.localizedMessage, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

    }
}
