/*
 * Wraps one GameType as a Parcelable item so it can pass through Android bundles.
 */
package com.belbetec.playerapp.base.api.model.app

import android.os.Parcelable
import com.belbetec.common.config.GameType
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameTypeSelectorItem(val gameType: GameType) : Parcelable
