/*
 * Three bingo card filter values; their ordinals run from 0 to 2.
 */
package com.belbetec.playerapp.base.api.model.bingo

enum class BingoCardFilterType {
  ALL, FAVORITE, LAST_PLAYED
}
