/*
 * Takes the API error from a top-25 reload; the body is empty.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.common.api.ApiError

internal suspend fun reloadTop25Failed(error: ApiError) {
}
