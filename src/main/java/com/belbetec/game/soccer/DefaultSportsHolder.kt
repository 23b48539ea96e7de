/*
 * Holds one mutable Sport value, starting as Sport.Unknown.
 */
package com.belbetec.game.soccer

import com.belbetec.common.config.Sport

class DefaultSportsHolder {
    var sport: Sport = Sport.Unknown
}
