/*
 * Wraps a list of wagers and reports the largest addedTimeStamp among them, using orZero when the
 * list is empty.
 */
package app.business.datasource.wager

import com.belbetec.playerapp.base.api.model.app.Wager
import com.belbetec.base.util.orZero

data class WagerList(val wagers: List<Wager>) {
    val addedTimeStamp: Long get() = wagers.maxByOrNull { it.addedTimeStamp }?.addedTimeStamp.orZero()
}
