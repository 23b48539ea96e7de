/*
 * Replaces the whole avatar state with avatars built from the response, each id turned into a
 * string.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.auth.api.model.AvatarsResponse
import com.belbetec.base.model.Avatar
import kotlinx.coroutines.flow.update

internal fun BingoGameSessionManagerImpl.updateAvatars(response: AvatarsResponse) {
    _avatars.update {
        response.data.map { Avatar(it.id.toString(), it.avatarUrl) }
    }
}
