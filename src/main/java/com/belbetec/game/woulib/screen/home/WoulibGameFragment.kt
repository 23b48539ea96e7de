package com.belbetec.game.woulib.screen.home

import android.view.View

import com.belbetec.game.woulib.databinding.FragmentWoulibGameBinding
import com.belbetec.game.woulib.screen.home.scene.WoulibResourcesLoadingState

/**
 * Builds a new container on every access, from the views of the first controls panel.
 */
internal val FragmentWoulibGameBinding.actionPanel1: WoulibActionsViewContainer
    get() = WoulibActionsViewContainer(
        layoutActionButtonBackground = itemWoulibPanelControls1.layoutActionButtonBackground,
        textViewActionButtonTitle = itemWoulibPanelControls1.textViewActionButtonTitle,
        textViewActionButtonSubTitle = itemWoulibPanelControls1.textViewActionButtonSubTitle,
        viewCurrencyAction = itemWoulibPanelControls1.viewCurrencyAction,
        loading = itemWoulibPanelControls1.progress,
        stepperWagers = itemWoulibPanelControls1.stepperWagers,
        viewAutoCashOut = itemWoulibPanelControls1.viewAutoCashOut,
    )

/**
 * Same as actionPanel1, but from the views of the second controls panel.
 */
internal val FragmentWoulibGameBinding.actionPanel2: WoulibActionsViewContainer
    get() = WoulibActionsViewContainer(
        layoutActionButtonBackground = itemWoulibPanelControls2.layoutActionButtonBackground,
        textViewActionButtonTitle = itemWoulibPanelControls2.textViewActionButtonTitle,
        textViewActionButtonSubTitle = itemWoulibPanelControls2.textViewActionButtonSubTitle,
        viewCurrencyAction = itemWoulibPanelControls2.viewCurrencyAction,
        loading = itemWoulibPanelControls2.progress,
        stepperWagers = itemWoulibPanelControls2.stepperWagers,
        viewAutoCashOut = itemWoulibPanelControls2.viewAutoCashOut,
    )

/**
 * NotLoaded and Loading give the same UI; only Loaded hides the spinner and may start the engine.
 */
internal fun WoulibGameFragment.applyResourcesLoadingState(state: WoulibResourcesLoadingState) {
    when (state) {
        WoulibResourcesLoadingState.NotLoaded -> {
            binding.progressBarScene.visibility = View.VISIBLE
            // The disclaimer is shown again only until the flag records that it was displayed.
            if (!internetConnectionDisclaimerShown) {
                binding.containerInternetDisclaimer.visibility = View.VISIBLE
            }
        }
        WoulibResourcesLoadingState.Loading -> {
            binding.progressBarScene.visibility = View.VISIBLE
            if (!internetConnectionDisclaimerShown) {
                binding.containerInternetDisclaimer.visibility = View.VISIBLE
            }
        }
        is WoulibResourcesLoadingState.Loaded -> {
            binding.progressBarScene.visibility = View.GONE
            // The disclaimer hides on a timer only once loading ends, and is given state.loadedIn.
            scheduleAutoHidingOfInternetDisclaimer(state.loadedIn)
            // Nothing here starts the engine before resources are loaded; the view model decides
            // whether it runs.
            viewModel.playEngineIfNeeded()
        }
    }
}
