/*
 * A property delegate that cancels the running countdown on every assignment, even of an equal
 * value, and launches a new RemainingTimeTicker in the manager's scope. The initial value starts
 * no ticker.
 */
package com.belbetec.game.bingo.screen.manager

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RemainingTimeObservable(initialValue: Int?, val impl: BingoGameSessionManagerImpl) :
    ObservableProperty<Int?>(initialValue) {
    private var tickerJob: Job? = null

    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        tickerJob?.cancel()
        tickerJob = impl.launch {
            RemainingTimeTicker(newValue, impl).run()
        }
    }
}
