/*
 * Shows one soccer fixture's details and odds through a view model created for the fixture id from
 * the navigation arguments. Once the view exists, the odds adapter is built, the bet-type strip
 * and odds list are wired to the view model, and the view model's streams are observed. These
 * streams drive the match header, progress bar, filters, odds sections and cart bets. A failed
 * load or an unavailable match shows an error dialog whose callback pops the back stack, but only
 * when the host activity is a BaseActivity.
 */
package com.belbetec.game.soccer.screen.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.decoration.RecyclerViewBottomMargin
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.databinding.FragmentSoccerMatchDetailsBinding
import com.belbetec.game.soccer.screen.home.OddsSectionsItemDecoration
import com.belbetec.util.observe
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class SoccerMatchDetailsFragment : BaseFragment() {

    /**
     * Runs at construction, before any lazy delegate below is first read, and reuses the scope if
     * one with this id already exists.
     */
    init {
        getKoin().getOrCreateScope(
            "SOCCER_SCOPE",
            named("SOCCER_SCOPE")
        )
    }

    private val binding by viewBinding(FragmentSoccerMatchDetailsBinding::bind)
    private val args by navArgs<SoccerMatchDetailsFragmentArgs>()
    /**
     * Lazy, so the arguments are read and the fixture id is handed to the view model as its
     * injection parameter only on first access.
     */
    private val viewModel by viewModel<SoccerMatchDetailsViewModel> { parametersOf(args.fixtureId) }
    /**
     * Assigned in onViewCreated before setupUi and observeData, which both read it; reversing that
     * order would throw on the uninitialized property.
     */
    private lateinit var sectionsAdapter: OddSectionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_soccer_match_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sectionsAdapter = OddSectionsAdapter(
            args.fixtureId,
            viewModel.soccerMarketConfigurationManager
        ) { odd ->
            viewModel.onOddClicked(odd)
        }
        setupUi()
        observeData()
    }

    private fun setupUi() {
        // The selected item is cast directly, so any item that is not a
        // SoccerBetSuperTypeFilterItem throws ClassCastException.
        binding.rvBetsType.setOnItemSelected { item, _ ->
            viewModel.onFilterSelected(item as SoccerBetSuperTypeFilterItem)
        }
        with(binding.rvBets) {
            addItemDecoration(OddsSectionsItemDecoration(requireContext(), R.drawable.decorator_fixtures))
            // Adds bottom spacing equal to the soccer_cart_peek_height dimension, converted to
            // pixels.
            addItemDecoration(RecyclerViewBottomMargin(resources.getDimensionPixelSize(R.dimen.soccer_cart_peek_height)))
            adapter = sectionsAdapter
        }
        sectionsAdapter.setOnSectionExpandedStatusChanged { _, _ -> }
    }

    private fun observeData() {
        observe(viewModel.updateEvent) {  }
        observe(viewModel.soccerMarketConfigurationManager.marketsByStatuses) {
            binding.viewMatchInfo.setMarketConfiguration(it)
        }
        observe(viewModel.matchDetails) { state ->
            when (state) {
                is SoccerMatchDetailsViewState.Failed -> {
                    binding.progressBar.isVisible = false
                    (requireActivity() as? BaseActivity)?.showErrorDialog(
                        state.error.localizedError(requireContext())
                    ) {
                        findNavController().popBackStack()
                    }
                }
                is SoccerMatchDetailsViewState.Loaded -> {
                    binding.progressBar.isVisible = false
                    binding.viewMatchInfo.setFixture(state.fixture)
                }
                // Loading only shows the spinner; NotAvailable never touches it, so a spinner
                // shown by Loading stays visible behind the dialog.
                SoccerMatchDetailsViewState.Loading -> binding.progressBar.isVisible = true
                SoccerMatchDetailsViewState.NotAvailable -> {
                    (requireActivity() as? BaseActivity)?.showErrorDialog(
                        getString(R.string.soccer_match_is_not_available)
                    ) { findNavController().popBackStack() }
                }
            }
        }
        observe(viewModel.sections) {
            // The strip receives the current filters and the odd group type as its enum name
            // string.
            binding.rvBetsType.updateItems(it.filters, it.oddGroupType.name)
            sectionsAdapter.updateSection(it)
        }
        observe(viewModel.oddsDataSource.betsInCart) {
            sectionsAdapter.updateBetsInCart(it)
        }
    }
}
