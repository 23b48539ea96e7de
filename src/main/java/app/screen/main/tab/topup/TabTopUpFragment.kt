/*
 * Shows a two-column grid of payment providers and a top-up button that is enabled only while a
 * provider is selected. A tap in the adapter goes to viewModel.setSelectedPaymentProvider, and
 * observing viewModel.paymentProvider turns the button on or off. The button starts the top-up
 * activity with the current provider. An Ok result deselects all rows, which sends null back
 * through the same listener and disables the button again. The paymentMethods state switches the
 * progress bar and fills the list.
 */
package app.screen.main.tab.topup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.util.getPxFloat
import app.view.withdrawal.GridItemDecorator
import com.belbetec.androidapp.databinding.FragmentTabTopupBinding
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabTopUpFragment : BaseFragment() {

    private val binding by viewBinding(FragmentTabTopupBinding::bind)

    private val viewModel: TabTopUpViewModel by viewModel()

    /**
     * The adapter is built when the fragment is constructed. Its listener only reads the lazy
     * viewModel when a row is tapped.
     */
    private val paymentsAdapter = PaymentProviderAdapter(listOf()).apply {
        onSelectedListener = { paymentProvider ->
            viewModel.setSelectedPaymentProvider(paymentProvider)
        }
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment starts, as the
     * Activity Result API requires.
     */
    private val topUpActivity = registerForActivityResult(TopUpActivityContract()) { result ->
        when (result) {
            // Any other result leaves the current selection in place.
            TopUpActivityResult.Ok -> {
                paymentsAdapter.deselectAll()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_tab_topup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.paymentProvider) { paymentProvider ->
            binding.buttonTopUp.isEnabled = paymentProvider != null
        }

        observeNonNull(viewModel.paymentMethods) { paymentMethods ->
            when (paymentMethods) {
                is TabTopUpViewModel.PaymentMethodsViewState.Loaded -> {
                    binding.progressBar.isVisible = false
                    // Loading only shows the spinner, so the list from the last Loaded state stays
                    // visible.
                    paymentsAdapter.updatePaymentMethods(paymentMethods.methods)
                }
                TabTopUpViewModel.PaymentMethodsViewState.Loading -> {
                    binding.progressBar.isVisible = true
                }
            }
        }

        binding.recyclerViewPaymentMethods.adapter = paymentsAdapter
        // The spacing of 18 is converted to pixels and spread over the same two columns as the
        // GridLayoutManager below.
        binding.recyclerViewPaymentMethods.addItemDecoration(
            GridItemDecorator(
                context = requireContext(),
                sizePx = getPxFloat(18),
                spanCount = 2
            )
        )
        binding.recyclerViewPaymentMethods.layoutManager = GridLayoutManager(
            requireContext(),
            2
        )

        binding.buttonTopUp.setOnClickListener {
            // Reads the current value at click time. If it is null, nothing is launched.
            viewModel.paymentProvider.value?.let { paymentProvider ->
                topUpActivity.launch(
                    TopUpActivityRequest(
                        paymentProvider = paymentProvider
                    )
                )
            }
        }
    }

    companion object {
        fun newInstance() = TabTopUpFragment()
    }
}
