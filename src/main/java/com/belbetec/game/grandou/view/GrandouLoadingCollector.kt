/*
 * Mirrors each loading flag emission into the view state's isLoading field.
 */
package com.belbetec.game.grandou.view

import kotlinx.coroutines.flow.FlowCollector

internal class GrandouLoadingCollector(
    private val viewModel: GrandouViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.updateViewState { it.copy(isLoading = value) }
    }

}
