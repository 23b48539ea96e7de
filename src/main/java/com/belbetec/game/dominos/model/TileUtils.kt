/*
 * Maps each dominoes bet key to the string resource naming its combination.
 */
package com.belbetec.game.dominos.model

import androidx.annotation.StringRes
import com.belbetec.common.api.model.dominos.DominoesBetKey
import com.belbetec.game.dominos.R

@StringRes
fun DominoesBetKey.getStringResource() = when (this) {
	DominoesBetKey.MISS -> R.string.miss_combination
	DominoesBetKey.HIT -> R.string.hit_combination
	DominoesBetKey.TWO_HEADED -> R.string.two_headed_combination
	DominoesBetKey.DOUBLE -> R.string.double_combination
}
