/*
 * Loads the operator list when the view model is created, picks one at random and publishes it
 * through a state flow that the dialog observes. The base class reads the same value, together
 * with the Invite tracking type, when it records accept or decline events. Creating the view model
 * also logs that the recommendation was shown.
 */
package com.belbetec.screen.tab.topup.invite

import com.belbetec.common.InviteSettingsStorage
import com.belbetec.common.analytics.RecommendationTypeForTracking
import com.belbetec.common.analytics.TrackingManager
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.playerapp.base.RecommendationDialogViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.recommendation.OperatorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class InviteRedirectViewModel(
    private val api: ApiRepository,
    private val preferencesManager: InviteSettingsStorage,
    trackingManager: TrackingManager,
) : RecommendationDialogViewModel(trackingManager) {

    /**
     * Stays null if loading fails or returns no operators, so any tracking events then carry a
     * null operator.
     */
    private val _operator = MutableStateFlow<OperatorResponse?>(null)
    val operator: Flow<OperatorResponse?> = _operator

    override val recommendationTrackingType = RecommendationTypeForTracking.Invite
    override val operatorForTracking: OperatorResponse?
        get() = _operator.value

    init {
        trackingManager.logRecommendationIsShown(RecommendationTypeForTracking.Invite)
        launch { loadOperators() }
    }

    // Shows a randomly picked operator from the loaded list; errors are ignored.
    private suspend fun loadOperators() {
        api.getOperators().parseResultSuspended(
            onSuccess = { operators ->
                if (operators.isNotEmpty()) {
                    // tryEmit on a MutableStateFlow cannot fail. It simply replaces the current
                    // value.
                    _operator.tryEmit(operators.random())
                }
            },
            onComplete = { },
            onError = { },
        )
    }

    fun onDoNotShowChecked(checked: Boolean) {
        // Writes the flag immediately on every toggle. Unchecking the box sets it back to false.
        preferencesManager.doNotShowInviteAfterTopUp = checked
    }
}
