/*
 * Contract for a holder of home screen state that exposes the state as a flow and offers a
 * suspending reload.
 */
package com.belbetec.business.homeloader

import kotlinx.coroutines.flow.StateFlow

interface HomeScreenLoader {

    suspend fun reload()

    val content: StateFlow<HomeScreenViewState>
}
