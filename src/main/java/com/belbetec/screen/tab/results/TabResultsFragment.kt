/*
 * Shows the results tab as a Compose view. Each ViewModel stream is collected as Compose state,
 * and the screen is drawn inside MBAppTheme, which follows the stored dark-theme preference. Every
 * screen action goes back to viewModel.performAction.
 */
package com.belbetec.screen.tab.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import com.belbetec.common.arch.BaseFragment
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabResultsFragment : BaseFragment() {

    companion object {
        fun newInstance(): BaseFragment = TabResultsFragment()
    }

    private val viewModel by viewModel<TabResultsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = contentView {
            val lotteries = viewModel.lotteries.collectAsState(initial = emptyList())
            // This is null until the first emission, so the screen starts with no selected
            // lottery.
            val selectedLottery = viewModel.selectedLottery.collectAsState(initial = null)
            // Winning numbers come from LiveData turned into a flow. Until the first value
            // arrives, the screen gets empty lists and zero counts.
            val winningNumbers = viewModel.winningNumbers.asFlow().collectAsState(
                initial = TabResultsViewModel.WinningNumbersPagingData(emptyList(), emptyList(), 0, 0)
            )
            // No initial value is passed, so isLoading must already hold a current value.
            val isLoading = viewModel.isLoading.collectAsState()
            // The theme is dark until the stored preference emits.
            val isDarkTheme = viewModel.themePreferenceStorage.darkTheme().collectAsState(initial = true)

            MBAppTheme(dark = isDarkTheme.value){
                TabResultsScreen(
                    lotteries = lotteries.value,
                    state = selectedLottery.value,
                    action = viewModel::performAction,
                    winningNumbers = winningNumbers.value,
                    isUseDrawDate = false,
                    isLoadingWinningNumbers = isLoading.value,
                )
            }
        }
}
