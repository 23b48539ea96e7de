package com.belbetec.game.bingo.screen.manager

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

class SpecialObservable(initialValue: Int?, val impl: BingoGameSessionManagerImpl) :
    ObservableProperty<Int?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        // Every assignment, even of an equal value, launches its own update coroutine in impl's
        // scope.
        impl.launch {
            RemainingTimeTicker(newValue, impl).run()
        }
    }
}
