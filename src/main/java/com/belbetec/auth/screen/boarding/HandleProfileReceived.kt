package com.belbetec.auth.screen.boarding

import com.belbetec.auth.screen.boarding.BoardingViewModel.SignInViewState
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.design.mvibase.triggered

/**
 * Stores the received profile and moves on to the avatar and nickname step.
 */
internal suspend fun BoardingViewModel.handleProfileReceived(response: PlayerResponse) {
    // The profile is emitted before the event, so the avatar and nickname step fires only after it
    // is stored.
    _profile.tryEmit(response)
    _signInViewState.tryEmit(
        _signInViewState.value.copy(
            isLoginLoading = false,
            signInEvent = triggered(SignInViewState.SignInEvent.AvatarAndNickname),
        )
    )
}
