package com.belbetec.auth.screen.boarding

import com.belbetec.auth.api.model.NicknameResponse

/** Maps an API [NicknameResponse] to its nickname [String]. */
internal suspend fun nicknameOf(response: NicknameResponse): String = response.nickname
