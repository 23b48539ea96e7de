/*
 * Wraps every odds line of a match so the preview helpers can trim it.
 */
package com.belbetec.game.soccer.screen.details

import com.belbetec.game.soccer.data.OddListLine

@JvmInline
value class SoccerOddLines(val linesAll: List<OddListLine>)
