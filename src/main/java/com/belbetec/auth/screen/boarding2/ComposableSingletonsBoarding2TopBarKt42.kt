package com.belbetec.auth.screen.boarding2

/**
 * No-op callback, so invoking it changes nothing.
 */
private object ComposableSingletonsBoarding2TopBarKt42 : Function0<Unit> {
    override fun invoke() = Unit
}
