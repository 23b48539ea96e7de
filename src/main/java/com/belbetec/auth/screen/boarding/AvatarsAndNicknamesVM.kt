/*
 * Contract a boarding screen uses to page through avatars and nicknames, record the user's choices
 * and continue to the welcome step.
 */
package com.belbetec.auth.screen.boarding

import androidx.paging.PagingData
import com.belbetec.auth.api.model.AvatarResponse
import kotlinx.coroutines.flow.Flow

interface AvatarsAndNicknamesVM {
    fun requestNicknamesSelector()
    fun onAvatarSelected(avatarId: Int)
    fun onNicknameSelected(nickname: String?)
    fun proceedToWelcome()
    val nicknames: Flow<PagingData<String>>
    val currentNickname: Flow<String?>
    /**
     * Nullable pair of an avatar Int and String.
     */
    val currentAvatar: Flow<Pair<Int, String>?>
    val avatars: Flow<PagingData<AvatarResponse>>
}
